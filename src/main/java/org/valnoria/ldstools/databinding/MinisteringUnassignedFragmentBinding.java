/*
 * Holds typed references to the views of the ministering_unassigned_fragment layout, rooted at a
 * ConstraintLayout. The views are an empty-state TextView, a ListFilterEditText inside an
 * AppBarLayout, a RecyclerView and a SwipeRefreshLayout, plus an included toolbar exposed as its
 * own Toolbar2Binding. inflate produces the root view and hands it to bind. bind checks each
 * required id in a fixed order and either returns a complete holder or throws, naming the first id
 * it could not find.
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

public final class MinisteringUnassignedFragmentBinding implements ViewBinding {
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
   * A nested binding for the included toolbar layout rather than a plain view, so callers reach
   * the toolbar's children through it.
   */
  @NonNull
  public final Toolbar2Binding toolbar;

  private MinisteringUnassignedFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static MinisteringUnassignedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinisteringUnassignedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout parameters at inflation; the view is added to it
    // afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.ministering_unassigned_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinisteringUnassignedFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. Each failed lookup breaks out of the labeled block with id
    // still naming that view, and the code after the block turns it into the exception message.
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
      // Looked up as a plain View, because its children are bound through Toolbar2Binding.bind on
      // the following line.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      return new MinisteringUnassignedFragmentBinding((ConstraintLayout) rootView, emptyTextView,
          listFilterEditText, listFilterEditTextContainer, recyclerView, swipeRefreshLayout,
          binding_toolbar);
    }
    // getResourceName turns the numeric id into its resource name for the message; for example, a
    // missing recyclerView is reported by that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
