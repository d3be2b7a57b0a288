/*
 * Binds the fragment's listView to the R.id.list view inside source, and reset clears that
 * reference again. ButterKnife calls these when the fragment injects its views.
 */
package org.valnoria.ldstools.activity;

import android.view.View;

import butterknife.ButterKnife;

import org.valnoria.ldstools.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class BirthdayByDateFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final org.valnoria.ldstools.activity.BirthdayByDateFragment target, Object source) {
    View view;
    // A required lookup fails when the view is absent, and the quoted field name appears in that
    // error.
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = (StickyListHeadersListView) view;
  }

  public static void reset(org.valnoria.ldstools.activity.BirthdayByDateFragment target) {
    target.listView = null;
  }
}
