/*
 * Wires the section list's header views onto an ActionInterviewSectionAdapter.HeaderViewHolder
 * through the ButterKnife finder, and reset nulls them again. Both the sidebar and the title text
 * are required views.
 */
package org.valnoria.ldstools.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.valnoria.ldstools.R;

public class ActionInterviewSectionAdapter$HeaderViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActionInterviewSectionAdapter.HeaderViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview_header_sidebar, "field 'sideBarImageView'");
    target.sideBarImageView = view;
    view = finder.findRequiredView(source, R.id.list_view_header_name, "field 'text'");
    target.text = (TextView) view;
  }

  public static void reset(ActionInterviewSectionAdapter.HeaderViewHolder target) {
    target.sideBarImageView = null;
    target.text = null;
  }
}
