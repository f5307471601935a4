package app.ui;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a level string that must not be null. A null argument fails the parameter check in the
 * constructor.
 */
public final class LogLevel {
    public final String level;

    public LogLevel(String level) {
        Intrinsics.checkNotNullParameter(level, "level");
        this.level = level;
    }
}
