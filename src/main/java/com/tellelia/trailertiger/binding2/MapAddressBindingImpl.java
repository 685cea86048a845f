/*
 * Binds one ChoseMapAddress to a row of address, position and icon views. setAddress stores the
 * item and sets bit 0x2, and invalidateAll sets the full-rebind bit 0x4. Either bit passes the 0x6
 * mask in executeBindings, which sets both texts. The item's getChose flag picks the text colours,
 * the container background and whether the icon is shown.
 */
package com.tellelia.trailertiger.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.model.bean.ChoseMapAddress;
import com.tellelia.trailertiger.viewmodel.ChosePlaceVModel;

/**
 * 地图选择地址
 */
public class MapAddressBindingImpl extends MapAddressBinding   {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because every view is found through its layout tag in slots 0 to 4.
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView1;
    private long dirtyFlags;

    public MapAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MapAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of local observer slots, and only slot 0 has a case in onFieldChange.
        super(bindingComponent, root, 1
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // -1 sets every bit until invalidateAll below replaces it with 0x4.
        this.dirtyFlags = -1L;
        this.icon.setTag(null);
        this.container.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.nameText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes the 0x6 mask in executeBindings, so every view is refreshed.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ChosePlaceVModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ChosePlaceVModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 13 takes the address and id 35 takes the view model. Any other id returns false.
        boolean variableSet = true;
        if (13 == variableId) {
            setAddress((ChoseMapAddress) variable);
        } else if (35 == variableId) {
            setViewModel((ChosePlaceVModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ChosePlaceVModel ViewModel) {
    }

    @Override
    public void setAddress(ChoseMapAddress Address) {
        // No observer is registered for the address, so later changes inside the same object show
        // only after setAddress or invalidateAll is called again.
        this.address = Address;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The row's selection flag. It stays false when address is null.
        boolean Boolean = false;

        ChoseMapAddress address = this.address;
        int AddBgColor = 0;
        int containerColor = 0;
        int iconVisible = 0;
        String AddDecrip = null;
        int AddColor = 0;
        String AddTitle = null;

        if ((dirtyFlags & 0x6L) != 0) {


            // A null address leaves both texts null and the flag false, which gives the off
            // colours, a white background and a hidden icon.
            if (address != null) {
                Boolean = address.getChose();

                AddTitle = address.getAddress();
                AddDecrip = address.getPosition();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (Boolean) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;

                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }
            AddColor = Boolean ? getColorFromResource(this.nameText, R.color.map_title_on) : getColorFromResource(this.nameText, R.color.map_title_off);
            AddBgColor = getColorFromResource(this.container, Boolean ? R.color.map_on : R.color.white);
            // 0 and 4 are View.VISIBLE and View.INVISIBLE. An unselected row keeps the icon's
            // space while the icon is hidden.
            iconVisible = Boolean ? 0 : 4;
            containerColor = Boolean ? getColorFromResource(this.detailText, R.color.map_title_on) : getColorFromResource(this.detailText, R.color.map_title_off);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            icon.setVisibility(iconVisible);
            // Wraps the resolved colour int in a drawable so that it can be set as the container's
            // background.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(AddBgColor));
            this.nameText.setTextColor(AddColor);
            TextViewBindingAdapter.setText(this.nameText, AddTitle);
            this.detailText.setTextColor(containerColor);
            TextViewBindingAdapter.setText(this.detailText, AddDecrip);
        }
    }
}
