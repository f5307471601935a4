/*
 * View click handler whose kind picks one of three actions, with the single target cast to the
 * type each branch needs. Kind 0 moves a quiz player from the score screen to the next level. Kind
 * 1 switches the shared typeface on AdsInitializer to sans serif and stores that choice in
 * preferences. Any other kind reads the static AdsInitializer.selectedText aloud through the
 * verses screen's text-to-speech engine. The level step reads the static
 * LevelChooserFragment.LEVEL.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import app.adapter.AdsInitializer;

import com.obtarel.zulubible.Quiz.LevelChooserFragment;
import com.obtarel.zulubible.Quiz.ScoreFragment;
import com.obtarel.zulubible.R;
import com.obtarel.zulubible.VersesFragment;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.AllBooksViewModel;

import tts.TtsUtils;

public final class MenuClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    /**
     * Here the target comes before the kind, unlike the other dispatchers.
     */
    public MenuClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0:
                // Move on to the next quiz level
                ScoreFragment scoreFragment = (ScoreFragment) target;
                Intrinsics.checkNotNullParameter(scoreFragment, "this$0");
                // A score of 7 or less shows the less_score toast and stays put, while 8 or more
                // advances.
                if (scoreFragment.getPlayerScore() <= 7) {
                    Toast.makeText(scoreFragment.getContext(), R.string.less_score, Toast.LENGTH_SHORT).show();
                } else {
                    FragmentActivity activity = scoreFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    // The interstitial ad is shown before the level is saved and navigation
                    // happens.
                    AdsInitializer.showInterstitialAd(activity);
                    AllBooksViewModel viewModel = scoreFragment.getViewModel();
                    // A LEVEL matching no case leaves this empty. A null LEVEL makes the String
                    // switch throw NullPointerException.
                    String nextLevel = "";
                    // The order of levels is Rookie, Enthusiast, Intermediate, Pro, Genius,
                    // Expert, Master, Grand master, Legend and Out of this world. Case order does
                    // not matter, so Genius, listed last, still maps to Expert.
                    switch (LevelChooserFragment.LEVEL) {
                        case "Rookie": nextLevel = "Enthusiast"; break;
                        case "Enthusiast": nextLevel = "Intermediate"; break;
                        case "Intermediate": nextLevel = "Pro"; break;
                        case "Pro": nextLevel = "Genius"; break;
                        case "Expert": nextLevel = "Master"; break;
                        case "Master": nextLevel = "Grand master"; break;
                        case "Grand master": nextLevel = "Legend"; break;
                        case "Legend": nextLevel = "Out of this world"; break;
                        // At the final level the empty string is saved and a congratulation toast
                        // is shown, but navigation still follows.
                        case "Out of this world": nextLevel = ""; Toast.makeText(scoreFragment.getContext(), "This is the last level so far. congrats", Toast.LENGTH_LONG).show(); break;
                        case "Genius": nextLevel = "Expert"; break;
                    }
                    // The next level is saved before navigating to the level chooser.
                    viewModel.saveLevel(nextLevel);
                    NavHostFragment.findNavController(scoreFragment).navigate(R.id.action_scoreFragment_to_levelChooserFragment, new Bundle());
                }
                break;

            case 1:
                // Switch to the sans serif typeface
                SharedPreferences sharedPref = (SharedPreferences) target;
                Intrinsics.checkNotNullParameter(sharedPref, "$sharedPref");
                // The static number and the stored typefaceno preference get the same value, so
                // the choice is kept in preferences as well as in memory.
                AdsInitializer.typefaceNo = 17;
                // apply writes the preference asynchronously and does not report failure.
                sharedPref.edit().putInt("typefaceno", AdsInitializer.typefaceNo).apply();
                AdsInitializer.typeface = Typeface.SANS_SERIF;
                break;

            default:
                // Read the selected text aloud
                VersesFragment versesFragment = (VersesFragment) target;
                Intrinsics.checkNotNullParameter(versesFragment, "this$0");
                // Whatever selectedText holds is turned into a String, and empty text means
                // nothing is spoken.
                String text = AdsInitializer.selectedText.toString();
                Intrinsics.checkNotNullParameter(text, "text");
                if (!(text.length() <= 0)) {
                    TextToSpeech textToSpeech = versesFragment.tts;
                    if (textToSpeech != null) {
                        TtsUtils.speak(textToSpeech, text);
                    } else {
                        // If the fragment's tts was never set, this throws an
                        // UninitializedPropertyAccessException naming tts, and the following throw
                        // is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("tts");
                        throw null;
                    }
                }
        }

    }
}
