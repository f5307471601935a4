/*
 * Holds one bookmark as fixed values: an id, a name, chapter and verse numbers, the verse text and
 * a date string. The three string fields are checked on construction, which throws on null.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarkItem {

    public final int id;
    public final String name;
    public final int chapterNumber;
    public final int verseNumber;
    public final String verse;
    public final String date;


    public BookmarkItem(int id, String name, int chapterNumber, int verseNumber, String verse, String date) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(verse, "verse");
        Intrinsics.checkNotNullParameter(date, "date");
        this.id = id;
        this.name = name;
        this.chapterNumber = chapterNumber;
        this.verseNumber = verseNumber;
        this.verse = verse;
        this.date = date;
    }


}
