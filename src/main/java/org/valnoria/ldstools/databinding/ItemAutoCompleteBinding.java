/*
 * Wraps the item_auto_complete layout: a ConstraintLayout root holding an arrow ImageView and a
 * suggestion TextView. inflate builds the tree, and bind resolves both views by ID in that order.
 * If a view is missing, bind throws a NullPointerException naming the first one absent. Otherwise
 * it returns a binding whose getRoot is the same root view it was given.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.valnoria.ldstools.R;

public final class ItemAutoCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView suggestedTextView;

  private ItemAutoCompleteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull TextView suggestedTextView) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.suggestedTextView = suggestedTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only provides layout params here; attaching is separate so bind receives
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_auto_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoCompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrowIcon;
      // A view with this ID that is not an ImageView fails with ClassCastException at this
      // assignment, not with the missing-view error.
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.suggestedTextView;
      TextView suggestedTextView = ViewBindings.findChildViewById(rootView, id);
      if (suggestedTextView == null) {
        break missingId;
      }

      return new ItemAutoCompleteBinding((ConstraintLayout) rootView, arrowIcon, suggestedTextView);
    }
    // Reached only through a break, with id set to the view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
