/*
 * Fills a TempleRecommendStatusAdapter row holder by looking up its three TextViews by id through
 * the ButterKnife Finder, and reset clears them again. The inflated row layout must contain text1,
 * text2 and list_view_item_unit_subtitle, or findRequiredView fails.
 */
package org.valnoria.ldstools.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.valnoria.ldstools.R;

public class TempleRecommendStatusAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final org.valnoria.ldstools.adapter.TempleRecommendStatusAdapter.ViewHolder target, Object source) {
    View view;
    // The quoted field name is used only to describe a missing view in the resulting error.
    view = finder.findRequiredView(source, R.id.text1, "field 'titleLabelView'");
    target.titleLabelView = (TextView) view;
    view = finder.findRequiredView(source, R.id.text2, "field 'subtitleLabelView'");
    target.subtitleLabelView = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_view_item_unit_subtitle, "field 'unitSubtitleLabelView'");
    target.unitSubtitleLabelView = (TextView) view;
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  public static void reset(org.valnoria.ldstools.adapter.TempleRecommendStatusAdapter.ViewHolder target) {
    target.titleLabelView = null;
    target.subtitleLabelView = null;
    target.unitSubtitleLabelView = null;
  }
}
