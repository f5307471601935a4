/*
 * Handles the next-chapter button of the verses screen. It advances the fragment's chapter, clears
 * the selection state held in static collections on AdsInitializer, and then takes one of two
 * paths: clamp at the last chapter, or retitle the header, reattach the adapter and launch a
 * coroutine on the view lifecycle scope to load the chapter. Ads are initialised first, and on
 * both paths an interstitial is shown at the end if one has been loaded.
 */
package app.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import app.adapter.AdsInitializer;
import app.adapter.VerseListAdapter;
import binding.VersesFragmentBinding;
import com.obtarel.zulubible.R;
import com.obtarel.zulubible.VersesFragment;
import com.obtarel.zulubible.LoadVerseRangeCoroutineKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Moves forward one chapter; the upper bound comes from getChapterCount().
 */
public final class NextVerseClickListener implements View.OnClickListener {
    public final VersesFragment fragment;
    public final VersesFragmentBinding binding;
    public final VerseListAdapter versesAdapter;

    public NextVerseClickListener(VersesFragment fragment, VersesFragmentBinding binding, VerseListAdapter versesAdapter) {
        this.fragment = fragment;
        this.binding = binding;
        this.versesAdapter = versesAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(versesAdapter, "$versesAdapter");
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        AdsInitializer.initializeAds(requireActivity);
        // The fragment's chapter is set before the bound check, so it can briefly hold a value
        // past getChapterCount() until the clamp below rewrites it.
        int nextChapter = fragment.getChapter() + 1;
        fragment.setChapter(nextChapter);
        // The chapter is kept in a mutable holder, and the loader coroutine later receives that
        // holder rather than the plain number.
        Ref.IntRef chapterRef = new Ref.IntRef();
        chapterRef.element = nextChapter;
        // Every part of the shared selection (positions, texts, the joined text, verses, numbers)
        // is cleared, so nothing selected in the previous chapter carries over.
        AdsInitializer.selectedPositions.clear();
        AdsInitializer.selectedTexts.clear();
        StringBuilder verseText = AdsInitializer.selectedText;
        Intrinsics.checkNotNullParameter(verseText, "<this>");
        // setLength(0) empties the builder in place, so AdsInitializer.selectedText still refers
        // to the same instance.
        verseText.setLength(0);
        AdsInitializer.selectedVerses.clear();
        AdsInitializer.selectedNumbers.clear();
        int chapter = chapterRef.element;
        int chapterCount = fragment.getChapterCount();
        TextView textView = binding.chapterTextView;
        // Past the bound nothing is loaded. The title and the chapter are clamped to
        // getChapterCount(), for example 51 with a count of 50 gives "Name: 50".
        if (chapter > chapterCount) {
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            Toast.makeText(activity, "please connect to internet!", Toast.LENGTH_SHORT).show();
            Log.d("WelcomeFragment", "the reward ad wasn't ready yet");
            Toast.makeText(fragment.getContext(), R.string.end_of_chapter, Toast.LENGTH_SHORT).show();
            StringBuilder titleBuilder = new StringBuilder();
            String realName = fragment.realName;
            if (realName != null) {
                titleBuilder.append(realName).append(": ").append(fragment.getChapterCount());
                textView.setText(titleBuilder.toString());
                chapterRef.element = fragment.getChapterCount();
                fragment.setChapter(chapterRef.element);
            } else {
                // Reading realName before it is set ends here with
                // UninitializedPropertyAccessException; the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("realName");
                throw null;
            }
        } else {
            StringBuilder titleBuilder = new StringBuilder();
            String realName = fragment.realName;
            if (realName != null) {
                // Normal titles put spaces around the colon, so chapter 12 gives "Name : 12",
                // unlike the clamped "Name: 50" form.
                titleBuilder.append(realName).append(" : ").append(chapterRef.element);
                textView.setText(titleBuilder.toString());
                // Only this path reattaches the adapter; the clamped path leaves the list as it
                // is.
                binding.recyclerView.setAdapter(versesAdapter);
                // The view lifecycle is used rather than the fragment's own, so the coroutine is
                // cancelled when the fragment's view is destroyed.
                Lifecycle lifecycle = fragment.getViewLifecycleOwner().getLifecycle();
                Intrinsics.checkNotNullExpressionValue(lifecycle, "getLifecycle(...)");
                // launch returns at once and the chapter loads asynchronously, so the code below
                // runs before the verses arrive.
                BuildersKt.launch(LifecycleKt.getCoroutineScope(lifecycle), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadVerseRangeCoroutineKt.LoadVerseRangeCoroutine(fragment, chapterRef, versesAdapter, continuation));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("realName");
                throw null;
            }
        }
        // Runs after both branches. requireContext throws if the fragment is detached, and an ad
        // is shown only when AdsInitializer.interstitialAd already holds one.
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        if (AdsInitializer.interstitialAd != null) {
            AdsInitializer.showInterstitialAd(context);
        }
    }
}
