/*
 * Static helper that forwards an editor-action listener to an EditText, replacing any listener set
 * before.
 */
package com.torverio.base.ui;

import android.widget.EditText;
import android.widget.TextView;

public class EditorBindings {


    public static void setEditorActionListener(EditText editor, TextView.OnEditorActionListener listener) {
        editor.setOnEditorActionListener(listener);

    }
}
