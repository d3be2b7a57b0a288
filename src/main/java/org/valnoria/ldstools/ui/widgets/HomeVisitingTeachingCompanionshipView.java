/*
 * Builds a companionship card from a HtvtCompanionshipAssignmentList: a header naming the
 * assignment kind, a column of companion thumbnails, a separator and a column of assignment rows.
 * init inflates and binds the views, then resetView hides and empties them. Each setAssignment
 * call resets again before buildView fills the parts, so content is replaced rather than appended.
 * Companion views receive the individual and send-info listeners as they are built. Assignment
 * rows call back into onAssignmentClick, which routes home-teaching taps to the household listener
 * and all other taps to the individual listener.
 */
package org.valnoria.ldstools.ui.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.domain.HtvtAssignmentWithVisits;
import org.valnoria.ldstools.domain.HtvtCompanionshipAssignmentList;
import org.valnoria.ldstools.domain.htvtcompanionshipview.HtvtCompanionshipView;
import org.valnoria.ldstools.domain.individual.Individual;
import org.valnoria.ldstools.util.StringUtil;

public class HomeVisitingTeachingCompanionshipView extends FrameLayout {

  /**
   * These fields are assigned by the binding class in init, so they must stay non-private. They
   * are null in the layout editor.
   */
  @BindView(R.id.assignment_header) TextView assignmentHeader;
  @BindView(R.id.companions_layout) LinearLayout companionsLayout;
  @BindView(R.id.separator) View separator;
  @BindView(R.id.assignments_layout) LinearLayout assignmentsLayout;

  /**
   * Used only to normalize the excluded individual's name in the header. It is set by the members
   * injector in init.
   */
  @Inject StringUtil stringUtil;

  /**
   * The send-info and individual listeners are copied into child views when those views are built,
   * so they must be set before setAssignment for those children to get them. The household
   * listener, by contrast, is read at tap time.
   */
  private HtvtIndividualWithSendInfoIconView.OnSendHtvtInfoClickListener onSendHtvtInfoClickListener;
  private IndividualThumbnailWithNameView.OnIndividualClickListener onIndividualClickListener;
  private OnHouseholdClickListener onHouseholdClickListener;

  public HomeVisitingTeachingCompanionshipView(Context context) {
    super(context);
    init(context, null);
  }

  public HomeVisitingTeachingCompanionshipView(Context context, AttributeSet atts) {
    super(context, atts);
    init(context, atts);
  }

  public HomeVisitingTeachingCompanionshipView(Context context, AttributeSet atts, int defStyle) {
    super(context, atts, defStyle);
    init(context, atts);
  }

  @TargetApi(21)
  public HomeVisitingTeachingCompanionshipView(Context context, AttributeSet atts, int defStyle, int defRes) {
    super(context, atts, defStyle, defRes);
    init(context, atts);
  }

  private void init(Context context, AttributeSet attrs) {
    LayoutInflater.from(context).inflate(R.layout.widget_home_visiting_teaching_companionship, this, true);

    if (isInEditMode()) {
      return;
    }

    Injector.get().inject(this);

    ButterKnife.bind(this);

    // Starts with every part hidden, so a card that has not been filled shows nothing.
    resetView();
  }

  private void resetView() {
    assignmentHeader.setVisibility(GONE);

    companionsLayout.setVisibility(GONE);

    separator.setVisibility(GONE);

    assignmentsLayout.setVisibility(GONE);

    // Clearing the children is what lets setAssignment be called repeatedly on the same card.
    companionsLayout.removeAllViews();
    assignmentsLayout.removeAllViews();
  }


  public void setAssignment(HtvtCompanionshipAssignmentList companionshipView) {
    // Public entry that shows send-info icons and excludes no one. The true includeHeaderDetail
    // has no visible effect, because no name is appended without an excluded individual.
    setAssignment(companionshipView, null, false, true);
  }

