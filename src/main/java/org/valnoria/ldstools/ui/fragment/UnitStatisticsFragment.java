package org.valnoria.ldstools.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.devbrackets.android.recyclerext.adapter.viewholder.ClickableViewHolder;

import java.util.List;

import javax.inject.Inject;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.domain.ldsunit.LdsUnit;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager;
import org.valnoria.ldstools.domain.types.UnitStatisticType;
import org.valnoria.ldstools.domain.unitstatistics.UnitStatisticViewItem;
import org.valnoria.ldstools.event.UnitChangedEvent;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.ui.adapter.UnitStatisticsAdapter;
import org.valnoria.ldstools.ui.loader.UnitStatisticsListLoader;

import pocketknife.PocketKnife;
import pocketknife.SaveState;

/**
 * Lists statistics for the current unit. Endowment statistics can only be opened when the user has
 * leader access to that unit.
 */
public class UnitStatisticsFragment extends LDSToolsFragment implements
        LoaderManager.LoaderCallbacks<List<UnitStatisticViewItem>>,
        ClickableViewHolder.OnClickListener {

    @Inject
    InternalIntents internalIntents;
    @Inject
    LdsUnitManager unitManager;
    @Inject
    Prefs prefs;
    @Inject
    LeaderReportManager leaderReportManager;

    @BindView
    TextView unitIdTextView;
    @BindView
    TextView unitNameTextView;
    @BindView
    RecyclerView recyclerView;

    private UnitStatisticsAdapter adapter;
    /**
     * Saved across recreation so the access check is not run again after a configuration change.
     */
    @SaveState
    boolean hasLeaderAccessForUnit = false;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_unit_statistic;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.get().inject(this);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The access check only runs on a fresh start. On recreation, restoreInstanceState sets
        // the saved value instead. onUnitChanged redoes the check when it switches units.
        if (savedInstanceState == null) {
            LdsUnit leaderUnit = unitManager.findByRowId(prefs.getCurrentUnitId());
            hasLeaderAccessForUnit = leaderReportManager.hasLeaderAccessForUnit(leaderUnit);
        }
        // Does nothing when savedInstanceState is null, so the freshly computed value is kept.
        PocketKnife.restoreInstanceState(this, savedInstanceState);

        populateReportHeader(prefs.getCurrentUnitId());
        setupRecyclerView();

        // Loader id 0 is reused by restartLoader in onUnitChanged.
        getLoaderManager().initLoader(0, null, this);
    }

    private void populateReportHeader(long unitId) {
        String unitName = unitManager.findNameByUnitId(unitId);
        unitNameTextView.setText(unitName);

        unitIdTextView.setText(Long.toString(unitId));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        PocketKnife.saveInstanceState(this, outState);
    }

    private void setupRecyclerView() {
        adapter = new UnitStatisticsAdapter(getContext());
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public Loader<List<UnitStatisticViewItem>> onCreateLoader(int id, Bundle args) {
        return new UnitStatisticsListLoader(getActivity());
    }

    @Override
    public void onLoadFinished(Loader<List<UnitStatisticViewItem>> loader, List<UnitStatisticViewItem> data) {
        // Replaces the whole list on every load, which leaves no stale rows behind after a unit
        // change.
        adapter.clear();
        adapter.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoaderReset(Loader<List<UnitStatisticViewItem>> loader) {
        // The cast is guarded, so only the statistics loader has its data reset.
        if (loader instanceof UnitStatisticsListLoader) {
            UnitStatisticsListLoader statisticsLoader = (UnitStatisticsListLoader) loader;
            statisticsLoader.resetData();
        }
    }

    @Override
    protected void onUnitChanged(UnitChangedEvent unitChangedEvent) {
        super.onUnitChanged(unitChangedEvent);
        populateReportHeader(unitChangedEvent.getUnitId());
        LdsUnit leaderUnit = unitManager.findByRowId(unitChangedEvent.getUnitId());
        hasLeaderAccessForUnit = leaderReportManager.hasLeaderAccessForUnit(leaderUnit);
        // A restart, not an init, because initLoader would hand back the old unit's cached data.
        getLoaderManager().restartLoader(0, null, this);
    }

    /**
     * The {@link UnitStatisticViewItem} of the clicked view holder is used to determine if the
     * click should open the individuals list for that statistic
     *
     * @param viewHolder The view Holder corresponding to the item clicked
     */
    @Override
    public void onClick(ClickableViewHolder viewHolder) {

        // The adapter position can be out of range during a layout change. A null item is ignored.
        UnitStatisticViewItem statisticViewItem = adapter.getItem(viewHolder.getAdapterPosition());
        if (statisticViewItem == null) {
            return;
        }

        UnitStatisticType unitStatisticType = statisticViewItem.getType();
        if( !canViewStatisticDetails(unitStatisticType)){
            return;
        }

        internalIntents.showUnitStatisticsIndividualsListReport(getActivity(), unitStatisticType);
    }

    /**
     * Returns true if and only if the statistic details can be viewed: always with leader access
     * to the unit, otherwise only for statistics that are not endowment related.
     *
     * @param unitStatisticType the type of statistic we are checking
     * @return true if access to the details exists, otherwise false
     */
    private boolean canViewStatisticDetails(UnitStatisticType unitStatisticType) {

        if (hasLeaderAccessForUnit) {
            return true;
        }

        // without leader access the endowment statistics are restricted
        switch (unitStatisticType) {
            // Without leader access, these three endowment types cannot be opened. Every other
            // type can.
            case ENDOWED_ADULTS:
            case ENDOWED_WITH_RECOMMEND:
            case ENDOWED_WITHOUT_RECOMMEND:
                return false;
            default:
                return true;
        }
    }
}
