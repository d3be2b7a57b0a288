/*
 * Lists the action-interview sections from a cursor loader and opens a section either in a sibling
 * items fragment on the same screen (dual mode) or on a separate screen. The lifecycle sets the
 * order: onCreate injects, onCreateView binds the list, and onActivityCreated detects dual mode
 * before it attaches the click handler and starts loader 0, whose results build or refresh the
 * adapter. currentPositionInList is shared by clicks, saved state, load completion and unit
 * changes. While resumed, a bus event for a unit change restarts the loader, and each click posts
 * an analytics screen event.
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
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.adapter.ActionInterviewSectionAdapter;
import org.valnoria.ldstools.domain.actioninterviewsectiontype.ActionInterviewSectionType;
import org.valnoria.ldstools.event.LDSAnalyticScreenEvent;
import org.valnoria.ldstools.event.UnitChangedEvent;
import org.valnoria.ldstools.loader.ActionInterviewSectionLoader;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ActionInterviewSectionsFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
	public final static String TAG = LDSTools.createTag(ActionInterviewSectionsFragment.class);

	/**
	 * Bundle key for the list position: the last clicked row in dual mode, otherwise the first
	 * visible row.
	 */
	private static final String SAVE_STATE_LIST_POS = "LIST_POS";

	@InjectView(R.id.list)StickyListHeadersListView listView;
	private ActionInterviewSectionAdapter listAdapter;
	@Inject Bus bus;
	@Inject InternalIntents internalIntents;

	/**
	 * True when the activity layout contains the items container; it decides the click behaviour,
	 * the choice mode and which position is saved.
	 */
	private boolean dualFragments = false;
	private int currentPositionInList = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LDSTools.injectFragment(this);

		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View v = inflater.inflate(R.layout.list_sticky_header, container, false);
		ButterKnife.inject(this,v);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedState) {
		super.onActivityCreated(savedState);

		if (savedState != null) {
			// The restored position lets onLoadFinished scroll back and, in dual mode, show the
			// same section again.
			currentPositionInList = savedState.getInt(SAVE_STATE_LIST_POS, 0);
		}

		// Determine if in dual fragment mode.
		// This decides how to choose and display the section items.
		setupDualFragmentView();

		// Setup list
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onListItemClick(position,id);
			}
		});

		// Prepare the loader.  Either re-connect with an existing one,
		// or start a new one.
		getLoaderManager().initLoader(0, null, this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registered only between onResume and onPause, so onUnitChanged runs only while the
		// fragment is resumed.
		bus.register(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		bus.unregister(this);
	}

	private void setupDualFragmentView(){
		// The lookup needs the activity's view hierarchy to exist, which is why this runs from
		// onActivityCreated and not onCreate.
		dualFragments = getActivity().findViewById(R.id.action_interview_section_items_layout) != null;

		if (dualFragments){
			// Single choice keeps the clicked row checked, so getCheckedItemId can read its id
			// back.
			listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			listView.setBackgroundResource(R.drawable.listview_dual_background);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		if (dualFragments) {
			outState.putInt(SAVE_STATE_LIST_POS, currentPositionInList);
		}else{
			outState.putInt(SAVE_STATE_LIST_POS, listView.getFirstVisiblePosition());
		}
	}

	/**
	 * The row id is used as an ordinal of ActionInterviewSectionType, so with id 2 the section is
	 * values()[2]; an id outside 0 to values().length-1 throws ArrayIndexOutOfBoundsException. In
	 * dual mode the checked row's id is preferred, because onLoadFinished passes -1 as the id.
	 */
	public void onListItemClick(int position, long id) {
		if (dualFragments){
			listView.setItemChecked(position, true);

			long itemId = getCheckedItemId(id);
			ActionInterviewSectionType sectionType = ActionInterviewSectionType.values()[(int)itemId];

			logActionInterviewSection(sectionType);

			// In dual mode this fragment must be present in the layout, or the call on f throws a
			// NullPointerException.
			ActionInterviewSectionItemsFragment f = (ActionInterviewSectionItemsFragment)getFragmentManager().findFragmentById(R.id.action_interview_section_items_frag);
			f.loadSectionItems(sectionType.ordinal());
		}else{
			ActionInterviewSectionType sectionType = ActionInterviewSectionType.values()[(int)id];

			logActionInterviewSection(sectionType);

			internalIntents.showActionInterviewSectionItems(getActivity(),sectionType);
		}

		// Stored after handling, so saved state and the next load return to this row.
		currentPositionInList = position;
	}

	private void logActionInterviewSection(ActionInterviewSectionType sectionType){
		// A section type with no case here posts no analytics event.
		switch (sectionType){
			case CHILDREN_APPROACHING_BAPTISM:
				bus.post(new LDSAnalyticScreenEvent("Children Approaching Age"));
				break;
			case UNBAPTIZED_MEMBERS:
				bus.post(new LDSAnalyticScreenEvent("Unbaptized Members"));
				break;
			case BAPTIZED_NOT_CONFIRMED:
				bus.post(new LDSAnalyticScreenEvent("Baptized Not Confirmed"));
				break;
			case BISHOP_YOUTH_INTERVIEW:
				bus.post(new LDSAnalyticScreenEvent("Bishop Youth Interview"));
				break;
			case COUNSELOR_YOUTH_INTERVIEW:
				bus.post(new LDSAnalyticScreenEvent("Counselor Youth Interview"));
				break;
			case YSA_INTERVIEW:
				bus.post(new LDSAnalyticScreenEvent("YSA Interview"));
				break;
			case OVERDUE_AARONIC_ORDINATIONS:
				bus.post(new LDSAnalyticScreenEvent("Overdue Aaronic Priesthood"));
				break;
			case YM_APPROACHING_MISSION:
				bus.post(new LDSAnalyticScreenEvent("YM Approaching Mission"));
				break;
			case MEN_NO_MISSION:
				bus.post(new LDSAnalyticScreenEvent("Men Not Served Mission"));
				break;
			case POTENTIAL_MISSIONARY_COUPLE:
				bus.post(new LDSAnalyticScreenEvent("Potential Missionary Couples"));
				break;
		}
	}

	private long getCheckedItemId(long defaultId) {
		long itemId = defaultId;
		// The checked state lives on the wrapped ListView, and single-choice mode yields at most
		// one checked id; with none, the passed id is returned.
		long[] ids = listView.getWrappedList().getCheckedItemIds();
		if (ids.length > 0){
			itemId = ids[0];
		}
		return itemId;
	}


	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		return new ActionInterviewSectionLoader(LDSTools.getApplication(this));
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		// The adapter is created on the first load only, and later loads just swap the cursor.
		if (listAdapter == null) {
			listAdapter = new ActionInterviewSectionAdapter(getActivity(), data, dualFragments);
			listView.setAdapter(listAdapter);
		}else{
			listAdapter.changeCursor(data);
		}

		if (dualFragments) {
			// Re-selects the remembered row so the items pane shows a section without a tap; for
			// example, restored position 3 checks row 3 and loads that row's section.
			onListItemClick(currentPositionInList,-1);
		}

		listView.setSelection(currentPositionInList);
	}

	public void onLoaderReset(Loader<Cursor> loader) {
		// Drops the cursor the loader is releasing, so the adapter no longer reads it.
		if (listAdapter!=null)
			listAdapter.changeCursor(null);
	}


	@Subscribe
	public void onUnitChanged(UnitChangedEvent unitChangedEvent){
		// Records the scroll position before restartLoader drops the old loader, so the reloaded
		// list scrolls back to the same row.
		this.currentPositionInList = listView.getFirstVisiblePosition();
		getLoaderManager().restartLoader(0,null,this);
	}

}
