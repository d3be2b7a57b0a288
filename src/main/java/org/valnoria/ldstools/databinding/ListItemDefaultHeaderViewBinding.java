/*
 * Wraps the list_item_default_header_view layout, whose root is itself the header TextView. That
 * one view is therefore returned both by getRoot and as headerTextView. inflate never lets the
 * inflater attach the view; when asked, it adds the view to the parent itself and then passes it
 * to bind. bind casts the root directly instead of searching for a child by id.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import org.valnoria.ldstools.R;

public final class ListItemDefaultHeaderViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView headerTextView;

  private ListItemDefaultHeaderViewBinding(@NonNull TextView rootView,
      @NonNull TextView headerTextView) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDefaultHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDefaultHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater take layout params from it while attaching is left to
    // the addView below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_default_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDefaultHeaderViewBinding bind(@NonNull View rootView) {
    // A null view fails here with a message naming rootView; a root that is not a TextView fails
    // at the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    TextView headerTextView = (TextView) rootView;
    return new ListItemDefaultHeaderViewBinding((TextView) rootView, headerTextView);
  }
}
