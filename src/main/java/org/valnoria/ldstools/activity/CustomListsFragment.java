/*
 * Shows the user's custom lists through a cursor loader, with swipe-to-refresh and an optional
 * dual-pane mode. Resuming, a CustomListChangedEvent or a sync-completed event restarts loader 0.
 * onLoadFinished then swaps the cursor into the adapter, reselects the last position in dual-pane
 * mode and restores the scroll position. A tap either posts a CustomListItemSelectedEvent for the
 * other pane or opens the list through InternalIntents. Scroll and selection live in fields and
 * the saved bundle, and refreshRequested ties a swipe to the next sync result so only user
 * refreshes report failures.
 */
package org.valnoria.ldstools.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.adapter.CustomListsAdapter;
import org.valnoria.ldstools.api.LDSCustomListSync;
import org.valnoria.ldstools.event.CustomListChangedEvent;
import org.valnoria.ldstools.event.CustomListItemSelectedEvent;
import org.valnoria.ldstools.event.CustomListsUpdatedEvent;
import org.valnoria.ldstools.loader.CustomListsLoader;
import org.valnoria.ldstools.util.ColorsUtil;

/**
 * Fragment to display custom lists for the current user
 */
public class CustomListsFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Static logging tag for this class.
     */
    public static final String TAG = LDSTools.createTag(CustomListsFragment.class);

    private static final String SAVE_STATE_LIST_POS = "LIST_POS";
    private static final String SAVE_STATE_LIST_POS_OFFSET = "LIST_POS_OFFSET";
    private static final String SAVE_STATE_LAST_SELECTED_POS = "LIST_LAST_SELECTED_POS";

    @Inject
    ColorsUtil colorsUtil;
    @Inject
    InternalIntents internalIntents;
    @Inject
    LDSCustomListSync customListServices;
    @Inject
    Bus bus;

    @InjectView(R.id.refresh_list_layout)
    SwipeRefreshLayout refreshLayout;
    @InjectView(R.id.list)
    ListView listView;

    private CursorAdapter listAdapter;

    /**
     * Decided in setupDualFragmentView by whether the activity layout contains the items pane.
     */
    private boolean dualFragments = false;
    /**
     * Scroll position, pixel offset and last selection are shared by selectPosition,
     * onSaveInstanceState and onLoadFinished.
     */
    private int currentPositionInList = 0;
    private int currentPositionInListOffset = 0;
    private int lastSelectedPosition = 0;

    /**
     * Set by onRefresh and cleared by the next CustomListsUpdatedEvent, so a failed sync that was
     * not started by a swipe shows no toast.
     */
    private boolean refreshRequested = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LDSTools.injectFragment(this);

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.list_basic_refresh, container, false);
        ButterKnife.inject(this, v);

        refreshLayout.setOnRefreshListener(this);
        colorsUtil.setSwipeRefreshColors(refreshLayout);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedState) {
	    super.onActivityCreated(savedState);

        // Needs the activity's full view hierarchy, so it runs here rather than in onCreateView.
        setupDualFragmentView();

        if (savedState != null) {
            // Restore last state for checked position.
            currentPositionInList = savedState.getInt(SAVE_STATE_LIST_POS);
            currentPositionInListOffset = savedState.getInt(SAVE_STATE_LIST_POS_OFFSET);
            lastSelectedPosition = savedState.getInt(SAVE_STATE_LAST_SELECTED_POS);
        }

        // Initiate pull of latest custom list data
        customListServices.syncInBackground();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.custom_lists_menu, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case R.id.menu_item_custom_list_add: {
                internalIntents.newCustomList(getActivity());
                handled = true;
                break;
            }
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Subscribe
    public void onCustomListSyncCompleted(CustomListsUpdatedEvent event) {
        // The list is reloaded and the spinner stopped whether or not the sync succeeded.
        refreshList();
        refreshLayout.setRefreshing(false);

        if (refreshRequested) {
            refreshRequested = false;
            if (!event.isSuccess()) {
                Toast.makeText(getActivity(), R.string.error_refresh_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Subscribe
    public void onCustomListChanged(CustomListChangedEvent event) {
        refreshList();
    }

    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);

        // Events posted while paused are missed, so the list is reloaded on every resume.
        refreshList();
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    private void refreshList() {
        // restartLoader discards any previous loader with id 0 and runs a new query, unlike
        // initLoader, which would reuse old results.
        getLoaderManager().restartLoader(0, null, this);
    }

    private void setupDualFragmentView() {
        // Determine if we are running in a dual-pane layout
        dualFragments = getActivity().findViewById(R.id.custom_lists_items) != null;

        if (dualFragments) {
            // Single choice keeps the list shown in the other pane highlighted.
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listView.setBackgroundResource(R.drawable.listview_dual_background);
        } else {
            listView.setChoiceMode(ListView.CHOICE_MODE_NONE);
            listView.setBackgroundResource(0);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving both the first visible row and its top offset lets setSelectionFromTop restore
        // the exact scroll. For example, row 7 scrolled up by 20 pixels is saved as 7 and -20.
        outState.putInt(SAVE_STATE_LIST_POS, listView.getFirstVisiblePosition());
        View v = listView.getChildAt(0);
        outState.putInt(SAVE_STATE_LIST_POS_OFFSET, (v == null) ? 0 : v.getTop());
        outState.putInt(SAVE_STATE_LAST_SELECTED_POS, lastSelectedPosition);
    }

    @SuppressWarnings("unused")
    @OnItemClick(R.id.list)
    public void onListItemClick(int positionTapped, long idTapped) {
        selectPosition(positionTapped, idTapped, true);
    }

    private void selectPosition(int position, long id, boolean storeCurrentPos) {
        if (dualFragments) {
            listView.setItemChecked(position, true);
            // From onLoadFinished the id passed is -1, so the id of the row just checked is used
            // instead. If nothing is checked, -1 is what gets posted.
            id = getCheckedItemId(id);
            bus.post(new CustomListItemSelectedEvent(id));
        } else {
            internalIntents.showCustomList(getActivity(), id);
        }

        // onLoadFinished passes false so that automatic reselection does not overwrite the saved
        // scroll position.
        if (storeCurrentPos) {
            // Remember the currently selected list item so we can retrieve it when resuming
            currentPositionInList = listView.getFirstVisiblePosition();
            View v = listView.getChildAt(0);
            currentPositionInListOffset = (v == null) ? 0 : v.getTop();

            lastSelectedPosition = position;
        }
    }

    private long getCheckedItemId(long id) {
        // Use the checked item's id if there is one, otherwise the given id
        long[] ids = listView.getCheckItemIds();
        // In single-choice mode at most one id is checked, so the first entry is the selection.
        long finalId = (ids.length > 0) ? ids[0] : id;
        return finalId;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CustomListsLoader(LDSTools.getApplication(this));
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (listAdapter == null) {
            listAdapter = new CustomListsAdapter(getActivity(), cursor);
            listView.setAdapter(listAdapter);
        } else {
            listAdapter.changeCursor(cursor);
        }

        if (dualFragments) {
            int count = listAdapter.getCount();
            // If the list shrinks, the selection is clamped to the last row: with a last selection
            // of 4 and 3 rows, it becomes 2. An empty list leaves it unchanged.
            if (lastSelectedPosition >= count && count > 0) {
                lastSelectedPosition = count - 1;
            }
            selectPosition(lastSelectedPosition, -1, false);
        }

        // Scroll is restored after every load, because restarting the loader rebinds the adapter
        // data.
        listView.setSelectionFromTop(currentPositionInList, currentPositionInListOffset);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (listAdapter != null) {
            // Clearing the cursor lets the adapter close the old one before the loader releases
            // it.
            listAdapter.changeCursor(null);
        }
    }

    @Override
    public void onRefresh() {
        // Request refresh
        refreshRequested = true;
        // Uses the boolean overload with true, unlike the plain call made in onActivityCreated;
        // completion arrives through onCustomListSyncCompleted.
        customListServices.syncInBackground(true);
    }

}
