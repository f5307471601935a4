/*
 * Extends the binder with two execute methods, one returning a long and one an int.
 */
package sqlite;

public interface SqlStatement extends SqlStatementBinder {
    long executeInsert();

    int executeUpdateDelete();
}
