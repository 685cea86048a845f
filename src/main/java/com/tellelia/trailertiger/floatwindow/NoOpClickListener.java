/*
 * Stateless listener that ignores every click, which makes a view clickable without any reaction.
 */
package com.tellelia.trailertiger.floatwindow;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    NoOpClickListener() {
    }

    @Override
    public final void onClick(View view) {
    }
}
