/*
 * Wires the single required section title view onto an ActionInterviewSectionAdapter.ViewHolder,
 * and reset sets that field back to null.
 */
package org.valnoria.ldstools.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.valnoria.ldstools.R;

public class ActionInterviewSectionAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActionInterviewSectionAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text1, "field 'sectionText'");
    target.sectionText = (TextView) view;
  }

  public static void reset(ActionInterviewSectionAdapter.ViewHolder target) {
    target.sectionText = null;
  }
}
