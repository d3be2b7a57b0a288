/*
 * Displays one assignment with visits as a thumbnail-with-name view and reports taps on it to a
 * listener. Every constructor funnels into init, which inflates the layout into this frame and,
 * outside the layout editor, injects dependencies and binds the thumbnail field. load then fills
 * that thumbnail from the assignment and installs a click handler that hands the assignment and
 * the inner image view to the supplied listener.
 */
package org.valnoria.ldstools.ui.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.domain.HtvtAssignmentWithVisits;

public class HomeVisitingTeachingAssignmentWithVisitsView extends FrameLayout {

  /**
   * Assigned by ButterKnife.bind in init, so it is package-private for the binding class to set
   * directly; it stays null in the layout editor, where load cannot be used.
   */
  @BindView(R.id.individual_thumbnail_with_name_view) IndividualThumbnailWithNameView individualThumbnailWithNameView;

  public HomeVisitingTeachingAssignmentWithVisitsView(Context context) {
    super(context);
    init(context, null);
  }

  public HomeVisitingTeachingAssignmentWithVisitsView(Context context, AttributeSet atts) {
    super(context, atts);
    init(context, atts);
  }

  public HomeVisitingTeachingAssignmentWithVisitsView(Context context, AttributeSet atts, int defStyle) {
    super(context, atts, defStyle);
    init(context, atts);
  }

  /**
   * Carries the API 21 annotation because FrameLayout's four-argument constructor only exists from
   * that level.
   */
  @TargetApi(21)
  public HomeVisitingTeachingAssignmentWithVisitsView(Context context, AttributeSet atts, int defStyle, int defRes) {
    super(context, atts, defStyle, defRes);
    init(context, atts);
  }

  /**
   * Inflating with attachToRoot true makes the layout's views children of this frame, which is why
   * binding has to come after inflation. In edit mode the method returns before injection and
   * binding, leaving the bound field null.
   */
  private void init(Context context, AttributeSet attrs) {
    LayoutInflater.from(context).inflate(R.layout.widget_home_visiting_teaching_assignment, this, true);

    if (isInEditMode()) {
      return;
    }

    Injector.get().inject(this);

    ButterKnife.bind(this);
  }

  /**
   * The lambda captures both arguments, and each call replaces the previous click handler. A tap
   * sends the assignment together with the thumbnail's image view rather than the view that was
   * clicked.
   */
  public void load(HtvtAssignmentWithVisits assignmentWithVisits, OnAssignmentClickListener onAssignmentClickListener) {
    individualThumbnailWithNameView.load(assignmentWithVisits.getIndividualId(), assignmentWithVisits.getIndividualLdsId(), assignmentWithVisits.getAssignmentName());

    individualThumbnailWithNameView.setOnClickListener(view -> {
      onAssignmentClickListener.onAssignmentClick(assignmentWithVisits, individualThumbnailWithNameView.getIndividualThumbnailImageView());
    });
  }

  /**
   * Package-private callback; HomeVisitingTeachingCompanionshipView supplies it as a method
   * reference to its own onAssignmentClick.
   */
  interface OnAssignmentClickListener {

    void onAssignmentClick(HtvtAssignmentWithVisits assignmentWithVisits, IndividualThumbnailImageView individualThumbnailImageView);
  }
}
