/*
 * Holds typed references to the views of R.layout.fragment_recycler: a FrameLayout root with three
 * text views, a floating action button and a RecyclerView. Both inflate overloads build the view
 * tree and hand it to bind. bind finds each child by id and returns a binding only if every one
 * exists; otherwise it throws, naming the first missing id.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.valnoria.ldstools.R;

/**
 * A view containing a {@link androidx.recyclerview.widget.RecyclerView} as well
 * as a <code>TextView</code>.
 */
public final class FragmentRecyclerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView explanationFooter;

  @NonNull
  public final TextView explanationHeader;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentRecyclerBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyText,
      @NonNull TextView explanationFooter, @NonNull TextView explanationHeader,
      @NonNull FloatingActionButton floatingActionButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.explanationFooter = explanationFooter;
    this.explanationHeader = explanationHeader;
    this.floatingActionButton = floatingActionButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done by hand below. Passing
    // attachToParent as true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before testing the result, so a break leaves the missing view's id
    // in place for the message below. Lookups stop at the first miss: for example, a missing
    // explanation_header is reported even if recycler_view is also absent.
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.explanation_footer;
      TextView explanationFooter = rootView.findViewById(id);
      if (explanationFooter == null) {
        break missingId;
      }

      id = R.id.explanation_header;
      TextView explanationHeader = rootView.findViewById(id);
      if (explanationHeader == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = rootView.findViewById(id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new FragmentRecyclerBinding((FrameLayout) rootView, emptyText, explanationFooter,
          explanationHeader, floatingActionButton, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
