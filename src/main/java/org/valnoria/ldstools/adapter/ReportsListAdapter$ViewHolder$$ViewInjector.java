/*
 * Binds the report row holder's single title label to the platform text1 view and clears it on
 * reset.
 */
package org.valnoria.ldstools.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ReportsListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ReportsListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, android.R.id.text1, "field 'titleView'");
    target.titleView = (TextView) view;
  }

  public static void reset(ReportsListAdapter.ViewHolder target) {
    target.titleView = null;
  }
}
