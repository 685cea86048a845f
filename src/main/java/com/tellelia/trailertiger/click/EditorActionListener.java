/*
 * Lets one callback serve many text fields: each listener instance carries the fixed position it
 * was built with, and whatever boolean the callback returns goes straight back to the platform,
 * where true means the editor action was consumed.
 */
package com.tellelia.trailertiger.click;

import android.view.KeyEvent;
import android.widget.TextView;

// Forwards editor actions to the callback together with the position it was created for
public final class EditorActionListener implements TextView.OnEditorActionListener {
    final EditorActionCallback callback;
    final int position;

    public EditorActionListener(EditorActionCallback editorActionCallback, int position) {
        this.callback = editorActionCallback;
        this.position = position;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return this.callback.onEditorAction2(this.position, textView, actionId, keyEvent);
    }

    public interface EditorActionCallback {
        boolean onEditorAction2(int position, TextView textView, int actionId, KeyEvent keyEvent);
    }
}
