/*
 * Handles three actions, chosen by listenerType, with a single target object cast differently per
 * type. Type 0 initialises ads and navigates from the verses screen to the books list. Type 1
 * shares the selected verses as plain text and then clears the selection and hides the bottom bar.
 * Any other type switches to a bold typeface recorded in preferences. The share path reads the
 * selection state kept in static fields on AdsInitializer.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.adapter.AdsInitializer;
import binding.VersesFragmentBinding;
import com.obtarel.zulubible.R;
import com.obtarel.zulubible.VersesFragment;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.NoSuchElementException;

public final class ShareVersesClickListener implements View.OnClickListener {
    /**
     * Types 0 and 1 expect a VersesFragment as target; every other type expects SharedPreferences.
     */
    public final int listenerType;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ResolveInfo resolveInfo = null;
        switch (listenerType) {
            case 0:
                VersesFragment versesFragment = (VersesFragment) target;
                Intrinsics.checkNotNullParameter(versesFragment, "this$0");
                FragmentActivity activity = versesFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                AdsInitializer.initializeAds(activity);
                // No arguments are passed; the destination comes from the navigation action id.
                NavHostFragment.findNavController(versesFragment).navigate(R.id.action_versesFragment_to_allBooksFragment, null);
                return;
            case 1:
                VersesFragment shareFragment = (VersesFragment) target;
                Intrinsics.checkNotNullParameter(shareFragment, "this$0");
                StringBuilder verseText = AdsInitializer.selectedText;
                // The joined text of the selected verses, read before the builder is emptied
                // below.
                String selectedText = verseText.toString();
                Intrinsics.checkNotNullExpressionValue(selectedText, "toString(...)");
                StringBuilder rangeBuilder = new StringBuilder();
                ArrayList verseNumbers = AdsInitializer.selectedNumbers;
                Intrinsics.checkNotNullParameter(verseNumbers, "<this>");
                // An empty selection throws NoSuchElementException, so at least one verse must be
                // selected when this branch runs.
                if (verseNumbers.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                StringBuilder rangeStart = rangeBuilder.append(((Number) verseNumbers.get(0)).intValue()).append('-');
                Intrinsics.checkNotNullParameter(verseNumbers, "<this>");
                if (verseNumbers.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                // The range uses the first and last entries in list order, not the minimum and
                // maximum. Numbers [3, 5, 4] give "3-4", and a single verse 7 gives "7-7".
                String verseRange = rangeStart.append(((Number) verseNumbers.get(CollectionsKt.getLastIndex(verseNumbers))).intValue()).toString();
                Intent shareIntent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, shareFragment.getString(R.string.whatsapp));
                StringBuilder textBuilder = new StringBuilder();
                String realName = shareFragment.realName;
                if (realName != null) {
                    // For chapter 3 and range "5-7" the text reads "Name : 3 :5-7", followed by a
                    // newline, a space and the verse text.
                    Intent intent = shareIntent.putExtra(Intent.EXTRA_TEXT,
                            textBuilder.append(realName).append(" : ").append(shareFragment.getChapter()).append(" :")
                            .append(verseRange).append("\n ").append(selectedText).toString());
                    Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                    Context context = shareFragment.getActivity();
                    if (context != null) {
                        PackageManager packageManager = context.getPackageManager();
                        if (packageManager != null) {
                            // resolveActivity returns null when no installed app handles the
                            // intent; startActivity is then skipped, as it also is when the
                            // fragment has no activity.
                            resolveInfo = packageManager.resolveActivity(intent, 0);
                        }
                    }
                    if (resolveInfo != null) {
                        shareFragment.startActivity(intent);
                    }
                    // The selection is cleared and the bottom bar hidden whether or not an app was
                    // found to share with.
                    AdsInitializer.selectedPositions.clear();
                    AdsInitializer.selectedTexts.clear();
                    // verseNumbers refers to AdsInitializer.selectedNumbers, so this clears the
                    // shared list.
                    verseNumbers.clear();
                    AdsInitializer.selectedVerses.clear();
                    verseText.setLength(0);
                    VersesFragmentBinding versesFragmentBinding = shareFragment.binding;
                    // Throws if the fragment's binding is null at this point.
                    Intrinsics.checkNotNull(versesFragmentBinding);
                    View bottomLayout = versesFragmentBinding.bottomLayout;
                    Intrinsics.checkNotNullExpressionValue(bottomLayout, "bottomLayout");
                    bottomLayout.setVisibility(View.GONE);
                    return;
                }
                // Fails with UninitializedPropertyAccessException when realName was never set; the
                // throw null is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("realName");
                throw null;
            default:
                SharedPreferences sharedPreferences = (SharedPreferences) target;
                Intrinsics.checkNotNullParameter(sharedPreferences, "$sharedPref");
                // The in-memory number and the stored "typefaceno" value are both 15. apply() writes
                // the preference asynchronously.
                AdsInitializer.typefaceNo = 15;
                sharedPreferences.edit().putInt("typefaceno", 15).apply();
                // Only the number is persisted; the Typeface object is held only in the static
                // field.
                AdsInitializer.typeface = Typeface.DEFAULT_BOLD;
                return;
        }
    }

    /**
     * The type comes second and decides how target is cast in onClick.
     */
    public ShareVersesClickListener(Object target, int listenerType) {
        this.listenerType = listenerType;
        this.target = target;
    }
}
