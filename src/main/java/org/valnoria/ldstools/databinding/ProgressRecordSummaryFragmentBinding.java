/*
 * View binding for progress_record_summary_fragment, with a CoordinatorLayout root and five
 * required child views. inflate always inflates without attaching, adds the root to the parent
 * only if asked, and then calls bind. bind looks up each child by id in a fixed order; at the
 * first one it cannot find, it throws a NullPointerException naming that resource. It keeps no
 * data-binding variables or dirty flags.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.valnoria.ldstools.R;
import org.valnoria.mobile.ui.widget.input.ListFilterEditText;

public final class ProgressRecordSummaryFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final ListFilterEditText listFilterEditText;

  @NonNull
  public final AppBarLayout listFilterEditTextContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances come only from bind, which has already checked every view.
   */
  private ProgressRecordSummaryFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView emptyTextView, @NonNull ListFilterEditText listFilterEditText,
      @NonNull AppBarLayout listFilterEditTextContainer, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyTextView = emptyTextView;
    this.listFilterEditText = listFilterEditText;
    this.listFilterEditTextContainer = listFilterEditTextContainer;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressRecordSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressRecordSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets the parent supply layout parameters while deferring attachment to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.progress_record_summary_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressRecordSummaryFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the view that was missing.
    int id;
    // Each break skips the constructor and goes straight to the throw below.
    missingId: {
      id = R.id.emptyTextView;
      TextView emptyTextView = rootView.findViewById(id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.listFilterEditText;
      ListFilterEditText listFilterEditText = rootView.findViewById(id);
      if (listFilterEditText == null) {
        break missingId;
      }

      id = R.id.listFilterEditTextContainer;
      AppBarLayout listFilterEditTextContainer = rootView.findViewById(id);
      if (listFilterEditTextContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // rootView must be the CoordinatorLayout root, or this cast throws a ClassCastException.
      return new ProgressRecordSummaryFragmentBinding((CoordinatorLayout) rootView, emptyTextView,
          listFilterEditText, listFilterEditTextContainer, recyclerView, swipeRefreshLayout);
    }
    // getResourceName returns a full package:type/name string for the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
