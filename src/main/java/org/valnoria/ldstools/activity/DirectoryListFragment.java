/*
 * Shows the directory as a searchable list backed by loader 0. onCreate injects the fields,
 * onCreateView binds the views, and onActivityCreated picks single or dual pane and restores the
 * scroll position, selection and search text. onResume registers on the bus and restarts the
 * loader when the directory list preference has changed. Unit changes and search edits restart the
 * same loader, and onLoadFinished swaps the cursor in, reselects in dual pane and restores the
 * scroll position. A selection is posted as an event in dual pane; otherwise it opens the
 * individual screen.
 */
package org.valnoria.ldstools.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.CursorAdapter;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.adapter.DirectoryListAdapter;
import org.valnoria.ldstools.event.DirectoryItemSelectedEvent;
import org.valnoria.ldstools.event.LDSAnalyticEvent;
import org.valnoria.ldstools.event.UnitChangedEvent;
import org.valnoria.ldstools.loader.DirectoryListLoader;
import org.valnoria.ldstools.prefs.DirectoryListPref;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.SyncUtil;

/**
 * List view of the Directory
 */
public class DirectoryListFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>, SearchView.OnQueryTextListener {

    public static final String TAG = LDSTools.createTag(DirectoryListFragment.class);
    /**
     * Key for the query in the loader's argument bundle, read in onCreateLoader.
     */
    public static final String SEARCH_ARG = "SEARCH_TEXT";

    private static final String SAVE_STATE_LIST_POS = "LIST_POS";
    private static final String SAVE_STATE_LIST_POS_OFFSET = "LIST_POS_OFFSET";
    private static final String SAVE_STATE_LAST_SELECTED_POS = "LIST_LAST_SELECTED_POS";
    /**
     * Same text as SEARCH_ARG, but used only in the saved-state bundle, which is separate from the
     * loader arguments.
     */
    private static final String SAVE_STATE_SEARCH_TEXT = "SEARCH_TEXT";
    @Inject
    SyncUtil syncUtil;
    @Inject
    InternalIntents internalIntents;
    @Inject
    Bus bus;
    @Inject
    Prefs prefs;
    @InjectView(R.id.list)
    ListView listView;
    /**
     * True when the activity layout also holds the individual detail view; set in
     * setupDualFragmentView.
     */
    private boolean dualFragments = false;
    /**
     * The first visible row and its pixel top offset, reapplied by setSelectionFromTop after each
     * load.
     */
    private int currentPositionInList = 0;
    private int currentPositionInListOffset = 0;
    /**
     * Row that is checked again after each load in dual-pane mode.
     */
    private int lastSelectedPosition = 0;
    private CursorAdapter listAdapter;
    /**
     * Set when the search view is expanded to restore saved text, and cleared once the first empty
     * query has been undone.
     */
    private boolean restoreSearch = false;
    private SearchView searchView;
    /**
     * Current query; it becomes null when the search view collapses, because updateSearch(null)
     * stores it.
     */
    private String searchText = "";
    /**
     * Compared by reference with the value from prefs to spot a change.
     */
    private DirectoryListPref currentDirectoryListPref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The injected fields are used from onActivityCreated onwards, so this call must come
        // before those callbacks.
        LDSTools.injectFragment(this);

