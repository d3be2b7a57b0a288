/*
 * Collects the title and subtitle text views of a recycler item layout into one holder whose root
 * is a LinearLayout. The inflate overloads lead to bind, which checks the subtitle first, then the
 * title. bind throws a NullPointerException naming the first missing id.
 */
package org.valnoria.mobile.about.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.valnoria.mobile.about.R;

/**
 * ViewBinding for {@code R.layout.recycler_item_about_default}.
 */
public final class RecyclerItemAboutDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutSubtitleText;

  @NonNull
  public final TextView aboutTitleText;

  private RecyclerItemAboutDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aboutSubtitleText, @NonNull TextView aboutTitleText) {
    this.rootView = rootView;
    this.aboutSubtitleText = aboutSubtitleText;
    this.aboutTitleText = aboutTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemAboutDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the item's root gets no parent-specific layout params and must
    // be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemAboutDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item's own root. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.recycler_item_about_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemAboutDefaultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If both views are absent, only aboutSubtitleText is reported, because it is checked first.
    missingId: {
      id = R.id.aboutSubtitleText;
      TextView aboutSubtitleText = rootView.findViewById(id);
      if (aboutSubtitleText == null) {
        break missingId;
      }

      id = R.id.aboutTitleText;
      TextView aboutTitleText = rootView.findViewById(id);
      if (aboutTitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new RecyclerItemAboutDefaultBinding((LinearLayout) rootView, aboutSubtitleText,
          aboutTitleText);
    }
    // Turns the numeric id into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
