/*
 * Three click actions picked by kind: 0 and 1 select the built-in typefaces DEFAULT (number 14)
 * and SERIF (18), needing no context or assets, and any other kind opens the verses screen from
 * the daily-verse screen for a verse's book and chapter. The target is cast to SharedPreferences
 * or HolyBibleVerse according to kind.
 */
package app.ui;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.adapter.AdsInitializer;
import com.obtarel.zulubible.R;

import kotlin.jvm.internal.Intrinsics;

public final class FontOrVerseClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FontOrVerseClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SharedPreferences sharedPref = (SharedPreferences) target;
                Intrinsics.checkNotNullParameter(sharedPref, "$sharedPref");
                AdsInitializer.typefaceNo = 14;
                sharedPref.edit().putInt("typefaceno", 14).apply();
                AdsInitializer.typeface = Typeface.DEFAULT;
                return;
            }
            case 1: {
                SharedPreferences sharedPref = (SharedPreferences) target;
                Intrinsics.checkNotNullParameter(sharedPref, "$sharedPref");
                AdsInitializer.typefaceNo = 18;
                sharedPref.edit().putInt("typefaceno", 18).apply();
                AdsInitializer.typeface = Typeface.SERIF;
                return;
            }
            default: {
                HolyBibleVerse verse = (HolyBibleVerse) target;
                Intrinsics.checkNotNullParameter(verse, "$holyBible");
                int book = verse.book;
                // The bundle carries the book number under "bookName" and its localized name under
                // "realName"; for book 1, chapter 3 it holds bookName=1, chapter=3 and
                // realName=localizedBookName(1).
                String bookName = AdsInitializer.localizedBookName(book);
                Intrinsics.checkNotNull(view);
                // findNavController throws IllegalStateException when the clicked view is not
                // inside a navigation host.
                NavController navController = Navigation.findNavController(view);
                Bundle bundle = new Bundle();
                bundle.putInt("bookName", book);
                bundle.putInt("chapter", verse.chapter);
                bundle.putString("realName", bookName);
                // The action must be reachable from the current destination, or navigate throws.
                navController.navigate(R.id.action_dailyVerseFragment_to_versesFragment, bundle);
                return;
            }
        }
    }
}
