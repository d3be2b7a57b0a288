/*
 * Shows one section of the members-moved-in report in a sticky-header list backed by a Cursor
 * loader. onActivityCreated reads the section argument, restores the saved scroll row, wires item
 * clicks and starts loader 0. Each finished load either creates the adapter or swaps in the new
 * cursor. It then scrolls to currentPositionInList and sets the stake-view flag from the current
 * unit.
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
import org.valnoria.ldstools.adapter.MembersMovedInAdapter;
import org.valnoria.ldstools.domain.membersmovedinview.MembersMovedInSection;
import org.valnoria.ldstools.domain.unit.UnitManager;
import org.valnoria.ldstools.loader.MembersMovedInListLoader;
import org.valnoria.ldstools.prefs.Prefs;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class MembersMovedInFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

    private static final String SAVE_STATE_LIST_POS = "LIST_POS";

    public static final String TAG = LDSTools.createTag(MembersMovedInFragment.class);
    /**
     * Argument key under which the hosting activity's pager adapter stores this page's
     * MembersMovedInSection.
     */
    public static final String ARG_REPORT_SECTION = "ARG_REPORT_SECTION";

    @Inject InternalIntents internalIntents;
    @Inject Prefs prefs;
    @Inject UnitManager unitManager;

    @InjectView(R.id.list) StickyListHeadersListView listView;

    private MembersMovedInAdapter listAdapter;
    /**
     * Row to scroll to after each load. It is restored from saved state, set on click, and reset
     * to 0 by onUnitChanged.
     */
    private int currentPositionInList = 0;
    /**
     * Replaced in onActivityCreated from the arguments; ALL holds only until then.
     */
    private MembersMovedInSection reportSection = MembersMovedInSection.ALL;

    // /////////////////////////////////////////////////////////////////////////////////////////////////
    // Fragment Lifecycle
    // /////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onActivityCreated and the loader callbacks read
        // internalIntents, prefs or unitManager.
        LDSTools.injectFragment(this);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.list_sticky_header, container, false);
        // Fills listView from the inflated view through MembersMovedInFragment$$ViewInjector.
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);
        // Needs arguments holding ARG_REPORT_SECTION, as the pager adapter supplies. reportSection
        // must be set before initLoader below, because onCreateLoader reads it.
        reportSection = (MembersMovedInSection) getArguments().getSerializable(ARG_REPORT_SECTION);

        if (savedState != null) {
            currentPositionInList = savedState.getInt(SAVE_STATE_LIST_POS);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int rawListPosition, long id) {
                onListItemClick(rawListPosition, id);

            }
        });

        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the first visible row, so a recreated fragment returns to that row rather than to
        // the last clicked one.
        int currentListPosition = listView.getFirstVisiblePosition();
        outState.putInt(SAVE_STATE_LIST_POS, currentListPosition);
    }

    // /////////////////////////////////////////////////////////////////////////////////////////////////
    // List
    // /////////////////////////////////////////////////////////////////////////////////////////////////

    public void onListItemClick(int rawListPosition, long viewModelListItemId) {
        // The row id from the click is passed to showIndividual as the individual's id.
        internalIntents.showIndividual(getActivity(), viewModelListItemId);
        currentPositionInList = rawListPosition;
    }

    // /////////////////////////////////////////////////////////////////////////////////////////////////
    // Database I/O
    // /////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new MembersMovedInListLoader(LDSTools.getApplication(this), reportSection);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
        // The first load creates and attaches the adapter; later loads only hand it the new
        // cursor.
        if (listAdapter == null) {
            listAdapter = new MembersMovedInAdapter(getActivity(), cursor);
            listView.setAdapter(listAdapter);
        } else {
            listAdapter.changeCursor(cursor);
        }
        // Runs after every load, so a clicked or restored position is reapplied once data is
        // present.
        listView.setSelection(currentPositionInList);
        listAdapter.setStakeView(unitManager.isStake(prefs.getCurrentUnitId()));
    }

    @Override
    public void onLoaderReset(Loader<Cursor> cursorLoader) {
        if (listAdapter != null) {
            // Drops the cursor reference, so the adapter stops reading from a cursor the loader is
            // releasing.
            listAdapter.changeCursor(null);
        }
    }

    // /////////////////////////////////////////////////////////////////////////////////////////////////
    // Listeners
    // /////////////////////////////////////////////////////////////////////////////////////////////////

    public void onUnitChanged() {
        // Scrolls back to the top, then restartLoader discards loader 0 and builds a new one
        // through onCreateLoader.
        currentPositionInList = 0;
        getLoaderManager().restartLoader(0, null, this);
    }

}
