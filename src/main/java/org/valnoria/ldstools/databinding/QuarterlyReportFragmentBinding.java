/*
 * Looks up the three views of quarterly_report_fragment, a progress indicator, a tab layout and a
 * ViewPager2, and keeps them with the ConstraintLayout root in final fields. Both inflate methods
 * end in bind, which checks each id in turn. bind either builds the binding or throws an error
 * naming the first missing view, so a binding that is returned has non-null views.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.ProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import org.valnoria.ldstools.R;

public final class QuarterlyReportFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressIndicator progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private QuarterlyReportFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressIndicator progressBar, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuarterlyReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuarterlyReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only lends layout params; the view
    // is then added by hand, so that the inflated root rather than the parent is what gets passed
    // to bind.
    View root = inflater.inflate(R.layout.quarterly_report_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuarterlyReportFragmentBinding bind(@NonNull View rootView) {
    // The id of the first view not found is used in the error message.
    int id;
    // Leaves the block on the first null lookup; id then still holds that view's id for the error
    // message.
    missingId: {
      id = R.id.progressBar;
      ProgressIndicator progressBar = (ProgressIndicator) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout.
      return new QuarterlyReportFragmentBinding((ConstraintLayout) rootView, progressBar, tabLayout,
          viewPager);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so for a missing
    // tab layout the message names that id entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
