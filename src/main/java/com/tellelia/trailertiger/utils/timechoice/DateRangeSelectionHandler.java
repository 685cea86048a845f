/*
 * Turns the picker's start and end strings into one range text. The text is the start, then 至,
 * then the end. It is stored in the shared ObjectRef and then passed to the callback.
 */
package com.tellelia.trailertiger.utils.timechoice;

import com.tellelia.trailertiger.callback.StringCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;

final class DateRangeSelectionHandler implements DateTimePickerDialog.OnRangeSelectedListener {
    final ObjectRef<String> selection;
    final StringCallback callback;

    @Override
    public final void onRangeSelected(String startTime, String endTime) {
        // Throws if the dialog delivers a null start or end.
        Intrinsics.checkNotNullExpressionValue(startTime, "startTime");
        String start = StringsKt.replace(startTime, "-", "-", false);
        Intrinsics.checkNotNullExpressionValue(endTime, "endTime");
        // The ObjectRef is written before the callback runs, so the caller's holder already has
        // the text when onResult fires.
        this.selection.element = start + "至" + StringsKt.replace(endTime, "-", "-", false);
        this.callback.onResult(this.selection.element);
    }

    DateRangeSelectionHandler(ObjectRef<String> selection, StringCallback callback) {
        this.selection = selection;
        this.callback = callback;
    }
}
