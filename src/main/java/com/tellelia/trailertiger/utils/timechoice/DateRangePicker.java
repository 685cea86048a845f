/*
 * Static entry point that opens a DateTimePickerDialog starting at 2017-01-01 and sends the chosen
 * range, joined into one string by DateRangeSelectionHandler, to the caller's StringCallback.
 */
package com.tellelia.trailertiger.utils.timechoice;

import android.content.Context;

import com.tellelia.trailertiger.callback.StringCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class DateRangePicker {
    public static final DateRangePicker INSTANCE;

    public static void showDatePicker(final Context context, final StringCallback chosedata) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(chosedata, "chosedata");
        final ObjectRef<String> selection = new ObjectRef<>();
        selection.element = "";
        // An empty start starts both ends at today, and an empty maximum is filled in from
        // TimeUtils.getCurrentDate().
        final DateTimePickerDialog dialog = new DateTimePickerDialog(context, "2017-01-01", "", "");
        dialog.setOnRangeSelectedListener(new DateRangeSelectionHandler(selection, chosedata));
        dialog.setOnDismissListener(EmptyDismissListener.INSTANCE);
        // Puts the dialog in start mode before showing it.
        dialog.resetToStart();
        dialog.show();
    }

    private DateRangePicker() {
    }

    static {
        INSTANCE = new DateRangePicker();
    }
}
