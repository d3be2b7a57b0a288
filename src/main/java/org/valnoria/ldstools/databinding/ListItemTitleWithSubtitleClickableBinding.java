/*
 * Provides typed access to the list_item_title_with_subtitle_clickable layout, whose LinearLayout
 * root holds two TextViews. inflate builds the tree, and bind finds text1 and text2 by ID in that
 * order. It throws a NullPointerException for the first one missing. titleWithSubtitle is not
 * looked up but set to the root itself, so it and getRoot return the same view.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.valnoria.ldstools.R;

public final class ListItemTitleWithSubtitleClickableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout titleWithSubtitle;

  private ListItemTitleWithSubtitleClickableBinding(@NonNull LinearLayout rootView,
      @NonNull TextView text1, @NonNull TextView text2,
      @NonNull LinearLayout titleWithSubtitle) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.titleWithSubtitle = titleWithSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTitleWithSubtitleClickableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTitleWithSubtitleClickableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; attaching, if asked for, is done afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_title_with_subtitle_clickable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTitleWithSubtitleClickableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // The root is cast instead of searched for, so a root that is not a LinearLayout throws
      // ClassCastException here, after both text views were found.
      LinearLayout titleWithSubtitle = (LinearLayout) rootView;

      return new ListItemTitleWithSubtitleClickableBinding((LinearLayout) rootView, text1, text2,
          titleWithSubtitle);
    }
    // Example: if text1 is missing, the break happens before text2 is tried, so the message names
    // text1 even when text2 is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
