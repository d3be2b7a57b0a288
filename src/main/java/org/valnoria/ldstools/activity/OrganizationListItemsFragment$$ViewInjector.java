/*
 * Binds the fragment's list view from an inflated layout and routes its item clicks to the
 * fragment; reset clears the list reference when the view goes away.
 */
package org.valnoria.ldstools.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import org.valnoria.ldstools.R;

public class OrganizationListItemsFragment$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final OrganizationListItemsFragment target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.list, "field 'listView' and method 'onListItemClick'");
		target.listView = (ListView) view;
		((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
				// Only the row position and the row id are forwarded; the parent and the clicked
				// view are dropped.
				target.onListItemClick(p2, p3);
			}
		});
	}

	public static void reset(OrganizationListItemsFragment target) {
		target.listView = null;
	}
}
