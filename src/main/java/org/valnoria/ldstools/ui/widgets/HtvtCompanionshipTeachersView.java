/*
 * Lists a set of teachers as thumbnails with names, together with a spacer whose visibility the
 * caller controls. init inflates the layout into this frame and, outside the layout editor,
 * injects and binds the two child views. setTeacherList and showSpacer work only after that.
 */
package org.valnoria.ldstools.ui.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.domain.htvtcompanionshipview.HtvtCustomTeacher;

public class HtvtCompanionshipTeachersView extends FrameLayout {

  /**
   * Assigned by the binding class in init; null in the layout editor.
   */
  @BindView(R.id.companions_layout) LinearLayout companionsLayout;
  @BindView(R.id.spacer) View spacer;

  public HtvtCompanionshipTeachersView(Context context) {
    super(context);
    init(context, null);
  }

  public HtvtCompanionshipTeachersView(Context context, AttributeSet atts) {
    super(context, atts);
    init(context, atts);
  }

  public HtvtCompanionshipTeachersView(Context context, AttributeSet atts, int defStyle) {
    super(context, atts, defStyle);
    init(context, atts);
  }

  @TargetApi(21)
  public HtvtCompanionshipTeachersView(Context context, AttributeSet atts, int defStyle, int defRes) {
    super(context, atts, defStyle, defRes);
    init(context, atts);
  }

  private void init(Context context, AttributeSet attrs) {
    LayoutInflater.from(context).inflate(R.layout.widget_htvt_companionship_teachers, this, true);

    if (isInEditMode()) {
      return;
    }

    Injector.get().inject(this);

    ButterKnife.bind(this);
  }

  /**
   * Appends one thumbnail per teacher, in list order. Nothing is removed first, so a second call
   * adds to the existing rows; an empty list adds nothing.
   */
  public void setTeacherList(List<HtvtCustomTeacher> teacherList) {
    for (HtvtCustomTeacher htvtCustomTeacher : teacherList) {
      companionsLayout.addView(buildTeacherView(htvtCustomTeacher));
    }
  }

  /**
   * Uses the three-argument load, so no individual click listener is attached to these thumbnails.
   */
  private IndividualThumbnailWithNameView buildTeacherView(HtvtCustomTeacher htvtCustomTeacher) {
    IndividualThumbnailWithNameView thumbnailView = new IndividualThumbnailWithNameView(getContext());
    thumbnailView.load(htvtCustomTeacher.getIndividualId(), htvtCustomTeacher.getIndividualLdsId(), htvtCustomTeacher.getPreferredName());
    return thumbnailView;
  }

  /**
   * Uses GONE rather than INVISIBLE, so a hidden spacer takes up no room.
   */
  public void showSpacer(boolean show) {
    spacer.setVisibility(show ? VISIBLE : GONE);
  }
}
