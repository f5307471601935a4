/*
 * Handles a dialog choice one of two ways chosen by kind. Kind 0 deletes a bookmark: it launches a
 * coroutine in the view model's scope to remove the BookmarkItem, shows an interstitial ad from
 * the fragment's activity and shows a "deleted" toast. Any other kind sets the display option to
 * 3, both in the static AdsInitializer.languageMode and in the "showOption" preference, and
 * updates the settings screen's label. The fragment and argument types must match the kind, or the
 * casts throw.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import app.adapter.AdsInitializer;
import app.databinding.SettingsFragmentBinding;
import app.viewmodel.AllBooksViewModel;
import app.viewmodel.DeleteBookmarkCoroutine;

import com.obtarel.zulubible.BookmarkFragment;
import com.obtarel.zulubible.R;
import com.obtarel.zulubible.SettingsFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object argument;
    public final Fragment fragment;

    public FragmentDialogClickListener(Fragment fragment, Object argument, int kind) {
        this.kind = kind;
        this.fragment =  fragment;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AllBooksViewModel viewModel;
        switch(kind) {
            case 0:
                BookmarkFragment bookmarkFragment = (BookmarkFragment) fragment;
                BookmarkItem bookmark = (BookmarkItem) argument;
                Intrinsics.checkNotNullParameter(bookmarkFragment, "this$0");
                Intrinsics.checkNotNullParameter(bookmark, "$it");
                viewModel = bookmarkFragment.getViewModel();
                // launch returns at once, so the ad and toast below are shown without waiting for
                // the delete to finish.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new DeleteBookmarkCoroutine(viewModel, bookmark, null));
                FragmentActivity activity = bookmarkFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                AdsInitializer.showInterstitialAd(activity);
                Toast.makeText(bookmarkFragment.getContext(), R.string.deleted, Toast.LENGTH_LONG).show();
                break;
            // Every kind other than 0 reaches this branch and casts to SettingsFragment and
            // SharedPreferences.
            default:
                SettingsFragment settingsFragment = (SettingsFragment) fragment;
                SharedPreferences sharedPref = (SharedPreferences) argument;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(sharedPref, "$sharedPref");
                // The label set below pairs mode 3 with "IsiZulu and English".
                AdsInitializer.languageMode = 3;
                SettingsFragmentBinding binding = settingsFragment.binding;
                // If binding is null, checkNotNull throws a NullPointerException here, before
                // setText is reached.
                Intrinsics.checkNotNull(binding);
                binding.options.setText("Show: IsiZulu and English");
                SharedPreferences.Editor editor = sharedPref.edit();
                // apply updates the in-memory preference at once and writes it to disk in the
                // background.
                editor.putInt("showOption", 3).apply();
                break;
        }
    }
}
