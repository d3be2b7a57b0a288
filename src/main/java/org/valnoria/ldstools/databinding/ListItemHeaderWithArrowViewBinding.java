/*
 * Holds the ConstraintLayout root of list_item_header_with_arrow_view and two children found by
 * id, the arrow ImageView and the header-name TextView. inflate inflates without attaching, adds
 * the view to the parent itself when asked, then calls bind. bind looks up each child in turn. It
 * either builds the binding or throws with the resource name of the first id that was not found.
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

import org.valnoria.ldstools.R;

public final class ListItemHeaderWithArrowViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerArrowImageView;

  @NonNull
  public final TextView listViewHeaderName;

  private ListItemHeaderWithArrowViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerArrowImageView, @NonNull TextView listViewHeaderName) {
    this.rootView = rootView;
    this.headerArrowImageView = headerArrowImageView;
    this.listViewHeaderName = listViewHeaderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHeaderWithArrowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHeaderWithArrowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout params, while the explicit addView below decides
    // attachment; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_header_with_arrow_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHeaderWithArrowViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported in the exception.
    int id;
    // Each failed lookup breaks to the shared error path with id still holding the id that failed;
    // if the arrow is found but list_view_header_name is not, id is R.id.list_view_header_name
    // when the break runs.
    missingId: {
      id = R.id.headerArrowImageView;
      ImageView headerArrowImageView = rootView.findViewById(id);
      if (headerArrowImageView == null) {
        break missingId;
      }

      id = R.id.list_view_header_name;
      TextView listViewHeaderName = rootView.findViewById(id);
      if (listViewHeaderName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a ConstraintLayout fails the
      // cast with ClassCastException.
      return new ListItemHeaderWithArrowViewBinding((ConstraintLayout) rootView,
          headerArrowImageView, listViewHeaderName);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
