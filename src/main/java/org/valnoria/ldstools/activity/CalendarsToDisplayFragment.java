package org.valnoria.ldstools.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.colorpicker.ColorPickerSwatch;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.adapter.CalendarsToDisplayListAdapter;
import org.valnoria.ldstools.dialog.CalendarColorPickerDialog;
import org.valnoria.ldstools.domain.calendar.Calendar;
import org.valnoria.ldstools.domain.calendar.CalendarManager;
import org.valnoria.ldstools.event.CalendarColorClickedEvent;
import org.valnoria.ldstools.event.CalendarItemCheckedEvent;
import org.valnoria.ldstools.event.SubscriptionsClickedEvent;
import org.valnoria.ldstools.event.UnitChangedEvent;
import org.valnoria.ldstools.loader.CalendarsToDisplayLoader;
import org.valnoria.ldstools.task.EditCalendarSubscriptionsTask;
import org.valnoria.ldstools.util.ColorsUtil;

/**
 * Lists the calendars for the selected unit, each with a checkbox and a color. Every change is
 * written through CalendarManager, and then loader 0 reloads the list from the database.
 */
public class CalendarsToDisplayFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

	@Inject
	CalendarManager calendarManager;
	@Inject
	ColorsUtil colorsUtil;
	@Inject
	Bus bus;
	@Inject
	Provider<EditCalendarSubscriptionsTask> editCalendarSubscriptionsProvider;
	/**
	 * Kept in a field so onSaveInstanceState can store it and onActivityCreated can restore it. It
	 * stays null until subscriptions are first shown or a saved task is restored.
	 */
	private EditCalendarSubscriptionsTask editCalendarSubscriptionsTask;
	@InjectView(R.id.list)
	ListView calendarListView;

	private CursorAdapter listAdapter;

	public static final String TAG = LDSTools.createTag(CalendarsToDisplayFragment.class);
	public static final int EDIT_SUBSCRIPTIONS = 10;
	/**
	 * Stays 0 until a UnitChangedEvent arrives. selectAll reads and saves against this id.
	 */
	private long selectedUnitId = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.list_basic, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // The injected fields are only filled from here on, so onCreateView cannot use them.
        LDSTools.injectFragment(this);

		setHasOptionsMenu(true);

		// restore the subscriptions task when the fragment is recreated
		if (savedInstanceState != null) {
			editCalendarSubscriptionsTask = EditCalendarSubscriptionsTask.restoreState(savedInstanceState, this);
		}

		calendarListView.setFastScrollEnabled(false);

		// Every forceLoad and getLoader call in this class looks up loader id 0, so changing the
		// id here means changing those calls too.
		getLoaderManager().initLoader(0, null, this);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.calendars_to_display_menu, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean success = true;
		switch (item.getItemId()) {
			case R.id.menu_calendar_subscriptions:
				showCalendarSubscriptions();
				break;

			case R.id.menu_calendars_select_all:
				selectAll();
				break;

			default:
				success = super.onOptionsItemSelected(item);
				break;
		}
		return success;
	}

    /**
     * Toggles between states. If every calendar of the unit is already selected, all are cleared;
     * otherwise all are selected.
     */
    public void selectAll() {
		// if everything is selected then unselect all; otherwise select everything
		if (calendarManager.findIsAllSelected(selectedUnitId)) {
			calendarManager.saveSelectNone(selectedUnitId);
		} else {
			calendarManager.saveSelectAll(selectedUnitId);
		}

		// do a forceLoad to reload the list from the database
		getLoaderManager().getLoader(0).forceLoad();
	}

	private void showCalendarSubscriptions() {
		// Gets a fresh task from the provider on every call, replacing any earlier one held in the
		// field.
		editCalendarSubscriptionsTask = editCalendarSubscriptionsProvider.get();
		editCalendarSubscriptionsTask.init(this, EDIT_SUBSCRIPTIONS);
		editCalendarSubscriptionsTask.execute();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Registered only while resumed, so bus events posted while paused never reach this
		// fragment.
		bus.register(this);

		// do a forceLoad to reload the list from the database
		getLoaderManager().getLoader(0).forceLoad();
	}

	@Override
	public void onPause() {
		super.onPause();
		bus.unregister(this);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		EditCalendarSubscriptionsTask.saveState(outState, editCalendarSubscriptionsTask);
	}

	// Begin LoaderCallbacks<Cursor> methods

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
		return new CalendarsToDisplayLoader(LDSTools.getApplication(this));
	}

	/**
	 * The cast holds because onCreateLoader only ever creates a CalendarsToDisplayLoader. Returns
	 * null if loader 0 has not been created yet.
	 */
	private CalendarsToDisplayLoader getLoader() {
		Loader<Cursor> loader = getLoaderManager().getLoader(0);
		return (CalendarsToDisplayLoader) loader;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
		// The Adapter is null if this is the first load.
		if (listAdapter == null) {
			listAdapter = new CalendarsToDisplayListAdapter(LDSTools.getApplication(this), getActivity(), cursor);
			calendarListView.setAdapter(listAdapter);
		} else {
			// changeCursor closes the previous cursor, so the adapter never keeps one that the
			// loader has replaced.
			listAdapter.changeCursor(cursor);
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> cursorLoader) {
		if (listAdapter != null) {
			// Drops the cursor the loader is about to release, so the list stops reading from it.
			listAdapter.changeCursor(null);
		}
	}

	/**
	 * Called when a calendar's checkbox is checked or unchecked.
	 *
	 * @param event contains the Calendar and a boolean of whether it is now checked or not
	 */
	@Subscribe
	public void onCalendarItemChecked(CalendarItemCheckedEvent event) {
		Calendar cal = event.getCalendar();
		cal.setDisplayed(event.isChecked());
		calendarManager.save(cal);

		// do a forceLoad to reload the list from the database
		getLoaderManager().getLoader(0).forceLoad();
	}

	/**
	 * Called when a calendar's color is clicked.
	 * <p/>
	 * Display the {@link CalendarColorPickerDialog} so the user can select a new color.
	 *
	 * @param event the calendar to change the color of
	 */
	@Subscribe
	public void onCalendarItemColorClicked(CalendarColorClickedEvent event) {
		final Calendar calendar = event.getCalendar();
		CalendarColorPickerDialog dialog = CalendarColorPickerDialog.newInstance(getActivity(), colorsUtil, calendar);
		dialog.setOnColorSelectedListener(new ColorPickerSwatch.OnColorSelectedListener() {
			@Override
			public void onColorSelected(int intColor) {
				// Runs only when the user picks a color; closing the dialog without a pick saves
				// nothing.
				saveCalendarColor(calendar, intColor);
			}
		});
		dialog.show(getFragmentManager(), TAG);
	}

	/**
	 * Called when the unit is changed.
	 * <p/>
	 * Reload the list from the database.
	 */
	@Subscribe
	public void onUnitChanged(UnitChangedEvent event) {
		// Stored even when no loader exists yet, so selectAll still acts on the new unit.
		selectedUnitId = event.getUnitId();
		CalendarsToDisplayLoader loader = getLoader();
		if (loader != null) {
			// The unit id must be set before forceLoad so that the reload queries the new unit.
			loader.setUnitId(event.getUnitId());
			loader.forceLoad();
		}
	}

	/**
	 * Called when subscriptions are clicked.
	 */
	@Subscribe
	public void onSubscriptionsClicked(SubscriptionsClickedEvent event) {
		showCalendarSubscriptions();
	}

	/**
	 * Save the calendar color to the database and force the loader to load to refresh the list.
	 *
	 * @param calendar calendar to save
	 * @param intColor color as an int
	 */
	private void saveCalendarColor(Calendar calendar, int intColor) {
		// The picker's int color is converted with ColorsUtil before it is saved, and the false
		// flag is passed through unchanged.
		calendar.setColor(colorsUtil.intToRgb(intColor, false));
		calendarManager.save(calendar);

		// do a forceLoad to reload the list from the database
		getLoaderManager().getLoader(0).forceLoad();
	}

}
