/*
 * Lists members without callings for one gender as a sticky-header list fed by a Cursor loader.
 * The gender comes from the arguments that the activity's pager adapter sets. It is read before
 * loader 0 starts, because the loader is built with it. After each load the adapter is created
 * once or given the new cursor, and the saved row is reselected. The adapter is also told whether
 * the current unit from Prefs is a stake.
 */
package org.valnoria.ldstools.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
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
import org.valnoria.ldstools.adapter.MembersWithoutCallingsAdapter;
import org.valnoria.ldstools.domain.gender.Gender;
import org.valnoria.ldstools.domain.unit.UnitManager;
import org.valnoria.ldstools.loader.MembersWithoutCallingsListLoader;
import org.valnoria.ldstools.prefs.Prefs;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class MembersWithoutCallingsFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
	public static final String TAG = LDSTools.createTag(MembersWithoutCallingsFragment.class);
	public static final String ARG_GENDER = "ARG_GENDER";
	private static final String SAVE_STATE_LIST_POS = "LIST_POS";
	@Inject InternalIntents internalIntents;
	@Inject Prefs prefs;
	@Inject UnitManager unitManager;
	@InjectView(R.id.list) StickyListHeadersListView listView;

	private int currentPositionInList = 0;
	/**
	 * Replaced from the arguments in onActivityCreated; UNKNOWN is the page the activity titles
	 * with the all string.
	 */
	private Gender gender = Gender.UNKNOWN;
	private MembersWithoutCallingsAdapter listAdapter;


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

		// Must come before initLoader, which builds the loader from gender.
		gender = (Gender) getArguments().getSerializable(ARG_GENDER);

		if (savedState != null) {
			// Without saved state the list starts at row 0.
			currentPositionInList = savedState.getInt(SAVE_STATE_LIST_POS);
		}

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onListItemClick(position, id);
			}
		});

		getLoaderManager().initLoader(0, null, this);
	}


	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Stores the first visible row, so a restored fragment scrolls back there even if nothing
		// was tapped.
		outState.putInt(SAVE_STATE_LIST_POS, listView.getFirstVisiblePosition());
	}


	public void onListItemClick(int position, final long individualId) {
		// The cursor row id is passed on as the individual id.
		internalIntents.showIndividual(getActivity(), individualId);
		currentPositionInList = position;
	}


	@Override
	public Loader<Cursor> onCreateLoader(int loaderId, Bundle args) {
		return new MembersWithoutCallingsListLoader(LDSTools.getApplication(this), gender);
	}


	@Override
	public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
		if (listAdapter == null) {
			listAdapter = new MembersWithoutCallingsAdapter(getActivity(), cursor);
			listView.setAdapter(listAdapter);
		}
		else {
			listAdapter.changeCursor(cursor);
		}
		listView.setSelection(currentPositionInList);
		// Runs on every load, after the adapter exists, so the stake flag follows the unit current
		// at load time.
		listAdapter.setStakeView(unitManager.isStake(prefs.getCurrentUnitId()));
	}


	@Override
	public void onLoaderReset(Loader<Cursor> cursorLoader) {
		if (listAdapter != null) {
			// Releases the cursor; the adapter is kept and receives a fresh cursor in the next
			// onLoadFinished.
			listAdapter.changeCursor(null);
		}

	}
}
