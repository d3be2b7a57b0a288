/*
 * Shows one lesson as a title above a horizontal row of circle views, one circle per principle.
 * setLessonCode clears circles left from an earlier lesson and sets the title. addPrinciple then
 * appends one circle per call, in call order, and does nothing until a lesson code has been set.
 * init inflates the layout and binds the title and row views, except in the layout editor.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.domain.missionaryprogress.MissionaryProgressLessonCode;
import org.valnoria.ldstools.domain.missionaryprogresslessonprinciple.MissionaryProgressLessonPrinciple;

public class MissionaryProgressLessonsView extends FrameLayout {

    @BindView TextView lessonTitleTextView;
    @BindView LinearLayout lessonsHorizontalLayout;

    private LayoutInflater inflater;
    /**
     * Null until setLessonCode runs. addPrinciple checks it so that principles added before a
     * lesson is chosen are dropped.
     */
    private MissionaryProgressLessonCode lessonCode;

    public MissionaryProgressLessonsView(Context context) {
        super(context);
        init(context, null);
    }

    public MissionaryProgressLessonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MissionaryProgressLessonsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MissionaryProgressLessonsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        inflater = LayoutInflater.from(context);

        inflater.inflate(R.layout.widget_missionary_progress_lessons, this, true);

        if (isInEditMode()) { // don't want to do any binding in the view designer
            return;
        }

        ButterKnife.bind(this);
    }

    /**
     * Removes only the circles; the title and the stored lesson code remain.
     */
    public void resetView() {
        lessonsHorizontalLayout.removeAllViews();
    }

    public void setLessonCode(MissionaryProgressLessonCode lessonCode) {
        this.resetView();
        this.lessonCode = lessonCode;
        lessonTitleTextView.setText(lessonCode.getStringResId());
    }

    public void addPrinciple(MissionaryProgressLessonPrinciple lessonPrinciple) {
        if (this.lessonCode == null) {
            return;
        }

        // Each principle gets a new circle built from this view's context, so circles accumulate
        // until the next reset.
        MissionaryProgressLessonCircleView missionaryProgressLessonCircleView = new MissionaryProgressLessonCircleView(getContext());
        missionaryProgressLessonCircleView.setPrincipleStatus(lessonPrinciple);
        lessonsHorizontalLayout.addView(missionaryProgressLessonCircleView);
    }
}
