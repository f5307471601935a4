package rules;

import n1.Command;

/**
 * A span from start to end, fixed at construction and applied through a Command.
 */
public abstract class Action {
    public final int start;
    public final int end;

    public Action(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public abstract void apply(Command replacer);

}
