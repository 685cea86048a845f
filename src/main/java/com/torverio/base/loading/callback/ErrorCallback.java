/*
 * LoadSir state view for errors; it only supplies error_layout as its layout.
 */
package com.torverio.base.loading.callback;

import com.kingja.loadsir.callback.Callback;
import com.torverio.base.R;

public class ErrorCallback extends Callback {
    public ErrorCallback() {
    }

    protected int onCreateView() {
        return R.layout.error_layout;
    }
}
