/*
 * Shows the individuals for one unit statistic type, loaded through a LoaderManager into a
 * RecyclerView with an optional fast scroller. The type arrives in the argument bundle that
 * newInstance sets. It is bound onto a field in onActivityCreated before the loader starts, so the
 * loader can read it. Each load result sets the empty text, the fast-scroll visibility and the
 * adapter's data, and that same data feeds the share and map menu actions. Tapping a row opens
 * that individual, and a unit change restarts the loader.
 */
package org.valnoria.ldstools.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.devbrackets.android.recyclerext.widget.FastScroll;

import java.util.List;

import javax.inject.Inject;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.types.UnitStatisticType;
import org.valnoria.ldstools.domain.unitstatisticsindividualview.UnitStatisticsIndividualView;
import org.valnoria.ldstools.event.UnitChangedEvent;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.ui.adapter.UnitStatisticsIndividualListAdapter;
import org.valnoria.ldstools.ui.loader.UnitStatisticsIndividualListItemsLoader;
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil;
import org.valnoria.ldstools.ui.menu.VisibleActions;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;

public class UnitStatisticsIndividualsListFragment extends LDSToolsFragment
        implements LoaderManager.LoaderCallbacks<List<UnitStatisticsIndividualView>> {

    /**
     * Must stay equal to the key the bundle adapter reads, or binding the arguments throws.
     */
    private static final String ARG_UNIT_STATISTIC_TYPE = "ARG_UNIT_STATISTIC_TYPE";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.emptyText)
    TextView emptyText;

    @BindView(R.id.fast_scroll)
    FastScroll fastScroll;

    @Inject
    InternalIntents internalIntents;

    @Inject
    LdsUnitManager unitManager;

    @Inject
    Prefs prefs;

    @Inject
    ActionableListItemsMenuUtil actionableListItemsMenuUtil;

    /**
     * Set by PocketKnife from the argument bundle in onActivityCreated and read when the loader is
     * created.
     */
    @BindArgument
    UnitStatisticType unitStatisticType;

    /**
     * Created in setupRecyclerView, and both onLoadFinished and onOptionsItemSelected rely on it
     * existing.
     */
    private UnitStatisticsIndividualListAdapter adapter;

    public static UnitStatisticsIndividualsListFragment newInstance(UnitStatisticType unitStatisticType) {
        UnitStatisticsIndividualsListFragment fragment = new UnitStatisticsIndividualsListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_UNIT_STATISTIC_TYPE, unitStatisticType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here so the intents and menu helper are ready before onActivityCreated
        // and the menu callbacks use them.
        Injector.get().inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments must be bound before initLoader below, because onCreateLoader reads
        // unitStatisticType.
        PocketKnife.bindArguments(this);
        setHasOptionsMenu(true);
        emptyText.setText(R.string.list_is_empty);
        // The adapter is created before the loader starts, so onLoadFinished has an adapter to
        // fill.
        setupRecyclerView();
        // Id 0 is the same id that onUnitChanged restarts, and args stay null because the type
        // comes from the field.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        actionableListItemsMenuUtil.createOptionsMenu(menu, inflater);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Only the share and map actions are made visible for this list.
        actionableListItemsMenuUtil.prepareOptionsMenu(menu, VisibleActions.SHARE, VisibleActions.MAP);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The adapter's current data is what gets shared or mapped, and super is asked only when
        // the helper returns false.
        return actionableListItemsMenuUtil.optionsItemSelected(getContext(), item,
                ActionableListItemsMenuUtil.ListSource.UNIT_STATISTICS_INDIVIDUALS_LIST, adapter.getData()) ||
                super.onOptionsItemSelected(item);
    }

    @Override
    public Loader<List<UnitStatisticsIndividualView>> onCreateLoader(int id, Bundle args) {
        return new UnitStatisticsIndividualListItemsLoader(getActivity(), unitStatisticType);
    }

    @Override
    public void onLoadFinished(Loader<List<UnitStatisticsIndividualView>> loader, List<UnitStatisticsIndividualView> data) {
        // The empty text shows only for a zero-size result.
        emptyText.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        setQuickScrollVisibility(data);
        adapter.setData(data);
    }

    @Override
    public void onLoaderReset(Loader<List<UnitStatisticsIndividualView>> loader) {
    }

    private void setQuickScrollVisibility(List<UnitStatisticsIndividualView> data) {

        // The test is strictly greater, so a list exactly as long as the configured minimum keeps
        // the fast scroller hidden and the normal scroll bar on.
        boolean show = data.size() > getResources().getInteger(R.integer.fast_scroll_min_size);

        // The vertical scroll bar is only enabled while the quick scroll is hidden
        fastScroll.setVisibility(show ? View.VISIBLE : View.GONE);
        recyclerView.setVerticalScrollBarEnabled(!show);
    }

    private void setupRecyclerView() {
        adapter = new UnitStatisticsIndividualListAdapter(getActivity());
        adapter.setOnIndividualClickListener(individual -> internalIntents.showIndividual(getActivity(), individual));
        recyclerView.setAdapter(adapter);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        setupQuickScroll();
    }

    private void setupQuickScroll() {

        // Quick scroll replaces the vertical scroll bar
        recyclerView.setVerticalScrollBarEnabled(false);
        // The scroller starts visible, and the first load result may hide it again in
        // setQuickScrollVisibility.
        fastScroll.setVisibility(View.VISIBLE);
        fastScroll.setTrackClicksAllowed(true);
        fastScroll.attach(recyclerView);
    }

    @Override
    protected void onUnitChanged(UnitChangedEvent event) {
        super.onUnitChanged(event);
        // Restarting with the same id replaces the old loader, so a fresh load runs for the new
        // unit with the same statistic type.
        getLoaderManager().restartLoader(0, null, this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_recycler;
    }
}
