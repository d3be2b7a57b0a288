/*
 * Binds tools_check_circle_item, whose root ConstraintLayout also serves as the checkLayout field
 * and holds a material check box and a text view. inflate always inflates without attaching, adds
 * the view to the parent by hand when asked, and then calls bind. bind looks up each child by id.
 * If a child is missing, construction stops with a NullPointerException that names that id.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import org.valnoria.ldstools.R;

@SuppressWarnings("unused")
public final class ToolsCheckCircleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final ConstraintLayout checkLayout;

  @NonNull
  public final TextView textView;

  private ToolsCheckCircleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkBox, @NonNull ConstraintLayout checkLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkLayout = checkLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsCheckCircleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsCheckCircleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater so that the returned view is the layout root and not parent.
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.tools_check_circle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsCheckCircleItemBinding bind(@NonNull View rootView) {
    // id holds the id being looked up at each step, so the exception after the labelled block
    // names the first view that was not found.
    int id;
    missingId: {
      id = R.id.checkBox;
      MaterialCheckBox checkBox = rootView.findViewById(R.id.checkBox);
      if (checkBox == null) {
        break missingId;
      }

      // checkLayout is the root itself. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout checkLayout = (ConstraintLayout) rootView;

      id = R.id.textView;
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        break missingId;
      }

      return new ToolsCheckCircleItemBinding((ConstraintLayout) rootView, checkBox, checkLayout,
          textView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
