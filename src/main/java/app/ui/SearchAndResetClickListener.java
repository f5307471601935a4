/*
 * One listener class serves two buttons, chosen by listenerType. Type 0 trims the search box text,
 * stores it in AdsInitializer.searchQuery and navigates to the results screen with it; any other
 * type steps the verses screen back one chapter. The three Object fields hold different things per
 * type and are cast in onClick, so a caller must pass them in the order each branch expects. The
 * backward branch clears the static selection state and either clamps at chapter 1 or retitles,
 * reattaches the adapter and launches the load on the view lifecycle scope.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavController;

import app.adapter.AdsInitializer;
import app.adapter.VerseListAdapter;
import databinding.ToSearchFragmentBinding;
import binding.VersesFragmentBinding;
import com.obtarel.zulubible.R;
import com.obtarel.zulubible.ToSearchFragment;
import com.obtarel.zulubible.VersesFragment;
import com.obtarel.zulubible.LoadChapterCoroutineKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleKt;
import androidx.navigation.Navigation;
import kotlin.jvm.internal.Intrinsics;

public final class SearchAndResetClickListener implements View.OnClickListener {
    /**
     * 0 selects the search branch; every other value selects the previous-chapter branch.
     */
    public final int listenerType;
    /**
     * For type 0 these are the search binding, the search fragment and its root view; otherwise
     * they are the verses fragment, its binding and the verse adapter.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Stays true only when the trimmed query is empty.
        boolean isEmpty = true;
        switch (listenerType) {
            case 0:
                ToSearchFragmentBinding toSearchFragmentBinding = (ToSearchFragmentBinding) first;
                ToSearchFragment toSearchFragment = (ToSearchFragment) second;
                View fragmentView = (View) third;
                Intrinsics.checkNotNullParameter(toSearchFragmentBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(toSearchFragment, "this$0");
                Intrinsics.checkNotNullParameter(fragmentView, "$view");
                String text = toSearchFragmentBinding.searchText.getText().toString();
                int end = text.length() - 1;
                int start = 0;
                // startFound switches the loop from advancing start to pulling back end. For "
                // abc ", start stops at 2 and end moves from 5 to 4, which gives "abc".
                boolean startFound = false;
                // Trim characters up to ' ' from both ends of the input
                while (start <= end) {
                    boolean isBlank = text.charAt(!startFound ? start : end) <= ' ';
                    if (startFound) {
                        if (!isBlank) {
                            break;
                        }
                        end--;
                    } else if (isBlank) {
                        start++;
                    } else {
                        startFound = true;
                    }
                }
                // For all-blank input, start passes end and the result is empty; for "   ", start
                // ends at 3 and end at 2, so subSequence(3, 3) is "".
                String query = text.subSequence(start, end + 1).toString();
                Intrinsics.checkNotNullParameter(query, "<set-?>");
                // The query is stored globally before the empty check, so even an empty query
                // replaces the previous one.
                AdsInitializer.searchQuery = query;
                if (query.length() != 0) {
                    isEmpty = false;
                }
                // On empty input a long toast is shown and the screen stays put without
                // navigating.
                if (isEmpty) {
                    Toast.makeText(toSearchFragment.getContext(), "Kufanele ubhale okuthile ukuze uthole imiphumela", Toast.LENGTH_LONG).show();
                    return;
                }
                // The controller is found from the fragment's view, and the trimmed query travels
                // to the results screen as the "query" argument.
                NavController navController = Navigation.findNavController(fragmentView);
                Bundle bundle = new Bundle();
                bundle.putString("query", query);
                navController.navigate(R.id.action_toSearchFragment_to_searchFragment, bundle);
                return;
            default:
                VersesFragment versesFragment = (VersesFragment) first;
                VersesFragmentBinding versesFragmentBinding = (VersesFragmentBinding) second;
                VerseListAdapter verseListAdapter = (VerseListAdapter) third;
                Intrinsics.checkNotNullParameter(versesFragment, "this$0");
                Intrinsics.checkNotNullParameter(versesFragmentBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(verseListAdapter, "$versesAdapter");
                FragmentActivity requireActivity = versesFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                AdsInitializer.initializeAds(requireActivity);
                int chapter = versesFragment.getChapter();
                // The chapter is decremented before the lower-bound check; from chapter 1 it
                // becomes 0 until the clamp below sets it back to 1.
                versesFragment.setChapter(chapter - 1);
                int previousChapter = chapter - 1;
                // All shared selection state is cleared, so a selection made in the current
                // chapter does not carry over.
                AdsInitializer.selectedPositions.clear();
                AdsInitializer.selectedTexts.clear();
                StringBuilder verseText = AdsInitializer.selectedText;
                Intrinsics.checkNotNullParameter(verseText, "<this>");
                // Empties the builder in place; AdsInitializer.selectedText keeps the same
                // instance.
                verseText.setLength(0);
                AdsInitializer.selectedVerses.clear();
                AdsInitializer.selectedNumbers.clear();
                TextView textView = versesFragmentBinding.chapterTextView;
                // Below chapter 1 no chapter is loaded, the adapter is not reattached and the
                // title and the chapter are fixed at 1.
                if (previousChapter < 1) {
                    FragmentActivity activity = versesFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    Toast.makeText(activity, "please connect to internet!", Toast.LENGTH_SHORT).show();
                    Log.d("WelcomeFragment", "the reward ad wasn't ready yet");
                    Toast.makeText(versesFragment.getContext(), R.string.caught_up, Toast.LENGTH_SHORT).show();
                    StringBuilder titleBuilder = new StringBuilder();
                    String realName = versesFragment.realName;
                    if (realName != null) {
                        // The clamped title has no space before the colon, giving "Name: 1".
                        titleBuilder.append(realName).append(": 1");
                        versesFragment.setChapter(1);
                        textView.setText(titleBuilder.toString());
                    } else {
                        // Fails with UninitializedPropertyAccessException when realName was never
                        // set; the throw null is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("realName");
                        throw null;
                    }
                } else {
                    StringBuilder titleBuilder = new StringBuilder();
                    String realName = versesFragment.realName;
                    if (realName != null) {
                        // Going back from chapter 3 gives previousChapter 2 and the title "Name :
                        // 2".
                        titleBuilder.append(realName).append(" : ").append(previousChapter);
                        textView.setText(titleBuilder.toString());
                        versesFragmentBinding.recyclerView.setAdapter(verseListAdapter);
                        Lifecycle lifecycle = versesFragment.getViewLifecycleOwner().getLifecycle();
                        Intrinsics.checkNotNullExpressionValue(lifecycle, "getLifecycle(...)");
                        // The chapter is passed as a plain int here, while the next-chapter
                        // listener hands its coroutine an IntRef. launch returns at once and the
                        // loading happens asynchronously.
                        BuildersKt.launch(LifecycleKt.getCoroutineScope(lifecycle), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadChapterCoroutineKt.LoadChapterCoroutine(versesFragment, previousChapter, verseListAdapter, continuation));
                        Context context = versesFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                        // Unlike the forward button, an interstitial is offered only after a
                        // successful step back; at chapter 1 no ad is shown.
                        if (AdsInitializer.interstitialAd != null) {
                            AdsInitializer.showInterstitialAd(context);
                            return;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("realName");
                        throw null;
                    }
                }
                return;
        }
    }

    /**
     * The arguments are the three objects in order and then the type, which decides how each
     * object is cast.
     */
    public SearchAndResetClickListener(Object first, Object second, Object third, int listenerType) {
        this.listenerType = listenerType;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
