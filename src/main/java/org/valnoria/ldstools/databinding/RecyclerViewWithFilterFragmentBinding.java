/*
 * Holds direct references to the views of the recycler_view_with_filter_fragment layout: the
 * empty-state text, the filter field, the app bar that contains it, and the fast-scroll list. Both
 * inflate overloads create the view tree and pass it to bind. bind can also be called alone on a
 * tree inflated elsewhere. It looks up each required view once and throws if any is absent, so a
 * returned binding never holds a null view.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import org.valnoria.ldstools.R;
import org.valnoria.mobile.ui.widget.input.ListFilterEditText;

public final class RecyclerViewWithFilterFragmentBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which returns the CoordinatorLayout
   * type rather than a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final ListFilterEditText listFilterEditText;

  @NonNull
  public final AppBarLayout listFilterEditTextContainer;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  private RecyclerViewWithFilterFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView emptyTextView, @NonNull ListFilterEditText listFilterEditText,
      @NonNull AppBarLayout listFilterEditTextContainer,
      @NonNull FastScrollRecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyTextView = emptyTextView;
    this.listFilterEditText = listFilterEditText;
    this.listFilterEditTextContainer = listFilterEditTextContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewWithFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no container layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewWithFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the parent only supplies layout params, then adds the
    // view itself when asked; passing attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_with_filter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewWithFilterFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view; if
    // listFilterEditText is absent, id holds R.id.listFilterEditText and the two later lookups
    // never run.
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

      id = R.id.recycler_view;
      FastScrollRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Assumes the layout root is a CoordinatorLayout; any other root type fails this cast.
      return new RecyclerViewWithFilterFragmentBinding((CoordinatorLayout) rootView, emptyTextView,
          listFilterEditText, listFilterEditTextContainer, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
