/*
 * Abstract base for screens driven by one text input: it holds the text as a bindable property and
 * runs onStart when the keyboard's search action fires.
 */
package com.tellelia.trailertiger.viewmodel;

import android.app.Application;
import android.view.inputmethod.EditorInfo;

import com.torverio.base.base.BRRepository;
import com.torverio.base.base.BRViewModel;

import kotlin.jvm.internal.Intrinsics;

public abstract class InputViewModel extends BRViewModel<BRRepository> {
    private String input = "";


    public InputViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final String getInput() {
        return this.input;
    }

    /**
     * Returns false in every case, so the action is never marked as consumed and the editor's
     * default handling still runs.
     */
    public final boolean onEditorAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onStart();
        }
        return false;
    }

    /**
     * Notifies data binding after each set so bound views refresh; a null value is rejected by the
     * parameter check.
     */
    public final void setInput(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.input = value;
        notifyPropertyChanged(14);
    }
}
