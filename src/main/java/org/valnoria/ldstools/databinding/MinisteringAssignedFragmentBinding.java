/*
 * Binds the ministering_assigned_fragment layout: an empty-state TextView, a ListFilterEditText
 * inside an AppBarLayout, a RecyclerView, a SwipeRefreshLayout and an included toolbar. bind
 * checks each view by ID in order and stops at the first one missing, throwing a
 * NullPointerException with its resource name. Once the toolbar view is found, it is handed to
 * Toolbar2Binding.bind, so the toolbar field holds a nested binding rather than a raw View. The
 * inflate overloads only inflate the layout and delegate to bind.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.valnoria.ldstools.R;
import org.valnoria.mobile.ui.widget.input.ListFilterEditText;

public final class MinisteringAssignedFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * Nested binding for the included toolbar layout; the toolbar's own views are reached through
   * this object.
   */
  @NonNull
  public final Toolbar2Binding toolbar;

  /**
   * Private, so instances come only from bind, after every lookup returned non-null.
   */
  private MinisteringAssignedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyTextView, @NonNull ListFilterEditText listFilterEditText,
      @NonNull AppBarLayout listFilterEditTextContainer, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar2Binding toolbar) {
    this.rootView = rootView;
    this.emptyTextView = emptyTextView;
    this.listFilterEditText = listFilterEditText;
    this.listFilterEditTextContainer = listFilterEditTextContainer;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinisteringAssignedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinisteringAssignedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides LayoutParams only; attachToParent true requires a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.ministering_assigned_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinisteringAssignedFragmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it names the first missing view; for
    // example, if recyclerView is absent, the message names recyclerView and swipeRefreshLayout
    // and toolbar are never searched.
    int id;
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

      id = R.id.toolbar;
      // Looked up as a plain View, since only its presence is checked here; its children are left
      // to Toolbar2Binding.bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so Toolbar2Binding.bind always receives a non-null
      // view.
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new MinisteringAssignedFragmentBinding((ConstraintLayout) rootView, emptyTextView,
          listFilterEditText, listFilterEditTextContainer, recyclerView, swipeRefreshLayout,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
