package com.tellelia.trailertiger.click;

import android.view.View;

// Forwards clicks to the callback together with the position it was created for
public final class PositionClickListener implements View.OnClickListener {
    /**
     * Must be non-null, because onClick calls it without a check.
     */
    final PositionClickCallback callback;
    /**
     * Fixed at construction, so a listener reused for a moved item still reports this value.
     */
    final int position;

    public PositionClickListener(PositionClickCallback positionClickCallback, int position) {
        this.callback = positionClickCallback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.callback.onItemClick(this.position, view);
    }

    public interface PositionClickCallback {
        void onItemClick(int position, View view);
    }
}
