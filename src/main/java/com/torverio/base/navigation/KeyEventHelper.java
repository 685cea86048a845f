/*
 * Simulates a key press: Home opens the launcher through an intent, and other keys are injected
 * through Instrumentation on a background thread.
 */
package com.torverio.base.navigation;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;

import com.torverio.base.base.BaseApplication;

public class KeyEventHelper {

    private static void sendKeyAsync(final int keyCode) {
        // sendKeyDownUpSync blocks and cannot run on the main thread, so each press gets its own
        // new thread.
        new Thread(() -> new Instrumentation().sendKeyDownUpSync(keyCode)).start();
    }

    public static void pressKey(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            BaseApplication.obtainInstance().startActivity(intent);
        } else if (keyCode == KeyEvent.KEYCODE_PASTE) {// KEYCODE_PASTE needs API 24
            // Below API 24 a paste request is dropped with no effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sendKeyAsync(keyCode);
            }
        } else {
            sendKeyAsync(keyCode);
        }
    }
}
