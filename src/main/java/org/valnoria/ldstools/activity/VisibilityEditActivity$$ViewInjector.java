package org.valnoria.ldstools.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.valnoria.ldstools.R;

/**
 * This code is generated using ButterKnife's code generator tool. Manual changes to this code will be replaced.
 */
public class VisibilityEditActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final org.valnoria.ldstools.activity.VisibilityEditActivity target, Object source) {
    View view;
    // A required view: a missing done view throws here instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.done, "field 'doneTextView'");
    target.doneTextView = (TextView) view;
    // The click is bound to the same done text view, as onDoneClicked's @OnClick(R.id.done) names.
    view = finder.findRequiredView(source, R.id.done, "method 'onDoneClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onDoneClicked();
        }
      });
  }

  public static void reset(org.valnoria.ldstools.activity.VisibilityEditActivity target) {
    // Only the field is cleared; the click listener stays on its view.
    target.doneTextView = null;
  }
}
