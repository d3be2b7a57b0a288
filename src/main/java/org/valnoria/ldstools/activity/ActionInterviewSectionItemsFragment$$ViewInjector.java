/*
 * Binds and unbinds the fragment's list view: inject looks up the required R.id.list view in the
 * source and casts it to StickyListHeadersListView, and reset sets the field back to null.
 */
package org.valnoria.ldstools.activity;

import android.view.View;

import butterknife.ButterKnife;

import org.valnoria.ldstools.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ActionInterviewSectionItemsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final org.valnoria.ldstools.activity.ActionInterviewSectionItemsFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = (StickyListHeadersListView) view;
  }

  public static void reset(org.valnoria.ldstools.activity.ActionInterviewSectionItemsFragment target) {
    target.listView = null;
  }
}
