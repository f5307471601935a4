/*
 * Builds the settings screen in three steps. onCreateView finds every required view by hand, stops
 * at the first one missing and throws, and wraps the found views in a binding. onViewCreated first
 * decides whether to load or hide the banner from the separate "Ads" preferences. It then restores
 * the controls and attaches the listeners last. onDestroyView clears the binding, so the binding
 * exists only between those two callbacks, and anything that reads it, including SeekBarListener
 * through the public field, depends on that window.
 */
package com.obtarel.zulubible;

import util.ViewFinder;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.adapter.AdsInitializer;
import app.listeners.MenuClickListener;
import app.listeners.ResultClickListener;
import app.ui.FontClickListener;
import app.ui.FontOrVerseClickListener;
import app.ui.FontPickClickListener;
import app.ui.SerifFontClickListener;
import app.ui.SettingsClickListener;
import app.ui.ShareVersesClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.SettingsFragmentBinding;

/**
 * Settings screen. It restores the text size, the checked font button and the language label from
 * AdsInitializer's static fields. It then gives every control a listener that writes to the
 * "com.obtarel.zulubible" preferences, the file WelcomeFragment reads at start.
 */
public final class SettingsFragment extends Fragment {

  /**
   * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's life.
   * SeekBarListener reads it through this fragment, which is why every access here is preceded by
   * a checkNotNull.
   */
  public SettingsFragmentBinding binding;
  /**
   * Assigned only when ads are enabled; in the no-ads branch it stays null.
   */
  public AdView adView;

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    // The Kotlin runtime check throws at once if inflater is null, before anything is inflated.
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToRoot is false because the container attaches the returned view itself. The root is
    // expected to be a ConstraintLayout, since it is cast as one below.
    View rootView = inflater.inflate(R.layout.fragment_settings, container, false);

