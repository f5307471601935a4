/*
 * Declares typed bind calls that set a statement parameter by index, and adds close through
 * Closeable.
 */
package sqlite;

import java.io.Closeable;

public interface SqlStatementBinder extends Closeable {
    void bindBlob(int index, byte[] value);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, String value);
}
