/*
 * Stand-in for the app-update library's UpdateManager (its update service is not rebuilt): the check answers
 * that there is no newer version, so nothing is downloaded or installed.
 */
package com.torverio.update.manager;

public final class UpdateManager {
    private UpdateManager() {
    }

    /** @param manual true when the user asked for the check, false for the check at start. */
    public static boolean checkUpdate(boolean manual) {
        return false;
    }
}
