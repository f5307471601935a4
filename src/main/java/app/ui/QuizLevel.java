/*
 * Immutable wrapper for one quiz level. AllBooksViewModel.saveLevel builds one from its string and
 * inserts it through the DAO.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a level string that must not be null. A null argument fails the parameter check in the
 * constructor.
 */
public final class QuizLevel {
    public final String level;

    public QuizLevel(String level) {
        Intrinsics.checkNotNullParameter(level, "level");
        this.level = level;
    }
}
