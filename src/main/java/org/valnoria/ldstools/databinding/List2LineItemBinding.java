/*
 * Maps the list_2_line_item layout to typed fields: a FrameLayout root, a LinearLayout found under
 * the ID list_item, and two TextViews. inflate builds the tree, and bind looks up list_item, text1
 * and text2 in that order. It throws a NullPointerException naming the first one not found.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.valnoria.ldstools.R;

public final class List2LineItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by lookup as a descendant of the FrameLayout root, so it is a different view from
   * rootView.
   */
  @NonNull
  public final LinearLayout listItem;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private List2LineItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout listItem,
      @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.listItem = listItem;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static List2LineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static List2LineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; a requested attach then happens by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_2_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static List2LineItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout ID is spelled list_item while the field is listItem; only this lookup ties the
      // two together.
      id = R.id.list_item;
      LinearLayout listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new List2LineItemBinding((FrameLayout) rootView, listItem, text1, text2);
    }
    // Example: if only text2 is absent, both earlier lookups succeed, id ends as R.id.text2, and
    // the message names text2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
