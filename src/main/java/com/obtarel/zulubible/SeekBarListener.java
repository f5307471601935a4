/*
 * Handles the text-size seek bar on the settings screen. Each progress change is shifted by two,
 * shown in the fragment's size label, copied into AdsInitializer's shared static text size and
 * saved under "textSize". Starting or stopping a touch only shows a short toast.
 */
package com.obtarel.zulubible;

import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import app.adapter.AdsInitializer;

import app.databinding.SettingsFragmentBinding;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
  public final SettingsFragment fragment;
  public final SharedPreferences preferences;
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // The offset of two makes the lowest position give size 2; progress 10 gives 12.
        int textSize = progress + 2;
        SettingsFragmentBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.seekBarSize.setText(String.valueOf(textSize));
        AdsInitializer.textSize = textSize;

// Save to shared preferences
        preferences.edit().putInt("textSize", textSize).apply();
    }

  public SeekBarListener(SharedPreferences prefs, SettingsFragment settingsFragment) {
    fragment = settingsFragment;
    preferences = prefs;
  }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Toast.makeText(fragment.requireContext(), "changing text", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Toast.makeText(fragment.requireContext(), "changing text", Toast.LENGTH_SHORT).show();

    }
}
