/*
 * Passes versions 1 and 2 to its base class and migrates without running any statements, so the
 * database is left unchanged.
 */
package app.ui;

import androidx.sqlite.db.SupportSQLiteDatabase;

import rules.Action;

public final class Migration1To2 extends Action {

    public Migration1To2() {
        super(1, 2);
    }

    @Override
    public final void migrate(
            SupportSQLiteDatabase database) {

    }

}
