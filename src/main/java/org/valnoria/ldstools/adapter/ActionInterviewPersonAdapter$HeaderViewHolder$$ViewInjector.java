/*
 * Wires the person list's sticky header views onto an
 * ActionInterviewPersonAdapter.HeaderViewHolder. inject looks up each view by id in source through
 * the ButterKnife finder and stores it in the matching holder field, and reset sets those same
 * fields back to null. The header text and divider line are required, so a layout without them
 * fails. The four column labels are optional and stay null when the layout lacks them.
 */
package org.valnoria.ldstools.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.valnoria.ldstools.R;

public class ActionInterviewPersonAdapter$HeaderViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActionInterviewPersonAdapter.HeaderViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view_header_name, "field 'text'");
    target.text = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_view_header_line, "field 'line'");
    target.line = view;
    // Optional lookups yield null instead of failing, which is why the adapter checks these label
    // fields before writing to them.
    view = finder.findOptionalView(source, R.id.action_interview_person_name_label);
    target.nameLabelView = (TextView) view;
    view = finder.findOptionalView(source, R.id.action_interview_person_birth_label);
    target.birthDateLabelView = (TextView) view;
    view = finder.findOptionalView(source, R.id.action_interview_person_status_label);
    target.statusLabelView = (TextView) view;
    view = finder.findOptionalView(source, R.id.action_interview_person_action_label);
    target.actionLabelView = (TextView) view;
  }

  public static void reset(ActionInterviewPersonAdapter.HeaderViewHolder target) {
    target.text = null;
    target.line = null;
    target.nameLabelView = null;
    target.birthDateLabelView = null;
    target.statusLabelView = null;
    target.actionLabelView = null;
  }
}
