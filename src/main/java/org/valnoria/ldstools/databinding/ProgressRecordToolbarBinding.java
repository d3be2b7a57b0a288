/*
 * View binding for progress_record_toolbar, whose root view is itself a MaterialToolbar holding a
 * thumbnail, a text layout and title and subtitle TextViews. inflate inflates without attaching,
 * adds the root to the parent only if asked, and then calls bind. bind finds four children by id
 * and throws a NullPointerException naming the first one that is missing. The toolbar field and
 * getRoot() both return the root view.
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

import com.google.android.material.appbar.MaterialToolbar;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView;

public final class ProgressRecordToolbarBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final IndividualThumbnailImageView individualThumbnailImageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ProgressRecordToolbarBinding(@NonNull MaterialToolbar rootView,
      @NonNull IndividualThumbnailImageView individualThumbnailImageView,
      @NonNull TextView subtitleTextView, @NonNull LinearLayout textLayout,
      @NonNull TextView titleTextView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.individualThumbnailImageView = individualThumbnailImageView;
    this.subtitleTextView = subtitleTextView;
    this.textLayout = textLayout;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressRecordToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressRecordToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters here; attachment happens only in the addView call,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.progress_record_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressRecordToolbarBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it identifies the missing view for the
    // exception message.
    int id;
    missingId: {
      id = R.id.individualThumbnailImageView;
      IndividualThumbnailImageView individualThumbnailImageView = rootView.findViewById(id);
      if (individualThumbnailImageView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = rootView.findViewById(id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = rootView.findViewById(id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The toolbar is not looked up by id; it is the root itself, so rootView must be a
      // MaterialToolbar or this cast throws a ClassCastException.
      MaterialToolbar toolbar = (MaterialToolbar) rootView;

      // The same root object is passed twice, once as rootView and once as toolbar.
      return new ProgressRecordToolbarBinding((MaterialToolbar) rootView,
          individualThumbnailImageView, subtitleTextView, textLayout, titleTextView, toolbar);
    }
    // Only reached through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
