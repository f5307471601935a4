/*
 * Runs one quiz round inside a fragment. It inflates the question layout into a binding and shows
 * or hides a banner ad based on the "showAds" flag in the "Ads" preferences. It then loads every
 * question of the chosen level from the questions.json asset and draws 10 distinct random question
 * positions. onCreateView must run before onViewCreated and the display methods, since
 * showQuestion, updateProgress, highlightAnswer and resetOptionBackgrounds all read the binding it
 * stores. The first picked position is shown at once, and the same iterator goes to the Next
 * button's listener, while currentIndex, selectedAnswer and progress are the state those methods
 * share.
 */
package com.obtarel.zulubible.Quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.obtarel.zulubible.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;

import app.listeners.ClickDispatcher;
import app.listeners.NextButtonClickListener;
import app.listeners.Question;
import app.listeners.QuizClickListener;
import app.listeners.ScoreClickListener;
import app.listeners.WelcomeClickListener;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;

import databinding.QuestionBinding;

import app.adapter.AdsInitializer;
import app.property.NotNullProperty;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.reflect.KProperty;

import util.ViewFinder;

public final class QuestionFragment extends Fragment {
    /**
     * Argument key under which onCreate reads the chosen level as an int; Bundle.getInt yields 0
     * when the key is absent.
     */
    public static final String selectedLevelKey = "SelectedLevel";
    /**
     * All questions of the level in JSON array order; the values in pickedIndices and currentIndex
     * are positions in this list.
     */
    public final ArrayList<Question> questions = new ArrayList<>();
    /**
     * Distinct random positions into questions; as a set it drops duplicate draws, and its
     * iteration order, not the draw order, decides which question comes first.
     */
    public final HashSet<Integer> pickedIndices = new HashSet<>();
    /**
     * Receives the level from the arguments, keyed by properties[0].
     */
    public final NotNullProperty<Integer> levelStore = new NotNullProperty<>();
    /**
     * Property references built in the static block; entry 0 stands for SelectedLevel.
     */
    public static final KProperty<Object>[] properties;
    /**
     * Position in questions of the question on screen; showQuestion and highlightAnswer read it.
     */
    public int currentIndex;
    public AdView adView;
    /**
     * Counter reset to 0 whenever the fragment resumes.
     */
    public int answered;
    public QuestionBinding binding;
    /**
     * Option number the user chose; highlightAnswer matches 1 to 4, and 0, which onResume sets,
     * matches no option.
     */
    public int selectedAnswer;
    /**
     * Percentage that updateProgress shows on both the bar and its label.
     */
    public int progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        // Without arguments the level is never stored.
        if (args != null) {
            int selectedLevel = args.getInt(selectedLevelKey);
            levelStore.setValue(properties[0], selectedLevel);
        }
    }
    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view itself and the container
        // adds it.
        View view = inflater.inflate(R.layout.fragment_question, container, false);
        int missingId = R.id.adView;
        // Each required view is looked up in turn. missingId keeps the ID of the last lookup, so the
        // exception below can name the view that was missing.
        AdView adView = (AdView) ViewFinder.findChildViewById(missingId, view);
        if (adView != null) {
            missingId = R.id.btn_next;
            Button nextButton = (Button) ViewFinder.findChildViewById(missingId, view);
            if (nextButton != null) {
                missingId = R.id.progress_bar;
                ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(missingId, view);
                if (progressBar != null) {
                    missingId = R.id.tv_option1;
                    TextView tvOption1 = (TextView) ViewFinder.findChildViewById(missingId, view);
                    if (tvOption1 != null) {
                        missingId = R.id.tv_option2;
                        TextView tvOption2 = (TextView) ViewFinder.findChildViewById(missingId, view);
                        if (tvOption2 != null) {
                            missingId = R.id.tv_option3;
                            TextView tvOption3 = (TextView) ViewFinder.findChildViewById(missingId, view);
                            if (tvOption3 != null) {
                                missingId = R.id.tv_option4;
                                TextView tvOption4 = (TextView) ViewFinder.findChildViewById(missingId, view);
                                if (tvOption4 != null) {
                                    missingId = R.id.tv_progress_bar;
                                    TextView tvProgress = (TextView) ViewFinder.findChildViewById(missingId, view);
                                    if (tvProgress != null) {
                                        missingId = R.id.tv_question;
                                        TextView tvQuestion = (TextView) ViewFinder.findChildViewById(missingId, view);
                                        if (tvQuestion != null) {
                                            // The inflated root must be a ConstraintLayout, or
                                            // this cast throws ClassCastException.
                                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                            QuestionBinding binding = new QuestionBinding(
                                                    constraintLayout,
                                                    adView, nextButton, progressBar,
                                                    tvOption1, tvOption2, tvOption3, tvOption4,
                                                    tvProgress, tvQuestion);

                                            // Assigns the binding object to a property in a containing class
                                            this.binding = binding;
                                            Intrinsics.checkNotNullExpressionValue(constraintLayout,
                                                    "getRoot(...)");
                                            return constraintLayout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Create an exception object with a message containing the view's name
        String viewName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(viewName));
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Private "Ads" preferences; a missing "showAds" key counts as true, so ads show unless
        // false was stored.
        SharedPreferences adsPreferences = requireActivity().
                          getSharedPreferences("Ads", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(adsPreferences,
                "getSharedPreferences(...)");
        boolean showAds = adsPreferences.
                     getBoolean("showAds",true);
        if(showAds){

            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context,
                    "requireContext(...)");
            AdsInitializer.initializeAds(context);
            View banner = view.findViewById(R.id.adView);
            Intrinsics.checkNotNullExpressionValue(banner,
                           "findViewById(...)");
            this.adView = (AdView) banner;
            AdRequest adRequest = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(adRequest,
                        "build(...)");
            if (adView != null) {
                adView.loadAd(adRequest);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(
                                "mAdView");
            }

        }
        else{
            Log.d("No Ads", "Subscription available");
            // binding was set by onCreateView, which runs before this method, so the check passes.
            Intrinsics.checkNotNull(binding);
            View adBanner = binding.adView;
            Intrinsics.checkNotNullExpressionValue(adBanner,"adView");
            // Hidden with GONE, so the banner takes no layout space.
            adBanner.setVisibility(View.GONE);
        }
        // Draws progress before any question is loaded; on a new instance progress is still 0,
        // giving "0%".
        updateProgress();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context,
                 "requireContext(...)");
        // Ads are initialised here whether or not showAds is set.
        AdsInitializer.initializeAds(context);
        // Stays 0 if parsing fails before the array is read, which makes the range below empty.
        int questionCount = 0;
        try {
            String questionsJson = loadQuestionsJson();
            JSONObject jsonObject = new JSONObject(questionsJson);
            // The JSON key comes from LevelChooserFragment.LEVEL, not from levelStore, and each
            // Question also records that level string.
            String level = LevelChooserFragment.LEVEL;
            JSONArray questionsArray = jsonObject.getJSONArray(level);
            questionCount = questionsArray.length();
            int length = questionsArray.length();
            // Each element needs ques_id, question, option1 to option4 and answer; a missing or
            // mistyped field throws JSONException, which ends the loop and keeps the questions
            // already added.
            for (int i = 0; i < length; i++) {
                JSONObject questionObj = questionsArray.getJSONObject(i);
                int questionId = questionObj.getInt("ques_id");
                String question = questionObj.getString("question");
                Intrinsics.checkNotNullExpressionValue(question, "getString(...)");
                String option1 = questionObj.getString("option1");
                Intrinsics.checkNotNullExpressionValue(option1,
                        "getString(...)");
                String option2 = questionObj.getString("option2");
                Intrinsics.checkNotNullExpressionValue(option2,
                        "getString(...)");
                String option3 = questionObj.getString("option3");
                Intrinsics.checkNotNullExpressionValue(option3,
                        "getString(...)");
                String option4 = questionObj.getString("option4");
                Intrinsics.checkNotNullExpressionValue(option4,
                        "getString(...)");
                // highlightAnswer reads 1, 2 or 3 as that option and any other value as option 4.
                int answer = questionObj.getInt("answer");
                Question questionObject = new Question(question, option1, option2, option3, option4, answer, level);
                questions.add(questionObject);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        // Randomly pick 10 question indices
        while (pickedIndices.size() < 10) {
            // Indices from 0 until questionCount
            IntRange range;
            if (questionCount <= Integer.MIN_VALUE) {
                range = IntRange.Companion.getEMPTY();
            } else {
                // IntRange is inclusive, so questionCount - 1 is the last valid position: 25
                // questions give 0..24, and 0 questions give the empty range 0..-1.
                range = new IntRange(0, questionCount - 1);
            }
            Random.Default random = Random.Default;
            Intrinsics.checkNotNullParameter(range, "<this>");
            Intrinsics.checkNotNullParameter(random, "random");
            try {
                // Duplicate draws leave the set size unchanged, so the loop ends only once 10
                // distinct positions exist, which needs at least 10 questions in the level.
                int index = RangesKt.random(range, random);
                pickedIndices.add(index);
            } catch (IllegalArgumentException e) {
                // The IllegalArgumentException from the random pick is rethrown as
                // NoSuchElementException.
                throw new NoSuchElementException(e.getMessage());
            }
        }


        // Start with the first randomly picked question
        Iterator<Integer> questionIterator =
                pickedIndices.iterator();
        Intrinsics.checkNotNullExpressionValue(questionIterator,
                 "iterator(...)");
        // The first element is consumed here, so the Next listener's iterator starts at the second
        // picked position.
        Object next = questionIterator.next();
        Intrinsics.checkNotNullExpressionValue(next,
                     "next(...)");
        currentIndex = ((Number) next).intValue();
        showQuestion();

        // Set what happens when the user clicks "Next"
        Intrinsics.checkNotNull(binding);
        // The Next listener gets the partly used iterator and the fragment's root view along with
        // the binding.
        binding.nextButton.setOnClickListener(new NextButtonClickListener(binding, this,
                                questionIterator, view));
        Intrinsics.checkNotNull(binding);
        // Every option listener is built with 0 as its first argument, this fragment and the
        // binding.
        binding.tvOption1.setOnClickListener(new WelcomeClickListener(0, this,
                            binding));
        Intrinsics.checkNotNull(binding);
        binding.tvOption2.setOnClickListener(new ClickDispatcher(0, this,
                            binding));
        Intrinsics.checkNotNull(binding);
        binding.tvOption3.setOnClickListener(new ScoreClickListener(0, this,
                            binding));
        Intrinsics.checkNotNull(binding);
        binding.tvOption4.setOnClickListener(new QuizClickListener(0, this,
                            binding));
    }
    /**
     * Reads the whole asset with one read into a buffer sized by available() and decodes it as
     * UTF-8. An IOException is printed and swallowed, so callers always get a string back.
     */
    public final String loadQuestionsJson() {
        String json;
        try {
            Context context = requireContext();
            InputStream input = context.getAssets().open("questions.json");
            Intrinsics.checkNotNullExpressionValue(input, "open(...)");
            byte[] buffer = new byte[input.available()];
            Charset charset = Charsets.UTF_8;
            input.read(buffer);
            input.close();
            json = new String(buffer, charset);
         } catch (IOException e) {
            e.printStackTrace();
            json = "";
        }
        return json;
    }

    /**
     * Fills the question view and the four option views from questions.get(currentIndex); an
     * invalid currentIndex makes get throw IndexOutOfBoundsException.
     */
    public final void showQuestion() {
        Intrinsics.checkNotNull(binding);
        TextView textView = binding.tvQuestion;
        String questionText = questions.get(currentIndex).text;
        textView.setText(questionText);

        Intrinsics.checkNotNull(binding);
        TextView option1View = binding.tvOption1;
        String option1Text = questions.get(currentIndex).option1;
        option1View.setText(option1Text);

        Intrinsics.checkNotNull(binding);
        TextView option2View = binding.tvOption2;
        String option2Text = questions.get(currentIndex).option2;
        option2View.setText(option2Text);

        Intrinsics.checkNotNull(binding);
        TextView option3View = binding.tvOption3;
        String option3Text = questions.get(currentIndex).option3;
        option3View.setText(option3Text);

        Intrinsics.checkNotNull(binding);
        TextView option4View =binding.tvOption4;
        String option4Text = questions.get(currentIndex).option4;
        option4View.setText(option4Text);
    }

    /**
     * Copies progress to the bar and to the label as a percentage, so progress 40 shows "40%".
     */
    public final void updateProgress() {
        Intrinsics.checkNotNull(binding);
        binding.progressBar.setProgress(progress);

        Intrinsics.checkNotNull(binding);
        TextView textView = binding.tvProgressBar;
        String progressText = progress + "%";
        textView.setText(progressText);
    }

    /**
     * Marks the correct option with correct_option_bg and, when the choice differs, the chosen
     * option with incorrect_option_bg. For answer 2 and selectedAnswer 4, option 2 gets the
     * correct background and option 4 the incorrect one; with selectedAnswer 0 only the correct
     * option changes.
     */
    public final void highlightAnswer() {
        int answer = questions.get(currentIndex).answer;
        if (answer == 1) {
            Intrinsics.checkNotNull(binding);
            binding.tvOption1.setBackgroundResource(R.drawable.correct_option_bg);
        } else if (answer == 2) {
            Intrinsics.checkNotNull(binding);
            binding.tvOption2.setBackgroundResource(R.drawable.correct_option_bg);
        } else if (answer == 3) {
            Intrinsics.checkNotNull(binding);
            binding.tvOption3.setBackgroundResource(R.drawable.correct_option_bg);

        } else {
            Intrinsics.checkNotNull(binding);
            TextView option4View = binding.tvOption4;
            option4View.setBackgroundResource(R.drawable.correct_option_bg);
        }
        if (selectedAnswer != questions.get(currentIndex).answer) {
            if (selectedAnswer == 1) {
                Intrinsics.checkNotNull(binding);
                binding.tvOption1.setBackgroundResource(R.drawable.incorrect_option_bg);

            } else if (selectedAnswer == 2) {
                Intrinsics.checkNotNull(binding);
                binding.tvOption2.setBackgroundResource(R.drawable.incorrect_option_bg);

              } else if (selectedAnswer == 3) {
                Intrinsics.checkNotNull(binding);
                binding.tvOption3.setBackgroundResource(R.drawable.incorrect_option_bg);

            } else if (selectedAnswer == 4) {
                Intrinsics.checkNotNull(binding);
                binding.tvOption4.setBackgroundResource(R.drawable.incorrect_option_bg);

            }
        }
    }

    /**
     * Returns all four options to default_option_bg, undoing any background highlightAnswer set.
     */
    public final void resetOptionBackgrounds() {
        Intrinsics.checkNotNull(binding);
        binding.tvOption1.setBackgroundResource(R.drawable.default_option_bg);
        Intrinsics.checkNotNull(binding);
        binding.tvOption2.setBackgroundResource(R.drawable.default_option_bg);
        Intrinsics.checkNotNull(binding);
        binding.tvOption3.setBackgroundResource(R.drawable.default_option_bg);
        Intrinsics.checkNotNull(binding);
        binding.tvOption4.setBackgroundResource(R.drawable.default_option_bg);
    }

    @Override
    public void onResume() {
        super.onResume();
        answered = 0;
        selectedAnswer = 0;
    }

    static {
        // Reference for the SelectedLevel property, whose getter getSelectedLevel returns an int;
        // onCreate passes it to levelStore as the property key.
        MutablePropertyReference1Impl levelReference = new MutablePropertyReference1Impl(
                    QuestionFragment.class, "SelectedLevel",
                         "getSelectedLevel()I", 0);
        properties = new KProperty[]{levelReference};
    }
}
