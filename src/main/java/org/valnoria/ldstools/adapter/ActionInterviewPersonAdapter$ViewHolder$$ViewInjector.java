/*
 * Wires one person row's views onto an ActionInterviewPersonAdapter.ViewHolder. inject finds each
 * id in source through the ButterKnife finder and casts it to TextView, and reset nulls every
 * field it set. The five value fields are required and fail when missing. The four label fields
 * are optional, so one holder class serves row layouts with or without inline labels.
 */
package org.valnoria.ldstools.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.valnoria.ldstools.R;

public class ActionInterviewPersonAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActionInterviewPersonAdapter.ViewHolder target, Object source) {
    View view;
    // An absent label leaves its field null; the adapter's bindView uses birthDateLabelView being
    // null as its signal to skip all row labels.
    view = finder.findOptionalView(source, R.id.action_interview_person_name_label);
    target.nameLabelView = (TextView) view;
    view = finder.findOptionalView(source, R.id.action_interview_person_birth_label);
    target.birthDateLabelView = (TextView) view;
    view = finder.findOptionalView(source, R.id.action_interview_person_status_label);
    target.statusLabelView = (TextView) view;
    view = finder.findOptionalView(source, R.id.action_interview_person_action_label);
    target.actionLabelView = (TextView) view;
    // The string names the field in the message raised when this id is missing from the inflated
    // row.
    view = finder.findRequiredView(source, R.id.action_interview_person_name, "field 'personNameView'");
    target.personNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.action_interview_person_unit, "field 'personUnitNameView'");
    target.personUnitNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.action_interview_person_birth, "field 'birthDateView'");
    target.birthDateView = (TextView) view;
    view = finder.findRequiredView(source, R.id.action_interview_person_status, "field 'statusView'");
    target.statusView = (TextView) view;
    view = finder.findRequiredView(source, R.id.action_interview_person_action, "field 'actionView'");
    target.actionView = (TextView) view;
  }

  /**
   * Clears exactly the nine fields inject assigned, so the holder keeps no reference to the
   * released views.
   */
  public static void reset(ActionInterviewPersonAdapter.ViewHolder target) {
    target.nameLabelView = null;
    target.birthDateLabelView = null;
    target.statusLabelView = null;
    target.actionLabelView = null;
    target.personNameView = null;
    target.personUnitNameView = null;
    target.birthDateView = null;
    target.statusView = null;
    target.actionView = null;
  }
}
