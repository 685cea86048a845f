/*
 * Shows a start/end time chooser built on BaseDialog. A TimeLocationView wheel reports its changes
 * through a TwoStringCallback, which keeps startTime and endTime up to date. The confirm button
 * hands both values to the ThreeStringHandler given to setCallData and closes the dialog. Cancel
 * and the ll container only close it.
 */
package com.tellelia.trailertiger.utils.timechoice;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellelia.trailertiger.R;
import com.tellelia.trailertiger.callback.ThreeStringHandler;
import com.tellelia.trailertiger.callback.TwoStringCallback;
import com.tellelia.trailertiger.widget.TimeLocationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.qmuiteam.qmui.kotlin.ViewKtKt;

public final class ChoseLocationDialog extends BaseDialog {

    private ThreeStringHandler callback;
    /**
     * Written by the wheel callback and seeded by setCallData; read only when confirm is tapped.
     */
    private String startTime = "";
    private String endTime = "";

    private TimeLocationView timeView;

    public ChoseLocationDialog(Context context, int type) {
        super(context, type);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_chose_location;
    }

    @Override
    protected void initViews(View layout) {
        Intrinsics.checkNotNullParameter(layout, "layout");

        LinearLayout llPop=layout.findViewById(R.id.ll);

        TextView tv_title=layout.findViewById(R.id.tv_title);

        TextView tv_cancel=layout.findViewById(R.id.tv_cancel);

        TextView tv_sure=layout.findViewById(R.id.tv_sure);


        // Null when the layout has no wheel_view; then no wheel callback is registered and
        // setCallData falls back to null times.
        timeView=layout.findViewById(R.id.wheel_view);
        if (timeView != null) {
            timeView.setCallBack(new TwoStringCallback() {
                @Override
                public void onResult(String type, String status) {
                    if (Intrinsics.areEqual(type,"1")){
                        Intrinsics.checkNotNull(status);
                        ChoseLocationDialog.this.setStartTime(status);
                    }
                    if (Intrinsics.areEqual(type,"3")){
                        Intrinsics.checkNotNull(status);
                        ChoseLocationDialog.this.setEndTime(status);
                    }
                }
            });
        }

        // Passes the latest start and end with an empty middle argument, then dismisses whether or
        // not a handler was set.
        Function1<View,Unit> confirmClick=new Function1<View, Unit>() {
            @Override
            public final Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Log.e("-shy-","time= "+ChoseLocationDialog.this.getStartTime());
                if (ChoseLocationDialog.this.getCallback()!=null) {
                    ThreeStringHandler callback = ChoseLocationDialog.this.getCallback();
                    Intrinsics.checkNotNull(callback);
                    callback.onResult(ChoseLocationDialog.this.getStartTime(), "", ChoseLocationDialog.this.getEndTime());
                }
                ChoseLocationDialog.this.dismiss();
                return Unit.INSTANCE;
            }
        };
        ViewKtKt.onClick(tv_sure, 200L, confirmClick);


        // Closes without calling the handler, so the caller gets no result.
        Function1<View,Unit> cancelClick=new Function1<View, Unit>() {
            public final Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ChoseLocationDialog.this.dismiss();
                return Unit.INSTANCE;
            }
        };
        ViewKtKt.onClick((View)tv_cancel, 200L, cancelClick);

        // Taps on the ll container also close the dialog without a result; BaseDialog turns off
        // the dialog's own outside-touch cancel.
        Function1<View,Unit> llcancelClick=new Function1<View, Unit>() {
            public final Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ChoseLocationDialog.this.dismiss();
                return Unit.INSTANCE;
            }
        };
        ViewKtKt.onClick((View)llPop, 200L, llcancelClick);
    }

    public final ThreeStringHandler getCallback() {
        return callback;
    }

    public final String getStartTime() {
        return startTime;
    }

    public final String getEndTime() {
        return endTime;
    }

    /**
     * Call this after construction, because timeView is set only by initViews during the
     * constructor. It seeds start and end from the wheel's current values, so confirming without
     * moving the wheel still reports them. Values the wheel callback stored earlier are
     * overwritten.
     */
    public final void setCallData(ThreeStringHandler choiceCallData) {
        Intrinsics.checkNotNullParameter(choiceCallData, "choiceCallData");
        callback=choiceCallData;
        startTime=timeView!=null?timeView.getTimeOne():null;
        endTime=timeView!=null?timeView.getTimeThree():null;
    }

    public final void setStartTime(String s) {
        startTime=s;
    }

    public final void setEndTime(String s) {
        endTime=s;
    }
}
