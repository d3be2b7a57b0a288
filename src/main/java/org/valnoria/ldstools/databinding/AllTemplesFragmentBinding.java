/*
 * Wraps the views of the all_temples_fragment layout so callers get typed references without
 * repeated lookups. Both inflate overloads end in bind, which looks up five child views by ID
 * under a CoordinatorLayout root. bind either builds the binding from all five or throws, naming
 * the first view it could not find. An instance holds only the references it was given and has no
 * other state.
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

@SuppressWarnings("all")
public final class AllTemplesFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the given view to this type, so a
   * layout whose root is not a CoordinatorLayout fails there with a ClassCastException.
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
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private AllTemplesFragmentBinding(@NonNull CoordinatorLayout rootView,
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
  public static AllTemplesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllTemplesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false even when attaching is wanted, so parent only
    // supplies layout parameters; the branch below then adds it, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.all_temples_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllTemplesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the missing
    // view; lookups run in a fixed order and stop at the first null.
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

      return new AllTemplesFragmentBinding((CoordinatorLayout) rootView, emptyTextView,
          listFilterEditText, listFilterEditTextContainer, recyclerView, swipeRefreshLayout);
    }
    // For example, if recyclerView is absent, id still holds R.id.recyclerView and the message
    // ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