  public void setAssignment(HtvtCompanionshipAssignmentList companionshipView, Individual excludeIndividual, boolean includeHeaderDetail) {
    // Variant for viewing the card from one individual's side: that person is left out of the
    // companion column, and send-info icons are never shown.
    setAssignment(companionshipView, excludeIndividual, includeHeaderDetail, false);
  }

  private void setAssignment(HtvtCompanionshipAssignmentList companionshipView, Individual excludeIndividual, boolean includeHeaderDetail, boolean showSendListIcon) {
    resetView();

    buildView(companionshipView, excludeIndividual, includeHeaderDetail, showSendListIcon);
  }

  private void buildView(HtvtCompanionshipAssignmentList htvtCompanionshipAssignmentList, Individual excludeIndividual, boolean includeHeaderDetail, boolean showSendListIcon) {
    // The header is made visible even when both lists are empty.
    assignmentHeader.setText(buildHeaderText(htvtCompanionshipAssignmentList, excludeIndividual, includeHeaderDetail));
    assignmentHeader.setVisibility(VISIBLE);

    boolean showSendIcon = showSendIcon(htvtCompanionshipAssignmentList, showSendListIcon);
    for (HtvtCompanionshipView htvtCompanionshipView : htvtCompanionshipAssignmentList.getCompanionshipViewList()) {
      View view = buildCompanionView(htvtCompanionshipView, excludeIndividual, showSendIcon);
      // buildCompanionView returns null for the excluded individual, so that companion is skipped
      // and does not count toward the visibility checks below.
      if (view != null) {
        companionsLayout.addView(view);
      }
    }
    companionsLayout.setVisibility(companionsLayout.getChildCount() > 0 ? VISIBLE : GONE);

    // The separator follows the companions column, so it is hidden whenever no companion was
    // added, even if assignment rows are present.
    separator.setVisibility(companionsLayout.getChildCount() > 0 ? VISIBLE : GONE);

    for (HtvtAssignmentWithVisits htvtAssignmentWithVisits : htvtCompanionshipAssignmentList.getAssignmentWithVisitsList()) {
      // Each row receives this::onAssignmentClick, so its taps reach whichever listeners are set
      // at the time of the tap.
      assignmentsLayout.addView(buildAssignmentView(htvtAssignmentWithVisits));
    }
    assignmentsLayout.setVisibility(assignmentsLayout.getChildCount() > 0 ? VISIBLE : GONE);
  }

  private HomeVisitingTeachingAssignmentWithVisitsView buildAssignmentView(HtvtAssignmentWithVisits htvtAssignmentWithVisits) {
    HomeVisitingTeachingAssignmentWithVisitsView htvtAssignmentWithVisitsView = new HomeVisitingTeachingAssignmentWithVisitsView(getContext());
    htvtAssignmentWithVisitsView.load(htvtAssignmentWithVisits, this::onAssignmentClick);
    return htvtAssignmentWithVisitsView;
  }

  /**
   * Example: with includeHeaderDetail true and an excluded individual whose normalized preferred
   * name is N, a list that is not visiting teaching gives the ht_assignment string followed by " -
   * N". If either condition fails, only the string is returned.
   */
  private String buildHeaderText(HtvtCompanionshipAssignmentList htvtCompanionshipAssignmentList, Individual excludeIndividual, boolean includeHeaderDetail) {
    String excludeName = "";
    if (includeHeaderDetail && (excludeIndividual != null)) {
      excludeName = " - " + stringUtil.getNormalizedName(excludeIndividual.getPreferredName());
    }

    if (htvtCompanionshipAssignmentList.isVisitingTeaching()) {
      return getResources().getString(R.string.vt_assignment) + excludeName;
    } else {
      return getResources().getString(R.string.ht_assignment) + excludeName;
    }
  }

