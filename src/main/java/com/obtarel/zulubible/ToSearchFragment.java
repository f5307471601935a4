/*
 * Builds a search screen from a banner, a result list, a search button and a text box, found by
 * hand in onCreateView, which throws on the first missing view. onViewCreated loads or hides the
 * banner according to the "Ads" preferences. It then keeps the list in a field, hands the binding
 * to the search button's listener and adds row dividers. onCreate turns on the options menu. The
 * bookmarks item navigates away, and the search item switches the screen into input mode by
 * showing the box and button and hiding the list.
 */
package com.obtarel.zulubible;

import util.ViewFinder;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.SearchAndResetClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import kotlin.jvm.internal.Intrinsics;

import databinding.ToSearchFragmentBinding;

public  final class ToSearchFragment extends Fragment {

  /**
   * Set in onViewCreated from the binding, so it holds the same RecyclerView as
   * binding.recyclerView for the current view.
   */
  public RecyclerView recyclerView;
  public AdView adView;

  public ToSearchFragmentBinding binding;

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");

    View view = inflater.inflate(
        R.layout.fragment_to_search,
        container,
        false
    );

    // id tracks the lookup in progress so the error names the missing view. The banner is checked
    // first, with its own early throw.
    int id = R.id.adView;
    AdView adView2 = (AdView) ViewFinder.findChildViewById(
        R.id.adView,
        view
    );
    if (adView2 == null) {
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException(
          "Missing required view with ID: ".concat(missingId));
    }
    id = R.id.recycler_view;
    RecyclerView recyclerView =
        (RecyclerView) ViewFinder.findChildViewById(R.id.recycler_view, view);
    if (recyclerView != null) {
      id = R.id.search_but;
      Button searchBut = (Button) ViewFinder.findChildViewById(R.id.search_but, view);

      if (searchBut != null) {
        id = R.id.search_text;
        EditText searchText = (EditText) ViewFinder.findChildViewById(R.id.search_text, view);

        if (searchText != null) {
          ConstraintLayout constraintLayout =
              (ConstraintLayout) view;
          // The binding is built only when all four views exist.
          binding = new ToSearchFragmentBinding(
              (ConstraintLayout) view,
              adView2,
              recyclerView,
              searchBut,
              searchText
              , 1
          );
          return constraintLayout;
        }
      }
    }

    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }


  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);

    SharedPreferences myPrefs = requireActivity().getSharedPreferences("Ads", Context.MODE_PRIVATE);
    Intrinsics.checkNotNullExpressionValue(myPrefs, "getSharedPreferences(...)");

    // A missing "showAds" key counts as true, so the banner loads unless false has been stored.
    if (myPrefs.getBoolean("showAds", true)) {
      View banner = view.findViewById(R.id.adView);
      Intrinsics.checkNotNullExpressionValue(banner, "findViewById(...)");

      adView = (AdView) banner;

      AdRequest adRequest = new AdRequest.Builder().build();
      Intrinsics.checkNotNullExpressionValue(adRequest, "build(...)");

      if (adView != null) {
        adView.loadAd(adRequest);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("mAdView");
        throw null;
      }
    } else {
      Log.d("No Ads", "Subscription available");

      Intrinsics.checkNotNull(binding);
      AdView adView = binding.adView;
      Intrinsics.checkNotNullExpressionValue(adView, "adView");

      adView.setVisibility(View.GONE);
    }

    Intrinsics.checkNotNull(binding);
    recyclerView = binding.recyclerView;
    Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");

    Intrinsics.checkNotNull(binding);

    Button searchBut = binding.searchBut;

    // The listener gets the binding, this fragment, the root view and 0. It is created for each
    // new view, so it holds that view's binding.
    searchBut.setOnClickListener(
        new SearchAndResetClickListener(binding, this, view, 0));

    if (recyclerView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
      throw null;
    }
    // Each new view has a fresh RecyclerView, so one vertical divider is added per view creation.
    recyclerView.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(getContext(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for this
    // fragment.
    setHasOptionsMenu(true);
    Bundle arguments = getArguments();
    if (arguments != null) {
      arguments.getString("testament");
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    int id = item.getItemId();

    // Returns true even when no view is attached and nothing navigates.
    if (id == R.id.bookmarks) {
      View view = getView();
      if (view != null) {
        NavController findNavController = Navigation.findNavController(view);
        findNavController.navigate(
            R.id.action_toSearchFragment_to_bookmarkFragment,
            null
        );
      }
      return true;
    } else if (id == R.id.search) {
      Intrinsics.checkNotNull(binding);
      TextView textSearch = binding.searchText;
      Intrinsics.checkNotNullExpressionValue(textSearch, "searchText");
      textSearch.setVisibility(View.VISIBLE);

      Intrinsics.checkNotNull(binding);
      RecyclerView recyclerView = binding.recyclerView;
      Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
      recyclerView.setVisibility(View.GONE);

      Intrinsics.checkNotNull(binding);
      Button button = binding.searchBut;
      Intrinsics.checkNotNullExpressionValue(button, "searchBut");
      button.setVisibility(View.VISIBLE);
      return true;
    } else if (id != R.id.share_option) {
      return super.onOptionsItemSelected(item);
    }
    return true;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    Intrinsics.checkNotNullParameter(menu, "menu");
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    inflater.inflate(
        R.menu.books_menu,
        menu
    );
    menu.findItem(R.id.share_option);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the binding; the menu handler's checkNotNull calls throw if search is selected after
    // this.
    binding = null;
  }
}
