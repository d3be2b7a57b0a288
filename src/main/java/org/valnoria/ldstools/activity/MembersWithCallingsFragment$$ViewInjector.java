/*
 * Binds the fragment's sticky-header list view from an inflated layout, and clears that reference
 * again when reset is called.
 */
package org.valnoria.ldstools.activity;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Used by ButterKnife to inject the views annotated with InjectView.
 */
public class MembersWithCallingsFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, org.valnoria.ldstools.activity.MembersWithCallingsFragment target, Object source) {
        View view;
        // findRequiredView fails when the layout has no R.id.list, and the description names the
        // field in that failure.
        view = finder.findRequiredView(source, org.valnoria.ldstools.R.id.list, "field 'listView'");
        target.listView = (se.emilsjolander.stickylistheaders.StickyListHeadersListView) view;

    }

    public static void reset(org.valnoria.ldstools.activity.MembersWithCallingsFragment target) {
        // Drops the view reference so the fragment does not keep a destroyed view.
        target.listView = null;
    }
}
