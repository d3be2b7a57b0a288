/*
 * Looks up the lesson circle view's text view by id under a source view, which is the target
 * itself when the one-argument constructor is used. unbind clears the target reference before the
 * field, so a second call throws IllegalStateException instead of running twice.
 */
package org.valnoria.ldstools.ui.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;

public class MissionaryProgressLessonCircleView_ViewBinding implements Unbinder {
  private MissionaryProgressLessonCircleView target;

  public MissionaryProgressLessonCircleView_ViewBinding(MissionaryProgressLessonCircleView target) {
    this(target, target);
  }

  public MissionaryProgressLessonCircleView_ViewBinding(MissionaryProgressLessonCircleView target, View source) {
    this.target = target;

    target.lessonTextView = Utils.findRequiredViewAsType(source, R.id.lesson_text_view, "field 'lessonTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MissionaryProgressLessonCircleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lessonTextView = null;
  }
}
