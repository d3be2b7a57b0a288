/*
 * Looks up the lessons view's title text view and horizontal row layout by id under a source view,
 * which is the target when the one-argument constructor is used. A missing required view makes the
 * lookup throw. unbind nulls its target reference before clearing both fields, so a second call
 * throws IllegalStateException.
 */
package org.valnoria.ldstools.ui.widgets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.ldstools.R;

public class MissionaryProgressLessonsView_ViewBinding implements Unbinder {
  private MissionaryProgressLessonsView target;

  public MissionaryProgressLessonsView_ViewBinding(MissionaryProgressLessonsView target) {
    this(target, target);
  }

  public MissionaryProgressLessonsView_ViewBinding(MissionaryProgressLessonsView target, View source) {
    this.target = target;

    target.lessonTitleTextView = Utils.findRequiredViewAsType(source, R.id.lesson_title_text_view, "field 'lessonTitleTextView'", TextView.class);
    target.lessonsHorizontalLayout = Utils.findRequiredViewAsType(source, R.id.lessons_horizontal_layout, "field 'lessonsHorizontalLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MissionaryProgressLessonsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lessonTitleTextView = null;
    target.lessonsHorizontalLayout = null;
  }
}
