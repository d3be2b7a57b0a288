/*
 * Shows who is assigned to teach a household: a header naming the assignment type and a row of
 * thumbnail views, one per companion with a positive individual id. Construction inflates the
 * layout, injects StringUtil, binds the header and layout fields and hides both; setAssignment
 * then clears the previous content and rebuilds it. The click listener is handed to each thumbnail
 * as it is built, so it must be set before setAssignment to reach those thumbnails.
 */
package org.valnoria.ldstools.ui.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.domain.HtvtCompanionshipAssignmentWithVisits;
import org.valnoria.ldstools.domain.htvtcompanionshipview.HtvtCompanionshipView;
import org.valnoria.ldstools.util.StringUtil;

public class AssignedHomeVisitingTeachersView extends FrameLayout {

	@BindView(R.id.assignment_header)
	TextView assignmentHeader;

	@BindView(R.id.teachers_layout)
	LinearLayout teachersLayout;

	private IndividualThumbnailWithNameView.OnIndividualClickListener onIndividualClickListener;

	@Inject
	StringUtil stringUtil;

	public AssignedHomeVisitingTeachersView(Context context) {
		super(context);
		init(context, null);
	}

	public AssignedHomeVisitingTeachersView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public AssignedHomeVisitingTeachersView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public AssignedHomeVisitingTeachersView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {

		LayoutInflater.from(context).inflate(R.layout.widget_assigned_home_visiting_teachers, this, true);
		// In the layout editor the view stops after inflating, so no injection or binding happens
		// and the bound fields stay null.
		if (isInEditMode()) return;
		Injector.get().inject(this);
		ButterKnife.bind(this);
		resetView();
	}

	private void resetView() {
		assignmentHeader.setVisibility(GONE);
		teachersLayout.setVisibility(GONE);
		teachersLayout.removeAllViews();
	}

	public void setAssignment(HtvtCompanionshipAssignmentWithVisits assignment, boolean showName) {
		// Clearing first lets the same view be reused for another assignment without stacking old
		// thumbnails.
		resetView();
		buildAssignment(assignment, showName);
	}

	private void buildAssignment(HtvtCompanionshipAssignmentWithVisits assignment, boolean showName) {

		assignmentHeader.setText(buildHeader(assignment, showName));
		assignmentHeader.setVisibility(VISIBLE);

		for (HtvtCompanionshipView companionship : assignment.getCompanionshipViewList()) {
			IndividualThumbnailWithNameView iv = buildCompanionView(companionship);
			if (iv == null) continue;
			teachersLayout.addView(iv);
		}
		// If every companion was skipped, for example all ids are 0, the layout ends with no
		// children and stays hidden while the header is still shown.
		teachersLayout.setVisibility(teachersLayout.getChildCount() <= 0 ? GONE : VISIBLE);
	}

	private String buildHeader(HtvtCompanionshipAssignmentWithVisits assignment, boolean showName) {
		// Only visiting-teaching headers can carry the name; with showName true the text is the
		// vt_teachers string followed by " - " and the normalized assignment name.
		if (assignment.isVisitingTeaching()) {
			String separator = "";
			if (showName) {
				separator = " - " + stringUtil.getNormalizedName(assignment.getAssignmentName());
			}
			return getResources().getString(R.string.vt_teachers) + separator;
		}
		else {
			return getResources().getString(R.string.ht_teachers);
		}
	}

	private IndividualThumbnailWithNameView buildCompanionView(HtvtCompanionshipView companionshipView) {
		// Returns null for ids of zero or below, which buildAssignment skips.
		if (companionshipView.getIndividualId() <= 0) return null;
		IndividualThumbnailWithNameView iv = new IndividualThumbnailWithNameView(getContext());
		iv.load(companionshipView.getIndividualId(), companionshipView.getIndividualLdsId(), companionshipView.getPreferredName(), onIndividualClickListener);
		return iv;
	}

	public void setOnIndividualClickListener(IndividualThumbnailWithNameView.OnIndividualClickListener onIndividualClickListener) {
		this.onIndividualClickListener = onIndividualClickListener;
	}

}
