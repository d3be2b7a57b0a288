/*
 * Shows one person row in an action interview list. newInstance inflates the row layout, the
 * constructor binds its five TextViews through ButterKnife, and callers then push
 * already-formatted text into each view through the setters. Only the unit line hides itself when
 * its text is blank; the other setters set text and leave visibility alone.
 */
package org.valnoria.ldstools.ui.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devbrackets.android.recyclerext.adapter.viewholder.ClickableViewHolder;

import org.apache.commons.lang3.StringUtils;
import org.valnoria.ldstools.R;

/**
 * ViewHolder for showing a Person.
 */
public class ActionInterviewPersonViewHolder extends ClickableViewHolder {
    @BindView(R.id.action_interview_person_name)
    TextView personNameView;

    @BindView(R.id.action_interview_person_unit)
    TextView personUnitNameView;

    @BindView(R.id.action_interview_person_birth)
    TextView birthDateView;

    @BindView(R.id.action_interview_person_status)
    TextView statusView;

    @BindView(R.id.action_interview_person_action)
    TextView actionView;

    /**
     * Convenience method to create a new instance of ActionInterviewPersonViewHolder
     *
     * @param inflater LayoutInflater
     * @param parent   Parent ViewGroup
     * @return a new instance of ActionInterviewPersonViewHolder
     */
    public static ActionInterviewPersonViewHolder newInstance(LayoutInflater inflater, ViewGroup parent) {
        // Passing false attaches nothing yet, because the RecyclerView adds the row itself; parent
        // still supplies the layout params.
        View view = inflater.inflate(R.layout.action_interview_section_person_item, parent, false);
        return new ActionInterviewPersonViewHolder(view);
    }

    public ActionInterviewPersonViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setName(CharSequence title) {
        personNameView.setText(title);
    }

    public void setUnitName(CharSequence text) {
        personUnitNameView.setText(text);
        // StringUtils.isBlank treats null, empty and whitespace-only text as blank, so a unit name
        // of "  " sets the view to GONE and frees its space instead of leaving a gap.
        personUnitNameView.setVisibility(StringUtils.isBlank(text) ? View.GONE : View.VISIBLE);
    }

    public void setBirthDate(CharSequence text) {
        birthDateView.setText(text);
    }

    public void setStatus(CharSequence text) {
        statusView.setText(text);
    }

    public void setAction(CharSequence text) {
        actionView.setText(text);
    }
}
