/*
 * LoadSir no-network state that inflates no_network_layout and shows a short network_unavailable
 * toast when the user taps to reload.
 */
package com.torverio.base.loading.callback;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.kingja.loadsir.callback.Callback;
import com.torverio.base.R;

public class NoNetworkCallback extends Callback {
    public NoNetworkCallback() {
    }

    protected int onCreateView() {
        return R.layout.no_network_layout;
    }

    protected boolean onReloadEvent(Context context, View view) {
        Toast.makeText(context.getApplicationContext(), view.getResources().getString(R.string.network_unavailable), Toast.LENGTH_SHORT).show();
        // False lets LoadSir still call the page's reload listener after the toast.
        return false;
    }
}
