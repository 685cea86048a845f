/*
 * LoadSir state view that only supplies success_layout as its layout.
 */
package com.torverio.base.loading.callback;

import com.kingja.loadsir.callback.Callback;
import com.torverio.base.R;

public class SuccessCallback2 extends Callback {

    public SuccessCallback2() {
    }

    protected int onCreateView() {
        return R.layout.success_layout;
    }
}
