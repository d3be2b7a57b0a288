/*
 * Plain view binding, not data binding, for the lesson-circle widget: a FrameLayout root holding
 * one TextView. inflate builds the tree and calls bind, which looks up the TextView by ID and
 * fails quickly if it is absent. No state changes after construction.
 */
package org.valnoria.ldstools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldstools.R;

public final class WidgetMissionaryProgressLessonCircleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView lessonTextView;

  private WidgetMissionaryProgressLessonCircleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView lessonTextView) {
    this.rootView = rootView;
    this.lessonTextView = lessonTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMissionaryProgressLessonCircleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMissionaryProgressLessonCircleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.widget_missionary_progress_lesson_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMissionaryProgressLessonCircleBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: finding the view returns from inside it, and a missing view breaks out to
    // the throw after it.
    missingId: {
      id = R.id.lesson_text_view;
      TextView lessonTextView = rootView.findViewById(id);
      if (lessonTextView == null) {
        break missingId;
      }

      // The cast requires the root of this layout to be a FrameLayout.
      return new WidgetMissionaryProgressLessonCircleBinding((FrameLayout) rootView, lessonTextView);
    }
    // Resolves the numeric ID to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
