package rules;

import androidx.room.migration.Migration;

/**
 * A span from start to end, fixed at construction and applied to the database by migrate.
 */
public abstract class Action extends Migration {
    public final int start;
    public final int end;

    public Action(int start, int end) {
        super(start, end);
        this.start = start;
        this.end = end;
    }

}
