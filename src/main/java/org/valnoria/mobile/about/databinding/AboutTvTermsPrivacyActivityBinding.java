/*
 * Binds the about_tv_terms_privacy_activity layout, whose root is a FrameLayout, to one TextView
 * field. Either inflate method inflates the layout and then calls bind, which looks up the text
 * view by id and throws an error naming the id when the view is absent.
 */
package org.valnoria.mobile.about.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.valnoria.mobile.about.R;

/**
 * A view binding class for the layout file {@code about_tv_terms_privacy_activity.xml}.
 */
public final class AboutTvTermsPrivacyActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView aboutTextView;

  private AboutTvTermsPrivacyActivityBinding(@NonNull FrameLayout rootView,
      @NonNull TextView aboutTextView) {
    this.rootView = rootView;
    this.aboutTextView = aboutTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutTvTermsPrivacyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutTvTermsPrivacyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so parent only supplies layout
    // params. Attaching is then done by addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.about_tv_terms_privacy_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutTvTermsPrivacyActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A null lookup breaks out of this block, skipping the return and falling through to the throw
    // below.
    missingId: {
      id = R.id.about_text_view;
      TextView aboutTextView = rootView.findViewById(id);
      if (aboutTextView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type throws
      // ClassCastException here.
      return new AboutTvTermsPrivacyActivityBinding((FrameLayout) rootView, aboutTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
