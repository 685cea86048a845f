/*
 * LoadSir state view for timeouts; it only supplies timeout_layout as its layout.
 */
package com.torverio.base.loading.callback;

import com.kingja.loadsir.callback.Callback;
import com.torverio.base.R;

public class TimeoutCallback extends Callback {
    public TimeoutCallback() {
    }

    protected int onCreateView() {
        return R.layout.timeout_layout;
    }
}
