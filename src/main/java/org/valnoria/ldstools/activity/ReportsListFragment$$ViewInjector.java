/*
 * Finds the required list view in the source, stores it on the fragment and sends row clicks to
 * the fragment's handler; reset clears the stored list reference.
 */
package org.valnoria.ldstools.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import org.valnoria.ldstools.R;

public class ReportsListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final org.valnoria.ldstools.activity.ReportsListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'listView' and method 'onListItemClick'");
    target.listView = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the clicked position is passed on; the other three click arguments are dropped.
          target.onListItemClick(p2);
        }
      });
  }

  public static void reset(org.valnoria.ldstools.activity.ReportsListFragment target) {
    target.listView = null;
  }
}