    // id always holds the resource of the lookup being tried, so when any lookup returns null, the
    // code after the nested checks names exactly that view. For example, if button10 is absent,
    // the chain stops with id equal to R.id.button10.
    int id = R.id.adView2;
    AdView adView2 = (AdView) ViewFinder.findChildViewById(R.id.adView2, rootView);
    if (adView2 != null) {
      // The lookups run in resource-name order: button1, then button10 to button18, then button2
      // to button9. The view reported missing is therefore the first one missing in that order,
      // not in numeric order.
      id = R.id.button1;
      RadioButton button1 = (RadioButton) ViewFinder.findChildViewById(R.id.button1, rootView);
      if (button1 != null) {
        id = R.id.button10;
        RadioButton button10 = (RadioButton) ViewFinder.findChildViewById(R.id.button10, rootView);
        if (button10 != null) {
          id = R.id.button11;
          RadioButton button11 = (RadioButton) ViewFinder.findChildViewById(R.id.button11, rootView);
          if (button11 != null) {
            id = R.id.button12;
            RadioButton button12 = (RadioButton) ViewFinder.findChildViewById(R.id.button12, rootView);
            if (button12 != null) {
              id = R.id.button13;
              RadioButton button13 = (RadioButton) ViewFinder.findChildViewById(R.id.button13, rootView);
              if (button13 != null) {
                id = R.id.button14;
                RadioButton button14 = (RadioButton) ViewFinder.findChildViewById(R.id.button14, rootView);
                if (button14 != null) {
                  id = R.id.button15;
                  RadioButton button15 = (RadioButton) ViewFinder.findChildViewById(R.id.button15, rootView);
                  if (button15 != null) {
                    id = R.id.button16;
                    RadioButton button16 = (RadioButton) ViewFinder.findChildViewById(R.id.button16, rootView);
                    if (button16 != null) {
                      id = R.id.button17;
                      RadioButton button17 = (RadioButton) ViewFinder.findChildViewById(R.id.button17, rootView);
                      if (button17 != null) {
                        id = R.id.button18;
                        RadioButton button18 = (RadioButton) ViewFinder.findChildViewById(R.id.button18, rootView);
                        if (button18 != null) {
                          id = R.id.button2;
                          RadioButton button2 = (RadioButton) ViewFinder.findChildViewById(R.id.button2, rootView);
                          if (button2 != null) {
                            id = R.id.button3;
                            RadioButton button3 = (RadioButton) ViewFinder.findChildViewById(R.id.button3, rootView);
                            if (button3 != null) {
                              id = R.id.button4;
                              RadioButton button4 = (RadioButton) ViewFinder.findChildViewById(R.id.button4, rootView);
                              if (button4 != null) {
                                id = R.id.button5;
                                RadioButton button5 = (RadioButton) ViewFinder.findChildViewById(R.id.button5, rootView);
                                if (button5 != null) {
                                  id = R.id.button6;
                                  RadioButton button6 = (RadioButton) ViewFinder.findChildViewById(R.id.button6, rootView);
                                  if (button6 != null) {
                                    id = R.id.button7;
                                    RadioButton button7 = (RadioButton) ViewFinder.findChildViewById(R.id.button7, rootView);
                                    if (button7 != null) {
                                      id = R.id.button8;
                                      RadioButton button8 = (RadioButton) ViewFinder.findChildViewById(R.id.button8, rootView);
                                      if (button8 != null) {
                                        id = R.id.button9;
                                        RadioButton button9 =
                                            (RadioButton) ViewFinder.findChildViewById(R.id.button9, rootView);
                                        if (button9 != null) {
                                          // fontType and fontsize must exist, so a layout without
                                          // them fails here, but neither is passed to the binding.
                                          id = R.id.fontType;
                                          TextView fontType = (TextView) ViewFinder.findChildViewById(R.id.fontType, rootView);
                                          if (fontType != null) {
                                            id = R.id.fontsize;
                                            TextView fontsize =
                                                (TextView) ViewFinder.findChildViewById(R.id.fontsize, rootView);
                                            if (fontsize != null) {
                                              id = R.id.options;
                                              TextView options = (TextView) ViewFinder.findChildViewById(R.id.options, rootView);
                                              if (options != null) {
                                                id = R.id.seekBar;
                                                SeekBar seekBar =
                                                    (SeekBar) ViewFinder.findChildViewById(R.id.seekBar, rootView);
                                                if (seekBar != null) {
                                                  id = R.id.seekBarSize;
                                                  TextView seekBarSize =
                                                      (TextView) ViewFinder.findChildViewById(R.id.seekBarSize, rootView);
                                                  if (seekBarSize != null) {
                                                    // The binding is created only once every lookup has
                                                    // succeeded. Its arguments follow the lookup order,
                                                    // with options, seekBar and seekBarSize last.
                                                    binding = new SettingsFragmentBinding(
                                                        (ConstraintLayout) rootView,
                                                        adView2,
                                                        button1,
                                                        button10,
                                                        button11,
                                                        button12,
                                                        button13,
                                                        button14,
                                                        button15,
                                                        button16,
                                                        button17,
                                                        button18,
                                                        button2,
                                                        button3,
                                                        button4,
                                                        button5,
                                                        button6,
                                                        button7,
                                                        button8,
                                                        button9,
                                                        options,
                                                        seekBar,
                                                        seekBarSize);
                                                    // This is the same object as the inflated view,
                                                    // returned so the fragment displays it.
                                                    ConstraintLayout root = (ConstraintLayout) rootView;
                                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                    return root;
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null; getResourceName turns the stored id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // The "Ads" file is separate from the settings file opened below. A missing "showAds" key
    // counts as true, so ads show until something writes false.
    SharedPreferences myPrefs = requireActivity().getSharedPreferences("Ads", Context.MODE_PRIVATE);
    Intrinsics.checkNotNullExpressionValue(myPrefs, "getSharedPreferences(...)");

    if (myPrefs.getBoolean("showAds", true)) {
      // If no subscription, load and show the ad
      Context context = requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");

      // Initialize AdsInitializer
      app.adapter.AdsInitializer.initializeAds(context);

      // Initialize the mAdView
      View banner = view.findViewById(R.id.adView2);
      // This throws NullPointerException if no view with that id is under the root.
      Intrinsics.checkNotNullExpressionValue(banner, "findViewById(...)");
      adView = (AdView) banner;

      // Load the ad
      AdRequest adRequest = new AdRequest.Builder().build();
      Intrinsics.checkNotNullExpressionValue(adRequest, "build(...)");
      if (adView != null) {
        adView.loadAd(adRequest);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("mAdView");
        throw null;
      }
    } else {
      // If subscription available, make the ad view invisible
      Log.d("No Ads", "Subscription available");
      // The banner stays in the layout, but GONE also removes the space it would take.
      Intrinsics.checkNotNull(binding);
      AdView adView2 = binding.adView2;
      Intrinsics.checkNotNullExpressionValue(adView2, "adView2");
      adView2.setVisibility(View.GONE);
    }

    // This single preferences object is handed to every listener created below, so all of their
    // writes go to this one file.
    SharedPreferences prefs = requireActivity().getSharedPreferences("com.obtarel.zulubible",
        Context.MODE_PRIVATE
    );
    Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");

    // binding is a mutable field, so each access below repeats this check rather than relying on
    // the earlier one.
    Intrinsics.checkNotNull(binding);

    SeekBar seekBar = binding.seekBar;
    // The seek bar position and the label set just below both come from the same static
    // AdsInitializer.textSize.
    int savedSize = app.adapter.AdsInitializer.textSize;
    seekBar.setProgress(savedSize);

    Intrinsics.checkNotNull(binding);

    TextView textSize = binding.seekBarSize;
    String sizeText = String.valueOf(app.adapter.AdsInitializer.textSize);
    textSize.setText(sizeText);

    // Maps typefaceNo 1 to 18 onto button1 to button18. Any other value, such as 0, checks no font
    // button here.
    switch (app.adapter.AdsInitializer.typefaceNo) {
      case 1:
        Intrinsics.checkNotNull(binding);
        binding.button1.setChecked(true);
        break;
      case 2:
        Intrinsics.checkNotNull(binding);
        binding.button2.setChecked(true);
        break;
      case 3:
        Intrinsics.checkNotNull(binding);
        binding.button3.setChecked(true);
        break;
      case 4:
        Intrinsics.checkNotNull(binding);
        binding.button4.setChecked(true);
        break;
      case 5:
        Intrinsics.checkNotNull(binding);
        binding.button5.setChecked(true);
        break;
      case 6:
        Intrinsics.checkNotNull(binding);
        binding.button6.setChecked(true);
        break;
      case 7:
        Intrinsics.checkNotNull(binding);
        binding.button7.setChecked(true);
        break;
      case 8:
        Intrinsics.checkNotNull(binding);
        binding.button8.setChecked(true);
        break;
      case 9:
        Intrinsics.checkNotNull(binding);
        binding.button9.setChecked(true);
        break;
      case 10:
        Intrinsics.checkNotNull(binding);
        binding.button10.setChecked(true);
        break;
      case 11:
        Intrinsics.checkNotNull(binding);
        binding.button11.setChecked(true);
        break;
      case 12:
        Intrinsics.checkNotNull(binding);
        binding.button12.setChecked(true);
        break;
      case 13:
        Intrinsics.checkNotNull(binding);
        binding.button13.setChecked(true);
        break;
      case 14:
        Intrinsics.checkNotNull(binding);
        binding.button14.setChecked(true);
        break;
      case 15:
        Intrinsics.checkNotNull(binding);
        binding.button15.setChecked(true);
        break;
      case 16:
        Intrinsics.checkNotNull(binding);
        binding.button16.setChecked(true);
        break;
      case 17:
        Intrinsics.checkNotNull(binding);
        binding.button17.setChecked(true);
        break;
      case 18:
        Intrinsics.checkNotNull(binding);
        binding.button18.setChecked(true);
        break;
      default:
        break;
    }

    // languageMode 1 and 2 select the single-language labels, and any other value falls through to
    // the bilingual label.
    switch (AdsInitializer.languageMode) {
      case 1:
        Intrinsics.checkNotNull(binding);
        binding.options.setText("Show: English only");
        break;
      case 2:
        Intrinsics.checkNotNull(binding);
        binding.options.setText("Show: IsiZulu Only");
        break;
      default:
        Intrinsics.checkNotNull(binding);
        binding.options.setText("Show: English & IsiZulu");
        break;
    }


    // From here each control gets its own listener instance, and every one is built with the
    // settings preferences. The options label and button1 use two-argument constructors. Buttons 2
    // to 13 also pass the fragment and an integer that varies per button. Buttons 14 to 18 receive
    // only the preferences and an integer, with no fragment.
    Intrinsics.checkNotNull(binding);
    TextView options = binding.options;
    options.setOnClickListener(
        new SettingsClickListener(
            prefs,
            this
        ));

    Intrinsics.checkNotNull(binding);
    RadioButton button1 = binding.button1;
    button1.setOnClickListener(
        new FontClickListener(
            prefs,
            this
        ));

    // The font buttons fall into groups that share one listener class and differ only in the
    // integer. FontClickListener covers button1, button5, button9 and button11 (none, 2, 3, 0).
    // FontPickClickListener covers button2, button6 and button12 (1, 2, 0). SerifFontClickListener
    // covers button4, button8 and button10 (1, 2, 0). SettingsClickListener, also used by options,
    // covers button3, button7 and button13 (2, 3, 1). A button's behaviour is set by its class and
    // number here.
    Intrinsics.checkNotNull(binding);
    RadioButton button2 = binding.button2;
    button2.setOnClickListener(
        new FontPickClickListener(
            prefs,
            this, 1
        ));

    Intrinsics.checkNotNull(binding);
    RadioButton button3 = binding.button3;
    button3.setOnClickListener(
        new SettingsClickListener(
            prefs,
            this, 2
        ));

    Intrinsics.checkNotNull(binding);
    RadioButton button4 = binding.button4;
    button4.setOnClickListener(
        new SerifFontClickListener(
            prefs,
            this, 1
        ));

    Intrinsics.checkNotNull(binding);
    RadioButton button5 = binding.button5;
    button5.setOnClickListener(
        new FontClickListener(
            prefs,
            this, 2
        ));

    Intrinsics.checkNotNull(binding);
    RadioButton button6 = binding.button6;
    button6.setOnClickListener(
        new FontPickClickListener(
            prefs,
            this, 2
        ));

    Intrinsics.checkNotNull(binding);
    RadioButton button7 = binding.button7;
    button7.setOnClickListener(
        new SettingsClickListener(
            prefs,
            this, 3
        ));

    Intrinsics.checkNotNull(binding);
    RadioButton button8 = binding.button8;
    button8.setOnClickListener(
        new SerifFontClickListener(
            prefs,
            this,2
        ));

    Intrinsics.checkNotNull(binding);
    RadioButton button9 = binding.button9;
    button9.setOnClickListener(
        new FontClickListener(
            prefs,
            this,3
        ));

    Intrinsics.checkNotNull(binding);
    RadioButton button10 = binding.button10;
    button10.setOnClickListener(new SerifFontClickListener(prefs, this, 0));

    Intrinsics.checkNotNull(binding);
    RadioButton button11 = binding.button11;
    button11.setOnClickListener(new FontClickListener(prefs, this, 0));

    Intrinsics.checkNotNull(binding);
    RadioButton button12 = binding.button12;
    button12.setOnClickListener(new FontPickClickListener(prefs, this, 0));

    Intrinsics.checkNotNull(binding);
    RadioButton button13 = binding.button13;
    button13.setOnClickListener(new SettingsClickListener(prefs, this, 1));

    // Buttons 14 and 18 share FontOrVerseClickListener with 0 and 1, while buttons 15, 16 and 17
    // each use a different listener class.
    Intrinsics.checkNotNull(binding);
    binding.button14.setOnClickListener(new FontOrVerseClickListener(prefs, 0));

    Intrinsics.checkNotNull(binding);
    binding.button15.setOnClickListener(new ShareVersesClickListener(prefs, 2));

    Intrinsics.checkNotNull(binding);
    binding.button16.setOnClickListener(
        new ResultClickListener(
            prefs,
            1
        ));

    Intrinsics.checkNotNull(binding);
    binding.button17.setOnClickListener(
        new MenuClickListener(
            prefs,
            1
        ));

    Intrinsics.checkNotNull(binding);
    binding.button18.setOnClickListener(new FontOrVerseClickListener(prefs, 1));

    Intrinsics.checkNotNull(binding);
    // The seek bar listener is attached after setProgress above, so restoring the position does
    // not run SeekBarListener and does not write "textSize" back.
    binding.seekBar.setOnSeekBarChangeListener(new SeekBarListener(prefs, this));

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // binding must not be read after this point; the checkNotNull in SeekBarListener would throw.
    binding = null;
  }

}
