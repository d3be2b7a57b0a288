/*
 * Shows one section of the members-with-callings report as a sticky-header list loaded from a
 * Cursor. onCreate injects dependencies, and onCreateView binds the list. onActivityCreated reads
 * the section from the arguments, restores the saved scroll row, wires clicks and starts loader 0.
 * The loader callbacks create the adapter on the first load and swap cursors on later loads,
 * reapplying the remembered row each time. A tap opens that individual and remembers the tapped
 * row.
 */
package org.valnoria.ldstools.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import javax.inject.Inject;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.adapter.MembersWithCallingsAdapter;
import org.valnoria.ldstools.domain.memberswithcallingsview.MembersWithCallingsSection;
import org.valnoria.ldstools.loader.MembersWithCallingsListLoader;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class MembersWithCallingsFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
	public static final String TAG = LDSTools.createTag(MembersWithCallingsFragment.class);
	/**
	 * Argument key for the MembersWithCallingsSection to show; onActivityCreated casts the value
	 * without a null check.
	 */
	public static final String ARG_REPORT_SECTION = "ARG_REPORT_SECTION";
	private static final String SAVE_STATE_LIST_POS = "LIST_POS";
	@Inject InternalIntents internalIntents;
	@InjectView(R.id.list) StickyListHeadersListView listView;

	/**
	 * Row to scroll to after each load, taken from saved state or from the last tap.
	 */
	private int currentPositionInList = 0;
	/**
	 * Used only until onActivityCreated replaces it with the argument, which happens before the
	 * loader is created.
	 */
	private MembersWithCallingsSection reportSection = MembersWithCallingsSection.ORGANIZATION;
	private CursorAdapter listAdapter;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LDSTools.injectFragment(this);
		setHasOptionsMenu(true);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View view = inflater.inflate(R.layout.list_sticky_header, container, false);
		ButterKnife.inject(this, view);
		return view;
	}


	@Override
	public void onActivityCreated(Bundle savedState) {
		super.onActivityCreated(savedState);

		// Must come before initLoader below, because onCreateLoader builds the loader from
		// reportSection.
		reportSection = (MembersWithCallingsSection) getArguments().getSerializable(ARG_REPORT_SECTION);

		if (savedState != null) {
			currentPositionInList = savedState.getInt(SAVE_STATE_LIST_POS);
		}

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onListItemClick(position, id);
			}
		});

		// initLoader reuses an existing loader with id 0 across configuration changes instead of
		// creating a new one.
		getLoaderManager().initLoader(0, null, this);
	}


	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Saves the first visible row, not currentPositionInList, so the scroll position survives
		// even when nothing was tapped.
		outState.putInt(SAVE_STATE_LIST_POS, listView.getFirstVisiblePosition());
	}


	public void onListItemClick(int position, long id) {
		// The cursor row id is passed on as the individual id.
		internalIntents.showIndividual(getActivity(), id);
		currentPositionInList = position;
	}


	@Override
	public Loader<Cursor> onCreateLoader(int loaderId, Bundle args) {
		return new MembersWithCallingsListLoader(LDSTools.getApplication(this), reportSection);
	}


	@Override
	public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
		// Builds the adapter on the first load only; the cast needs createAdapter to return an
		// adapter that also implements StickyListHeadersAdapter.
		if (listAdapter == null) {
			listAdapter = MembersWithCallingsAdapter.createAdapter(getActivity(), cursor, reportSection);
			listView.setAdapter((StickyListHeadersAdapter) listAdapter);
		}
		else {
			// changeCursor closes the previous cursor after swapping in the new one.
			listAdapter.changeCursor(cursor);
		}
		// Runs after both branches, so a saved row of 12 scrolls back to row 12 once the data is
		// in.
		listView.setSelection(currentPositionInList);
	}


	@Override
	public void onLoaderReset(Loader<Cursor> cursorLoader) {
		if (listAdapter != null) {
			// Detaches the cursor the loader is about to release, but keeps the adapter for the
			// next load.
			listAdapter.changeCursor(null);
		}
	}
}
