/*
 * Typed access to the missionary_photo_fragment layout: a ConstraintLayout root holding a
 * PhotoView, the zoomable image view from the chrisbanes photoview library, and a TextView.
 * inflate inflates the layout unattached, optionally adds it to the parent, and hands the root to
 * bind. bind checks photoView and then textView before constructing, and otherwise reports the
 * first missing ID.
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

import com.github.chrisbanes.photoview.PhotoView;

import org.valnoria.ldstools.R;

public final class MissionaryPhotoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TextView textView;

  private MissionaryPhotoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView photoView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionaryPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissionaryPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the ConstraintLayout root that bind casts,
    // whether or not it is attached afterwards.
    View root = inflater.inflate(R.layout.missionary_photo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissionaryPhotoFragmentBinding bind(@NonNull View rootView) {
    // id ends up holding the first view that could not be found
    int id;
    // If both views were missing, only photoView is reported, because the block exits at the first
    // null.
    missingId: {
      id = R.id.photoView;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new MissionaryPhotoFragmentBinding((ConstraintLayout) rootView, photoView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
