/*
 * Binds the fragment's list view from an inflated view tree. inject finds R.id.list, stores it as
 * listView and routes item clicks to onListItemClick; reset clears the reference when the views
 * are released.
 */
package org.valnoria.ldstools.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import org.valnoria.ldstools.R;

public class DirectoryListFragment$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final DirectoryListFragment target, Object source) {
    View view;
    // Throws if the id is absent; the text names the field and the method in that error.
    view = finder.findRequiredView(source, R.id.list, "field 'listView' and method 'onListItemClick'");
    target.listView = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the position and the row id are forwarded; the parent view and the clicked row
          // view are dropped.
          target.onListItemClick(p2, p3);
        }
      });
  }

  public static void reset(DirectoryListFragment target) {
    target.listView = null;
  }
}
