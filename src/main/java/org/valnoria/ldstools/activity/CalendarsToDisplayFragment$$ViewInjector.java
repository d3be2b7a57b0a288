/*
 * Binds the fragment's calendarListView to the R.id.list view found in source, and reset clears
 * it; findRequiredView fails, naming the field, if that view is missing.
 */
package org.valnoria.ldstools.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import org.valnoria.ldstools.R;

/**
 * View injector for the CalendarsToDisplayFragment.
 */
public class CalendarsToDisplayFragment$$ViewInjector {

    public static void inject(final ButterKnife.Finder finder, final CalendarsToDisplayFragment target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.list, "field 'calendarListView'");
		target.calendarListView = (ListView) view;
	}

	public static void reset(CalendarsToDisplayFragment target) {
		target.calendarListView = null;
	}
}
