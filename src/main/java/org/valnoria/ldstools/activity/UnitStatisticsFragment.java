/*
 * Shows a list of unit statistics that a UnitStatisticsListLoader loads through the support
 * LoaderManager, and reloads it when a UnitChangedEvent arrives on the injected Otto bus. The
 * first visible row is kept in currentPositionInList. It is restored from saved state in
 * onActivityCreated, captured just before each reload, and reapplied when the loader delivers
 * data. The bus is injected in onCreate, so it is set before onResume registers the fragment.
 * Registration lasts only from onResume to onPause, so unit changes posted while paused do not
 * reach onUnitChanged.
 */
package org.valnoria.ldstools.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.adapter.UnitStatisticsAdapter;
import org.valnoria.ldstools.domain.unitstatistics.UnitStatisticViewItem;
import org.valnoria.ldstools.event.UnitChangedEvent;
import org.valnoria.ldstools.loader.UnitStatisticsListLoader;

public class UnitStatisticsFragment extends Fragment implements LoaderManager.LoaderCallbacks<List<UnitStatisticViewItem>> {

    public static final String TAG = LDSTools.createTag(UnitStatisticsFragment.class);
    private static final String SAVE_STATE_LIST_POS = "LIST_POS";

    @Inject
    Bus bus;

    private ListView listView;

    /**
     * Index of the first visible row to restore after a load; 0, the top, on a fresh start.
     */
    private int currentPositionInList = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject bus field; this must happen before onResume calls bus.register.
        LDSTools.injectFragment(this);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View v = inflater.inflate(R.layout.list_basic, container, false);
        listView = (ListView) v.findViewById(R.id.list);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);
        if (savedState != null) {
            // The restored position is only applied later in onLoadFinished, because the list has
            // no adapter yet.
            currentPositionInList = savedState.getInt(SAVE_STATE_LIST_POS);
        }
        // Id 0 is the only loader; initLoader reuses an existing loader with that id after a
        // configuration change, so already loaded data is delivered again instead of reloaded.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the live scroll position rather than currentPositionInList, which goes stale once
        // the user scrolls.
        outState.putInt(SAVE_STATE_LIST_POS, listView.getFirstVisiblePosition());
    }

    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Override
    public Loader<List<UnitStatisticViewItem>> onCreateLoader(int id, Bundle args) {
        return new UnitStatisticsListLoader(LDSTools.getApplication(this));
    }

    @Override
    public void onLoadFinished(Loader<List<UnitStatisticViewItem>> loader, List<UnitStatisticViewItem> dataList) {
        // A new adapter is built for every delivered list, replacing the previous one.
        final ArrayAdapter<UnitStatisticViewItem> listAdapter = new UnitStatisticsAdapter(getActivity(),
                dataList);
        listView.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
        // For example, if row 12 was first visible before a unit change, the reloaded list opens
        // at row 12.
        listView.setSelection(currentPositionInList);
    }

    @Override
    public void onLoaderReset(Loader<List<UnitStatisticViewItem>> loader) {
        if (loader instanceof UnitStatisticsListLoader) {
            final UnitStatisticsListLoader dataLoader = (UnitStatisticsListLoader) loader;
            // Lets the loader drop the list it holds when the loader manager resets it.
            dataLoader.resetData();
        }
    }

    @Subscribe
    public void onUnitChanged(UnitChangedEvent event) {
        // Captured before restartLoader so that onLoadFinished can return to this row after
        // reloading for the new unit.
        currentPositionInList = listView.getFirstVisiblePosition();
        // Unlike initLoader, restartLoader discards the current loader's data and starts a fresh
        // load under the same id 0.
        getLoaderManager().restartLoader(0, null, this);
    }
}