  /**
   * The send-icon flag is checked first, so it wins even when excludeIndividual is set. Otherwise,
   * a non-null excludeIndividual selects the variant with a companion caption, and with none a
   * plain thumbnail is used.
   */
  private View buildCompanionView(HtvtCompanionshipView htvtCompanionshipView, Individual excludeIndividual, boolean showSendListIcon) {
    // Don't show this view if it is for excludeIndividual
    if ((excludeIndividual != null) && (excludeIndividual.getId() == htvtCompanionshipView.getIndividualId())) {
      return null;
    }

    String companionStr;

    if (showSendListIcon) {
      HtvtIndividualWithSendInfoIconView htvtIndividualWithSendInfoIconView = new HtvtIndividualWithSendInfoIconView(getContext());
      htvtIndividualWithSendInfoIconView.getIndividualThumbnailWithNameView().load(htvtCompanionshipView.getIndividualId(),
          htvtCompanionshipView.getIndividualLdsId(), htvtCompanionshipView.getPreferredName(), onIndividualClickListener);
      // This must follow the load above, because the send-info view reads the individual id from
      // the loaded thumbnail when its listener is set.
      htvtIndividualWithSendInfoIconView.setOnSendHtvtInfoClickListener(onSendHtvtInfoClickListener);

      return htvtIndividualWithSendInfoIconView;

    } else if (excludeIndividual != null) {
      companionStr = getResources().getString(R.string.companion);

      IndividualThumbnailWithNameAndAdditionalInfoView thumbnailView = new IndividualThumbnailWithNameAndAdditionalInfoView(getContext());

      thumbnailView.load(htvtCompanionshipView.getIndividualId(), htvtCompanionshipView.getIndividualLdsId(), htvtCompanionshipView.getPreferredName(),
          companionStr, onIndividualClickListener);

      return thumbnailView;

    } else {
      IndividualThumbnailWithNameView thumbnailView = new IndividualThumbnailWithNameView(getContext());

      thumbnailView.load(htvtCompanionshipView.getIndividualId(), htvtCompanionshipView.getIndividualLdsId(), htvtCompanionshipView.getPreferredName(),
          onIndividualClickListener);

      return thumbnailView;
    }
  }

  public void setOnIndividualClickListener(IndividualThumbnailWithNameView.OnIndividualClickListener onIndividualClickListener) {
    this.onIndividualClickListener = onIndividualClickListener;
  }

  public void setOnHouseholdClickListener(OnHouseholdClickListener onHouseholdClickListener) {
    this.onHouseholdClickListener = onHouseholdClickListener;
  }

  /**
   * A null assignment is ignored. For non-home-teaching taps, the id stored on the tapped image
   * view is used and that view is passed on; nothing happens if no individual listener is set.
   */
  private void onAssignmentClick(HtvtAssignmentWithVisits htvtAssignmentWithVisits, IndividualThumbnailImageView individualThumbnailImageView) {
    if (htvtAssignmentWithVisits == null) {
      return;
    }

    if (htvtAssignmentWithVisits.isHomeTeaching()) {
      onHouseholdClick(htvtAssignmentWithVisits);
    } else if (onIndividualClickListener != null) {
      onIndividualClickListener.onIndividualClick(individualThumbnailImageView.getIndividualId(), individualThumbnailImageView);
    }
  }

  public void setOnSendHtvtInfoClickListener(HtvtIndividualWithSendInfoIconView.OnSendHtvtInfoClickListener onSendHtvtInfoClickListener) {
    this.onSendHtvtInfoClickListener = onSendHtvtInfoClickListener;
  }

  private void onHouseholdClick(HtvtAssignmentWithVisits htvtAssignmentWithVisits) {
    // Does nothing when no household listener has been set.
    if ((onHouseholdClickListener != null) && (htvtAssignmentWithVisits != null)) {
      onHouseholdClickListener.onHouseholdClick(htvtAssignmentWithVisits.getHouseholdId());
    }
  }

  /**
   * Returns the flag as given.
   */
  private boolean showSendIcon(HtvtCompanionshipAssignmentList htvtCompanionshipAssignmentList, boolean showSendListIcon) {
    if (!showSendListIcon) {
      return false;
    }
    return true;
  }

  /**
   * Public callback that receives only the household id of the tapped home-teaching assignment.
   */
  public interface OnHouseholdClickListener {

    void onHouseholdClick(long householdId);
  }
}
