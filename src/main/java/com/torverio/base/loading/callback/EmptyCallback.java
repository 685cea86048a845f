/*
 * LoadSir state view for empty content; it only supplies empty_layout as its layout.
 */
package com.torverio.base.loading.callback;

import com.kingja.loadsir.callback.Callback;
import com.torverio.base.R;

public class EmptyCallback extends Callback {
    public EmptyCallback() {
    }

    protected int onCreateView() {
        return R.layout.empty_layout;
    }
}
