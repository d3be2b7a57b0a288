/*
 * Binds the custom list edit screen: a LinearLayout root holding a lookup text field, search icon,
 * filter bar, list and an included toolbar. inflate builds the tree from custom_list_edit_fragment
 * and passes the root to bind, which resolves six required views in a fixed order and nests a
 * Toolbar2Binding for the toolbar. The first id that cannot be found is turned into its resource
 * name and reported through a NullPointerException, so later views are not checked.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldstools.R;

public final class CustomListEditFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView individualLookupAutoCompleteTextView;

  @NonNull
  public final FrameLayout outerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ConstraintLayout textFilterLayout;

  /**
   * Nested binding for the included toolbar layout rather than a raw view, so callers reach its
   * views through Toolbar2Binding.
   */
  @NonNull
  public final Toolbar2Binding toolbar;

  private CustomListEditFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView individualLookupAutoCompleteTextView,
      @NonNull FrameLayout outerLayout, @NonNull RecyclerView recyclerView,
      @NonNull ImageView searchImage, @NonNull ConstraintLayout textFilterLayout,
      @NonNull Toolbar2Binding toolbar) {
    this.rootView = rootView;
    this.individualLookupAutoCompleteTextView = individualLookupAutoCompleteTextView;
    this.outerLayout = outerLayout;
    this.recyclerView = recyclerView;
    this.searchImage = searchImage;
    this.textFilterLayout = textFilterLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomListEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomListEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the addView below is the only attach; parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_list_edit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomListEditFragmentBinding bind(@NonNull View rootView) {
    // Breaks out of the labelled block with the id of the first missing view.
    int id;
    // Lookups run in declaration order; if, say, both recyclerView and searchImage are absent, id
    // still holds recyclerView when the block is left, so only that name is reported.
    missingId: {
      id = R.id.individualLookupAutoCompleteTextView;
      AutoCompleteTextView individualLookupAutoCompleteTextView = rootView.findViewById(id);
      if (individualLookupAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.outerLayout;
      FrameLayout outerLayout = rootView.findViewById(id);
      if (outerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchImage;
      ImageView searchImage = rootView.findViewById(id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.textFilterLayout;
      ConstraintLayout textFilterLayout = rootView.findViewById(id);
      if (textFilterLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Receives the found toolbar view, not the screen root, so the nested binding works from the
      // included layout's own root.
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      // Casting requires the inflated root to be a LinearLayout.
      return new CustomListEditFragmentBinding((LinearLayout) rootView,
          individualLookupAutoCompleteTextView, outerLayout, recyclerView, searchImage,
          textFilterLayout, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
