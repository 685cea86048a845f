/*
 * Dismiss listener that does nothing, kept as one shared INSTANCE; DateRangePicker installs it on
 * the picker dialog.
 */
package com.tellelia.trailertiger.utils.timechoice;

import android.content.DialogInterface;

final class EmptyDismissListener implements DialogInterface.OnDismissListener {
    public static final EmptyDismissListener INSTANCE;

    @Override
    public final void onDismiss(DialogInterface it) {
    }

    EmptyDismissListener() {
    }

    static {
        INSTANCE = new EmptyDismissListener();
    }
}
