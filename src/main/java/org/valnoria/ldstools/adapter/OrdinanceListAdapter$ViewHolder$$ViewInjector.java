/*
 * Binds an ordinance row holder's name label to text1 and its date label to text2 of the row view,
 * and reset sets both references back to null.
 */
package org.valnoria.ldstools.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class OrdinanceListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrdinanceListAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView makes a row layout without text1 or text2 fail here instead of leaving a
    // null label for getView.
    view = finder.findRequiredView(source, android.R.id.text1, "field 'nameTextView'");
    target.nameTextView = (TextView) view;
    view = finder.findRequiredView(source, android.R.id.text2, "field 'dateTextView'");
    target.dateTextView = (TextView) view;
  }

  public static void reset(OrdinanceListAdapter.ViewHolder target) {
    target.nameTextView = null;
    target.dateTextView = null;
  }
}
