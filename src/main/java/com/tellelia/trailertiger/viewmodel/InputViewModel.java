package com.tellelia.trailertiger.viewmodel;

import android.app.Application;

import com.torverio.base.base.BRRepository;
import com.torverio.base.base.BRViewModel;

import kotlin.jvm.internal.Intrinsics;

public abstract class InputViewModel extends BRViewModel<BRRepository> {
    /**
     * Starts empty, not null, and setInput rejects null, so getInput never returns null.
     */
    private String input = "";


    public InputViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final String getInput() {
        return this.input;
    }

    /**
     * Only action id 3 triggers onStart. Returning false leaves the event unconsumed in every
     * case.
     */
    public final boolean onEditorAction(int i) {
        if (i == 3) {
            onStart();
        }
        return false;
    }

    public final void setInput(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.input = str;
        notifyPropertyChanged(14);
    }
}
