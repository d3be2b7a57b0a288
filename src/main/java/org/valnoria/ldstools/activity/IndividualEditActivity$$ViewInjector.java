/*
 * Wires the phone action bar's cancel and done views to the edit activity. inject looks up each
 * view by id in the given source and gives it a click listener that calls the matching method on
 * the target. reset is empty because no view references are kept on the target.
 */
package org.valnoria.ldstools.activity;

import android.view.View;

import butterknife.ButterKnife;

import org.valnoria.ldstools.R;

public class IndividualEditActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final org.valnoria.ldstools.activity.IndividualEditActivity target, Object source) {
    View view;
    // findRequiredView throws, naming the method it was wiring, if the id is missing, so the view
    // passed as source must contain both menu items.
    view = finder.findRequiredView(source, R.id.menu_item_cancel, "method 'onCancelClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onCancelClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.menu_item_done, "method 'onDoneClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onDoneClicked();
        }
      });
  }

  public static void reset(org.valnoria.ldstools.activity.IndividualEditActivity target) {
  }
}
