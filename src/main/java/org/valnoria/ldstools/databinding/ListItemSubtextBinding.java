/*
 * View binding for a row whose root is itself the TextView. bind casts the root and uses it for
 * both fields. inflate always inflates unattached and adds the view to parent only when asked.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldstools.R;

public final class ListItemSubtextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ListItemSubtextBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubtextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent without
    // attaching. Attaching happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_subtext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubtextBinding bind(@NonNull View rootView) {
    // The check runs despite @NonNull, because the annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here; rootView and textView end up
    // as the same object.
    TextView textView = (TextView) rootView;

    return new ListItemSubtextBinding((TextView) rootView, textView);
  }
}
