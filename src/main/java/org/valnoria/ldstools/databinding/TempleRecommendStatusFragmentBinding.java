/*
 * Holds direct references to the header text, the ViewPager2, the remove-filters button and the
 * TabLayout inside the temple_recommend_status_fragment layout, whose root is a ConstraintLayout.
 * Both inflate forms end in bind, which looks up each view by id. It builds the binding only when
 * all four are found, and otherwise throws naming the first view not found.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import org.valnoria.ldstools.R;

public final class TempleRecommendStatusFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final MaterialButton removeFiltersButton;

  @NonNull
  public final TabLayout tabs;

  private TempleRecommendStatusFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerTextView, @NonNull ViewPager2 pager,
      @NonNull MaterialButton removeFiltersButton, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
    this.pager = pager;
    this.removeFiltersButton = removeFiltersButton;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempleRecommendStatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempleRecommendStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and then added with addView, so parent supplies
    // layout parameters only. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.temple_recommend_status_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempleRecommendStatusFragmentBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported in the exception below.
    int id;
    // Each step writes its id before the lookup, so breaking out of the labeled block leaves id
    // holding the first view not found. For example, a layout without tabs reaches the throw with
    // id set to R.id.tabs.
    missingId: {
      id = R.id.headerTextView;
      TextView headerTextView = rootView.findViewById(id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.removeFiltersButton;
      MaterialButton removeFiltersButton = rootView.findViewById(id);
      if (removeFiltersButton == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // here.
      return new TempleRecommendStatusFragmentBinding((ConstraintLayout) rootView, headerTextView,
          pager, removeFiltersButton, tabs);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
