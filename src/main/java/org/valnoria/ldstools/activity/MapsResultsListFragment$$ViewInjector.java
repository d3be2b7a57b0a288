/*
 * Binds MapsResultsListFragment to its inflated layout. inject finds the required view with id
 * list, stores it in listView, and forwards each item click's position to onListItemClick; reset
 * clears the field again. Because findRequiredView is used, a layout without that id fails, and
 * the description string names the field and method involved.
 */
package org.valnoria.ldstools.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import org.valnoria.ldstools.R;

/**
 * A class calling methods to inject the annotated fields or methods in {@link org.valnoria.ldstools.activity.MapsResultsListFragment}.
 */
public class MapsResultsListFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final org.valnoria.ldstools.activity.MapsResultsListFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list, "field 'listView' and method 'onListItemClick'");
        target.listView = (android.widget.ListView) view;
        ((android.widget.AdapterView<?>) view).setOnItemClickListener(
                new android.widget.AdapterView.OnItemClickListener() {
                    @Override public void onItemClick(
                            android.widget.AdapterView<?> p0,
                            android.view.View p1,
                            int p2,
                            long p3
                    ) {
                        // Only the row position is passed on; the parent, the clicked view and the
                        // row id are dropped.
                        target.onListItemClick(p2);
                    }
                });
    }

    /**
     * Only the field is cleared; the click listener stays attached to the list view.
     */
    public static void reset(MapsResultsListFragment target) {
        target.listView = null;
    }
}
