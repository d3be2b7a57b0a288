/*
 * Holds the views of the lesson summary layout: a ConstraintLayout root, a LessonTaughtBarView and
 * two TextViews for a principle and its count. inflate builds the tree from
 * progress_record_lesson_summary and passes it to bind. bind resolves the three ids in order and
 * throws on the first missing one. It returns an instance only when all three views are present.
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

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.widgets.LessonTaughtBarView;

public final class ProgressRecordLessonSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field has the project's own LessonTaughtBarView type, not a platform widget.
   */
  @NonNull
  public final LessonTaughtBarView lessonTaughtBar;

  @NonNull
  public final TextView principleCountTextView;

  @NonNull
  public final TextView principleTextView;

  private ProgressRecordLessonSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LessonTaughtBarView lessonTaughtBar, @NonNull TextView principleCountTextView,
      @NonNull TextView principleTextView) {
    this.rootView = rootView;
    this.lessonTaughtBar = lessonTaughtBar;
    this.principleCountTextView = principleCountTextView;
    this.principleTextView = principleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressRecordLessonSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressRecordLessonSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and attaching is done below, so the returned root is always
    // the inflated view itself.
    View root = inflater.inflate(R.layout.progress_record_lesson_summary, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressRecordLessonSummaryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    // Checks run lessonTaughtBar, principleCountTextView, principleTextView. If, for example, only
    // the last two are missing, id holds R.id.principleCountTextView when the block breaks, and
    // that is the name reported.
    missingId: {
      id = R.id.lessonTaughtBar;
      // findViewById's result is cast to LessonTaughtBarView on assignment, so a view with this id
      // of another type fails with ClassCastException.
      LessonTaughtBarView lessonTaughtBar = rootView.findViewById(id);
      if (lessonTaughtBar == null) {
        break missingId;
      }

      id = R.id.principleCountTextView;
      TextView principleCountTextView = rootView.findViewById(id);
      if (principleCountTextView == null) {
        break missingId;
      }

      id = R.id.principleTextView;
      TextView principleTextView = rootView.findViewById(id);
      if (principleTextView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast.
      return new ProgressRecordLessonSummaryBinding((ConstraintLayout) rootView, lessonTaughtBar,
          principleCountTextView, principleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
