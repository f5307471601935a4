package app.ui;

/**
 * One row of the verses table: its id, book, chapter and verse numbers, and its IsiZulu and
 * English text.
 */
public final class HolyBibleVerse {
    public final int id;
    public final int book;
    public final int chapter;
    public final int verse;
    public final String zulu;
    public final String english;

    public HolyBibleVerse(int id, int book, int chapter, int verse, String zulu, String english) {
        this.id = id;
        this.book = book;
        this.chapter = chapter;
        this.verse = verse;
        this.zulu = zulu;
        this.english = english;
    }
}
