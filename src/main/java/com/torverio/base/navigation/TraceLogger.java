/*
 * Singleton logging facade: logPage hands the page name to log with the tag PAGE, and the body of
 * log is empty.
 */
package com.torverio.base.navigation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TraceLogger {
    public static final TraceLogger instance = new TraceLogger();

    private TraceLogger() {
    }

    public static void logPage(@Nullable String pageName) {
        log(pageName, "PAGE");
    }

    public static void log(@Nullable String msg, @NotNull String tag) {
    }
}
