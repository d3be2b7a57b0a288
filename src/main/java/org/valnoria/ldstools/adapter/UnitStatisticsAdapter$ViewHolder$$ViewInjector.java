/*
 * Fills a UnitStatisticsAdapter row holder by looking up its title, subtitle and count TextViews
 * by id through the ButterKnife Finder, and reset clears them. That adapter builds this holder for
 * both its header and standard layouts, so both layouts must contain text1, text2 and
 * list_view_item_count, or findRequiredView fails.
 */
package org.valnoria.ldstools.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.valnoria.ldstools.R;

public class UnitStatisticsAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final org.valnoria.ldstools.adapter.UnitStatisticsAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text1, "field 'titleTextView'");
    target.titleTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.text2, "field 'subTitleTextView'");
    target.subTitleTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_view_item_count, "field 'countTextView'");
    target.countTextView = (TextView) view;
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  public static void reset(org.valnoria.ldstools.adapter.UnitStatisticsAdapter.ViewHolder target) {
    target.titleTextView = null;
    target.subTitleTextView = null;
    target.countTextView = null;
  }
}
