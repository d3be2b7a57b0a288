/*
 * Holds the views of the lesson legend layout: a ConstraintLayout root, a legend TextView and a
 * member ImageView. inflate creates the tree from progress_record_lesson_legend and passes it to
 * bind. bind looks up the text view and then the image view, throwing on the first one missing,
 * and constructs the binding only when both are found.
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

public final class ProgressRecordLessonLegendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView legendTextView;

  @NonNull
  public final ImageView memberImageView;

  private ProgressRecordLessonLegendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView legendTextView, @NonNull ImageView memberImageView) {
    this.rootView = rootView;
    this.legendTextView = legendTextView;
    this.memberImageView = memberImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressRecordLessonLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressRecordLessonLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens below when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.progress_record_lesson_legend, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressRecordLessonLegendBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    // The order matters for the error message. If both views are missing, the break happens while
    // id is still R.id.legendTextView, so only that name is reported.
    missingId: {
      id = R.id.legendTextView;
      TextView legendTextView = rootView.findViewById(id);
      if (legendTextView == null) {
        break missingId;
      }

      id = R.id.memberImageView;
      ImageView memberImageView = rootView.findViewById(id);
      if (memberImageView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of this layout.
      return new ProgressRecordLessonLegendBinding((ConstraintLayout) rootView, legendTextView,
          memberImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
