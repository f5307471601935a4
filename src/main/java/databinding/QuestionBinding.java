/*
 * Groups the views of one quiz question screen: the question text, four option TextViews, a
 * progress bar with its text label, the next button and a banner ad. The caller finds each view
 * and passes it in, and the fields are final, so a new view tree needs a new binding.
 */
package databinding;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.gms.ads.AdView;

/**
 * View binding for fragment_question.xml, written by hand in place of the generated one.
 */
public final class QuestionBinding {
    public final ConstraintLayout root;
    public final AdView adView;
    public final Button nextButton;
    public final ProgressBar progressBar;
    public final TextView tvOption1;
    public final TextView tvOption2;
    public final TextView tvOption3;
    public final TextView tvOption4;
    public final TextView tvProgressBar;
    public final TextView tvQuestion;

    public QuestionBinding(ConstraintLayout root, AdView adView, Button nextButton, ProgressBar progressBar, TextView tvOption1, TextView tvOption2, TextView tvOption3, TextView tvOption4, TextView tvProgressBar, TextView tvQuestion) {
        this.root = root;
        this.adView = adView;
        this.nextButton = nextButton;
        this.progressBar = progressBar;
        this.tvOption1 = tvOption1;
        this.tvOption2 = tvOption2;
        this.tvOption3 = tvOption3;
        this.tvOption4 = tvOption4;
        this.tvProgressBar = tvProgressBar;
        this.tvQuestion = tvQuestion;
    }
}
