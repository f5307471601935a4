/*
 * Immutable pair of ints with no behaviour. equals is not overridden, so equality is reference
 * identity.
 */
package app.ui;

/**
 * One row of the books table: its id and the book number that names it.
 */
public final class BookEntry {
    public final int id;
    public final int bookId;

    public BookEntry(int id, int bookId) {
        this.id = id;
        this.bookId = bookId;
    }
}
