/*
 * Holds the settings screen's views: the root layout, a banner ad view, eighteen radio buttons, an
 * options label, a seek bar and the size label beside it. The constructor only stores what it is
 * given and looks up no views itself, so the caller must find each view and pass it in the
 * declared order. That order is button1, then button10 through button18, then button2 through
 * button9, not numeric order. Because every button is a RadioButton, arguments passed in numeric
 * order would still compile but would bind the wrong fields.
 */
package app.databinding;

import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.gms.ads.AdView;

/**
 * View binding for fragment_settings.xml, written by hand in place of the generated one.
 */
public final class SettingsFragmentBinding {
    public final ConstraintLayout root;
    public final AdView adView2;
    public final RadioButton button1;
    public final RadioButton button10;
    public final RadioButton button11;
    public final RadioButton button12;
    public final RadioButton button13;
    public final RadioButton button14;
    public final RadioButton button15;
    public final RadioButton button16;
    public final RadioButton button17;
    public final RadioButton button18;
    public final RadioButton button2;
    public final RadioButton button3;
    public final RadioButton button4;
    public final RadioButton button5;
    public final RadioButton button6;
    public final RadioButton button7;
    public final RadioButton button8;
    public final RadioButton button9;
    public final TextView options;
    public final SeekBar seekBar;
    public final TextView seekBarSize;

    /**
     * Each argument is stored exactly as given. Nothing is checked for null, so a failed lookup
     * shows up only when that field is used.
     */
    public SettingsFragmentBinding(ConstraintLayout root, AdView adView2, RadioButton button1, RadioButton button10, RadioButton button11, RadioButton button12, RadioButton button13, RadioButton button14, RadioButton button15, RadioButton button16, RadioButton button17, RadioButton button18, RadioButton button2, RadioButton button3, RadioButton button4, RadioButton button5, RadioButton button6, RadioButton button7, RadioButton button8, RadioButton button9, TextView options, SeekBar seekBar, TextView seekBarSize) {
        this.root = root;
        this.adView2 = adView2;
        this.button1 = button1;
        this.button10 = button10;
        this.button11 = button11;
        this.button12 = button12;
        this.button13 = button13;
        this.button14 = button14;
        this.button15 = button15;
        this.button16 = button16;
        this.button17 = button17;
        this.button18 = button18;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.button8 = button8;
        this.button9 = button9;
        this.options = options;
        this.seekBar = seekBar;
        this.seekBarSize = seekBarSize;
    }
}
