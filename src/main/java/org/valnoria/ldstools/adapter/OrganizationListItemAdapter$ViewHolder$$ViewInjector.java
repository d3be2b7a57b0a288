/*
 * Binds an organization row holder's position label to text1 and its individual label to text2,
 * and reset sets both references back to null.
 */
package org.valnoria.ldstools.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class OrganizationListItemAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrganizationListItemAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView makes a row layout without either platform id fail at inject time rather
    // than leave a null label.
    view = finder.findRequiredView(source, android.R.id.text1, "field 'posName'");
    target.posName = (TextView) view;
    view = finder.findRequiredView(source, android.R.id.text2, "field 'indName'");
    target.indName = (TextView) view;
  }

  public static void reset(OrganizationListItemAdapter.ViewHolder target) {
    target.posName = null;
    target.indName = null;
  }
}