        // Without this, onCreateOptionsMenu is not called and the search item is never set up.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.list_basic, container, false);
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);

        // Pane detection needs the activity's view tree, so it happens here rather than in
        // onCreateView.
        setupDualFragmentView();

        // Saved state is ignored while a sync is active, so the list starts at the top with an
        // empty search.
        if (!syncUtil.isSyncActive() && savedState != null) {
            currentPositionInList = savedState.getInt(SAVE_STATE_LIST_POS);
            currentPositionInListOffset = savedState.getInt(SAVE_STATE_LIST_POS_OFFSET);
            lastSelectedPosition = savedState.getInt(SAVE_STATE_LAST_SELECTED_POS);
            searchText = savedState.getString(SAVE_STATE_SEARCH_TEXT);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        bus.register(this);

        // if the directory list changes, restart the loader to apply the new list
        DirectoryListPref directoryListPref = prefs.getDirectoryListPref();
        // On the first resume the saved value is null, so the loader always starts; after that it
        // restarts only when prefs returns a different object. The null arguments mean no search
        // query is applied.
        if (currentDirectoryListPref == null || currentDirectoryListPref != directoryListPref) {
            currentDirectoryListPref = directoryListPref;
            getLoaderManager().restartLoader(0, null, this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with the register call in onResume, so unit change events arrive only while the
        // fragment is resumed.
        bus.unregister(this);
    }

    private void setupDualFragmentView() {
        dualFragments = getActivity().findViewById(R.id.directory_individual) != null;
        if (dualFragments) {
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listView.setBackgroundResource(R.drawable.listview_dual_background);
        } else {
            listView.setChoiceMode(ListView.CHOICE_MODE_NONE);
            // Resource 0 removes any background.
            listView.setBackgroundResource(0);
        }
    }

    private void resetPositionSelection() {
        currentPositionInList = 0;
        currentPositionInListOffset = 0;
        lastSelectedPosition = 0;
    }

    @Subscribe
    public void onUnitChanged(UnitChangedEvent event) {
        // reset the selections
        resetPositionSelection();
        getLoaderManager().restartLoader(0, null, this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // store the real last position so that when the list is re-created the position is correct
        outState.putInt(SAVE_STATE_LIST_POS, listView.getFirstVisiblePosition());
        View v = listView.getChildAt(0);
        // With no visible rows there is no child, so the offset is 0.
        outState.putInt(SAVE_STATE_LIST_POS_OFFSET, (v == null) ? 0 : v.getTop());

        outState.putInt(SAVE_STATE_LAST_SELECTED_POS, lastSelectedPosition);

        outState.putString(SAVE_STATE_SEARCH_TEXT, searchText);
    }

    @OnItemClick(R.id.list)
    public void onListItemClick(int position, long id) {
        // A user click passes true so that the scroll position and the clicked row are remembered.
        selectPosition(position, id, true);
    }

    private void selectPosition(int position, long id, boolean storeCurrentPos) {
        if (dualFragments) {
            // indicate which item has been selected
            listView.setItemChecked(position, true);
            // After a load the caller passes -1, so the real row id is read from the checked item;
            // if nothing is checked, the given id is posted unchanged.
            id = getCheckedItemId(id);
            bus.post(new DirectoryItemSelectedEvent(id));
        } else {
            internalIntents.showIndividual(getActivity(), id);
        }

        if (storeCurrentPos) {
            // store the real last position so that when the list is re-created the position is correct
            currentPositionInList = listView.getFirstVisiblePosition();
            View v = listView.getChildAt(0);
            currentPositionInListOffset = (v == null) ? 0 : v.getTop();

            lastSelectedPosition = position;
        }
    }

    private long getCheckedItemId(long defaultId) {
        long[] ids = listView.getCheckedItemIds();
        // Single choice mode leaves at most one id checked, so the first id is the selection.
        return ids.length > 0 ? ids[0] : defaultId;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.directory_menu, menu);

        setupSearchMenuItem(menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    private void setupSearchMenuItem(Menu menu) {
        // Skipped while the fragment is not attached, since getString and the listeners need its
        // activity.
        if (isAdded()) {
            final MenuItem searchItem = menu.findItem(R.id.menu_item_directory_search);
            searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
            searchView.setQueryHint(getString(R.string.menu_search_directory));
            searchView.setOnQueryTextListener(this);
            MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem menuItem) {
                    bus.post(new LDSAnalyticEvent("Search Directory"));
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                    // Collapsing clears the search: a null query is stored and the loader restarts
                    // without a filter.
                    updateSearch(null);
                    return true;
                }
            });
            // Saved text from a previous instance brings the search view back open.
            if (searchText != null && !searchText.isEmpty()) {
                restoreSearch = true;
                // this action activates the SearchView and starts sending search events to this.onQueryTextChange - this can temporarily clear the search string
                MenuItemCompat.expandActionView(searchItem);
            }
        }
    }

    private boolean restoreSearchText(final String query) {
        boolean restored = false;
        // The restored search text can get erased by the first onQueryTextChange call.
        // Try to catch this and restore the search text.
        if (restoreSearch && query.isEmpty() && searchText != null && !searchText.isEmpty()) {
            searchView.post(new Runnable() {
                @Override
                public void run() {
                    searchView.setQuery(searchText, false);
                }
            });
            restoreSearch = false;
            restored = true;
        }
        return restored;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Null arguments, as passed on resume or on a unit change, or a missing key both give a
        // null query.
        return new DirectoryListLoader(LDSTools.getApplication(this), args == null ? null : args.getString(SEARCH_ARG));
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // The adapter is made on the first load; later loads swap in the new cursor and
        // CursorAdapter.changeCursor closes the old one.
        if (null == listAdapter) {
            listAdapter = new DirectoryListAdapter(getActivity(), cursor);
            listView.setAdapter(listAdapter);
        } else {
            listAdapter.changeCursor(cursor);
        }

        if (dualFragments) {
            // The id is unknown here, so -1 is passed, and false keeps the restored positions from
            // being overwritten by the current scroll.
            selectPosition(lastSelectedPosition, -1L, false);
        }

        // set position in the listview to previous
        listView.setSelectionFromTop(currentPositionInList, currentPositionInListOffset);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> cursorLoader) {
        if (null != listAdapter) {
            // Drops the adapter's cursor, because the loader is releasing its data.
            listAdapter.changeCursor(null);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return updateSearch(query);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // When the text was just restored, the empty query is neither stored nor searched and
        // false is returned.
        return !restoreSearchText(query) && updateSearch(query);
    }

    private boolean updateSearch(String query) {
        // Stored so that onSaveInstanceState can keep it across re-creation.
        searchText = query;

        Bundle args = new Bundle();
        args.putString(SEARCH_ARG, query);

        getLoaderManager().restartLoader(0, args, this);

        return true;
    }

}
