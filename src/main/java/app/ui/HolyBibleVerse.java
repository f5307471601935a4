/*
 * Immutable value holder that carries both language texts side by side, so one row can serve
 * either display language. equals is not overridden, so two instances with identical fields still
 * compare unequal.
 */
package app.ui;

/**
 * One row of the verses table: its id, book, chapter and verse numbers, and its IsiZulu and
 * English text.
 */
public final class HolyBibleVerse {
    public final int id;
    public final int book;
    public final int chapter;
    public final int verseNumber;
    public final String localText;
    public final String englishText;

    public HolyBibleVerse(int id, int book, int chapter, int verseNumber, String localText, String englishText) {
        this.id = id;
        this.book = book;
        this.chapter = chapter;
        this.verseNumber = verseNumber;
        this.localText = localText;
        this.englishText = englishText;
    }
}
