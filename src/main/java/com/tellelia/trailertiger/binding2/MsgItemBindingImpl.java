/*
 * Fills one message row from a MsgList: title, creation time and content text, plus a tvMsg view
 * that is shown only while is_read is 0. setMsgList stores the item and requests a rebind.
 * executeBindings reads the item once and writes all four views together when the item or a full
 * rebind is pending.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tellelia.trailertiger.model.MsgList;
import com.tellelia.trailertiger.viewmodel.MsgViewModel;

public class MsgItemBindingImpl extends MsgItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final TextView titleText;
    private final TextView timeText;
    private final TextView contentText;

    private long mDirtyFlags = -1L;
    public MsgItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 bindings: ll at 0, tvMsg at 1, and the title, time and content texts at 2 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MsgItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is declared, matching the check in onFieldChange.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.ll.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        this.tvMsg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit; 0x2 marks a new msgList and 0x1 a slot-0 change.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 13 routes to the message item and 35 to the handler; other ids return false.
        if (13 == variableId) {
            setMsgList((MsgList) variable);
        }
        else if (35 == variableId) {
            setMsgHandler((MsgViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMsgList(MsgList msgList) {
        // Only the reference is stored, so edits inside the same MsgList appear only after another
        // setMsgList or an invalidateAll.
        this.msgList = msgList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one declared; any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((MsgViewModel) object, fieldId);
    }
    private boolean onChangeViewModel(MsgViewModel msgHandler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes arriving mid-pass are kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        MsgList msgList = this.msgList;
        int msgListIsRead = 0;
        String msgListTitle = null;
        String msgListCreateTime = null;
        boolean ismsgListIsRead0 = false;
        String msgListContent = null;
        int messageTextVisibility = 0;

        // 0x6 means a new item or a full rebind. A null item leaves is_read at 0, so its texts are
        // null and tvMsg stays visible.
        if ((dirtyFlags & 0x6L) != 0) {

                if (msgList != null) {
                    // read msgList.title
                    msgListTitle = msgList.getTitle();
                    // read msgList.create_time
                    msgListCreateTime = msgList.getCreate_time();
                    // read msgList.is_read
                    msgListIsRead = msgList.is_read();
                    // read msgList.content
                    msgListContent = msgList.getContent();
                }

            // read msgList.is_read == 0
            ismsgListIsRead0 = (msgListIsRead) == (0);
        if((dirtyFlags & 0x6L) != 0) {
            if(ismsgListIsRead0) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

            // read msgList.is_read == 0 ? android.view.View.VISIBLE : android.view.View.GONE
            if (!ismsgListIsRead0) {
                // Example: is_read 0 keeps 0, which is View.VISIBLE; is_read 1 or any other value
                // gives View.GONE.
                messageTextVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, msgListTitle);
            TextViewBindingAdapter.setText(this.timeText, msgListCreateTime);
            TextViewBindingAdapter.setText(this.contentText, msgListContent);
            // tvMsg is the only view whose visibility changes; the three texts may be null, and a
            // null text shows as empty.
            this.tvMsg.setVisibility(messageTextVisibility);
        }
    }

    @Override
    public void setMsgHandler(MsgViewModel msgHandler) {}
}
