/*
 * Binds the fragment's listView to the view with id list inside source; reset sets it back to
 * null.
 */
package org.valnoria.ldstools.activity;

import android.view.View;

import butterknife.ButterKnife;

import org.valnoria.ldstools.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class MembersMovedInFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MembersMovedInFragment target, Object source) {
    View view;
    // findRequiredView fails with this field description when the layout has no view with that id.
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = (StickyListHeadersListView) view;
  }

  public static void reset(MembersMovedInFragment target) {
    target.listView = null;
  }
}
