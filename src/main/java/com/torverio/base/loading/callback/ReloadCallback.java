/*
 * LoadSir reload state that inflates reload_layout.
 */
package com.torverio.base.loading.callback;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.torverio.base.R;

public class ReloadCallback  extends Callback {
    public ReloadCallback() {
    }

    protected int onCreateView() {
        return R.layout.reload_layout;
    }

    protected boolean onReloadEvent(Context context, View view) {
        // True marks the tap as handled here, so LoadSir does not pass it on to the reload
        // listener.
        return true;
    }

    public boolean getSuccessVisible() {
        return super.getSuccessVisible();
    }
}
