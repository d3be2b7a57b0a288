/*
 * Shows the missionary progress contact list with a collapsible summary of the active filters
 * above it. A loader with id 0 supplies the list, and the adapter receives the result. refresh(),
 * an OK result from the filter screen, a unit change and the remove-filters button all reload the
 * list. The filter header shows the filter count and text from MissionaryProgressFilterUtil, and
 * tapping it expands or collapses the bottom panel. Dependencies are injected when the fragment is
 * constructed, widgets are bound by @BindView, and the panel's expanded state survives recreation
 * through PocketKnife.
 */
package org.valnoria.ldstools.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.devbrackets.android.recyclerext.decoration.StickyHeaderDecoration;

import java.util.List;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.missionaryprogresscontactsummaryview.MissionaryProgressContactSummaryView;
import org.valnoria.ldstools.event.UnitChangedEvent;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.ui.adapter.IndividualHouseholdPagerAdapter;
import org.valnoria.ldstools.ui.adapter.MissionaryProgressReportListAdapter;
import org.valnoria.ldstools.ui.ext.ViewExt;
import org.valnoria.ldstools.ui.loader.MissionaryProgressReportListLoader;
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView;
import org.valnoria.ldstools.util.MissionaryProgressFilterUtil;

import pocketknife.PocketKnife;
import pocketknife.SaveState;

public class MissionaryProgressReportFragment extends LDSToolsFragment implements
        LoaderManager.LoaderCallbacks<List<MissionaryProgressContactSummaryView>> {

    /**
     * Request code passed to the filter screen and checked again in onActivityResult.
     */
    public static final int FILTERS = 100;

    @BindView(R.id.emptyText)
    TextView emptyText;
    @BindView(R.id.filterSection)
    LinearLayout filterSection;
    @BindView(R.id.filterTextView)
    TextView filterTextView;
    @BindView(R.id.headerTextView)
    TextView headerTextView;
    @BindView(R.id.filterBottomSectionRelativeLayout)
    RelativeLayout filterBottomSectionRelativeLayout;
    @BindView(R.id.filterHeaderArrow)
    ImageView filterHeaderArrow;
    @BindView(R.id.filterHeaderRelativeLayout)
    RelativeLayout filterHeaderRelativeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MissionaryProgressReportListAdapter adapter;
    /**
     * These four fields are package-private so the members injector can assign them directly.
     */
    IndividualManager individualManager;
    InternalIntents internalIntents;
    Prefs prefs;
    MissionaryProgressFilterUtil filterUtil;

    /**
     * Restored in onCreate and written just before saving, so it reflects the panel's real
     * visibility when the fragment is recreated.
     */
    @SaveState
    boolean filterBottomSectionExpanded = false;

    {
        // Instance initializer, so dependencies are present before any lifecycle callback uses
        // filterUtil or internalIntents.
        Injector.get().inject(this);
    }

    /**
     * The arguments Bundle is empty; it exists only so getArguments() is not null.
     */
    public static MissionaryProgressReportFragment newInstance() {
        MissionaryProgressReportFragment fragment = new MissionaryProgressReportFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before onActivityCreated, where updateFilterText reads the restored flag to
        // decide whether to reopen the bottom panel.
        PocketKnife.restoreInstanceState(this, savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_missionary_progress_report;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The adapter is created before the loader starts, so onLoadFinished always has an adapter
        // to fill.
        super.onActivityCreated(savedInstanceState);

        setupRecyclerView();
        updateFilterText();

        // initLoader reuses an existing loader with id 0 after recreation instead of loading
        // again.
        getLoaderManager().initLoader(0, null, this);
    }

    private void setupRecyclerView() {
        adapter = new MissionaryProgressReportListAdapter(getActivity());
        adapter.setOnIndividualClickListener((contactSummaryView, thumbnailImageView) -> onContactClick(contactSummaryView, thumbnailImageView));

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Keeps section headers pinned to the top while the list scrolls.
        recyclerView.addItemDecoration(new StickyHeaderDecoration(recyclerView));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Captured from the view rather than kept up to date on each toggle, since the toggle only
        // animates the view and never writes the flag.
        filterBottomSectionExpanded = filterBottomSectionRelativeLayout.getVisibility() == View.VISIBLE;

        PocketKnife.saveInstanceState(this, outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled filter screen leaves the list and header untouched.
        if (requestCode == FILTERS && resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.missionary_progress_filter_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.missionaryProgressFilterMenuItem) {
            internalIntents.showMissionaryProgressFiltersForResults(this, FILTERS);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Recomputes the filter header, then restartLoader drops the current loader and runs a new one
     * so the new filter settings apply.
     */
    private void refresh() {
        updateFilterText();
        getLoaderManager().restartLoader(0, null, this);
    }

    private void onContactClick(MissionaryProgressContactSummaryView contact, IndividualThumbnailImageView thumbnailView) {
        analytics.postEvent("Missionary Progress Record Selected");

        // Falls back to the contact report when the LDS id is null or not positive, or when no
        // local individual matches it; for example, an id of 0 skips the lookup and opens the
        // contact report.
        if (contact.getIndividualLdsId() == null || contact.getIndividualLdsId() <= 0 || !launchIndividualPage(thumbnailView, contact.getIndividualLdsId())) {
            //  If can't go to Individual page, then go to the Missionary Progress Contact Report page.
            internalIntents.showMissionaryProgressContactReport(getActivity(), contact.getId());
        }
    }

    /**
     * Returns false when findIdByLdsIndividualId yields 0, meaning no matching individual, so the
     * caller can choose another screen.
     */
    private boolean launchIndividualPage(IndividualThumbnailImageView thumbnailView, long ldsIndividualId) {
        long individualId = individualManager.findIdByLdsIndividualId(ldsIndividualId);

        if (individualId == 0) {
            return false;
        }

        // The thumbnail is given the resolved local id before it is handed to showIndividual,
        // which opens on the missionary progress tab.
        thumbnailView.setIndividualId(individualId);
        internalIntents.showIndividual(getActivity(), thumbnailView, IndividualHouseholdPagerAdapter.Tab.MISSIONARY_PROGRESS);

        return true;
    }

    @Override
    public Loader<List<MissionaryProgressContactSummaryView>> onCreateLoader(int id, Bundle args) {
        return new MissionaryProgressReportListLoader(getActivity());
    }

    @Override
    public void onLoadFinished(Loader<List<MissionaryProgressContactSummaryView>> loader, List<MissionaryProgressContactSummaryView> data) {
        // Shows the empty message for an empty result and hides it otherwise, so an earlier empty
        // state never lingers.
        emptyText.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);

        adapter.setData(data);
    }

    @Override
    public void onLoaderReset(Loader<List<MissionaryProgressContactSummaryView>> loader) {
    }

    @Override
    protected void onUnitChanged(UnitChangedEvent event) {
        getLoaderManager().restartLoader(0, null, this);
    }

    private void updateFilterText() {
        // Only changes the section's visibility when it differs from whether filters are active,
        // so repeated calls do not re-run animations.
        boolean anyFilter = filterUtil.hasActiveFilters();

        if (filterSection.getVisibility() == View.VISIBLE && !anyFilter) {
            ViewExt.collapse(filterSection);
        } else if (filterSection.getVisibility() == View.GONE && anyFilter) {
            ViewExt.showImmediately(filterSection);
        }

        // The count goes into a format string; for example, 2 active filters give that string with
        // 2 filled in.
        String activeFilterText = getString(R.string.mp_active_filters, filterUtil.getFilterCount());
        headerTextView.setText(activeFilterText);

        String filterText = filterUtil.getFilterText();
        filterTextView.setText(filterText);

        setFilterBottomPanelVisibility(anyFilter);
    }

    private void setFilterBottomPanelVisibility(boolean anyFilter) {
        // The panel opens only when it was expanded and filters exist, so removing all filters
        // keeps it closed even if the flag is still true.
        filterBottomSectionRelativeLayout.setVisibility(filterBottomSectionExpanded && anyFilter ? View.VISIBLE : View.GONE);
        if (filterBottomSectionExpanded && anyFilter) {
            // The arrow turns to the expanded position only when the panel opens; otherwise its
            // current rotation is left as is.
            filterHeaderArrow.setRotation(180);
        }

        // Assigned on every call, which replaces the previous listener, so at most one listener is
        // set at a time.
        filterHeaderRelativeLayout.setOnClickListener(clickedView -> {
            toggleContactInformation();
        });
    }

    @SuppressWarnings("ResourceType")
    private void toggleContactInformation() {
        int visibility = filterBottomSectionRelativeLayout.getVisibility();
        boolean showing = visibility == View.VISIBLE;

        ViewExt.rotate180Degrees(filterHeaderArrow, !showing);

        if (showing) {
            ViewExt.collapse(filterBottomSectionRelativeLayout);
        } else {
            ViewExt.expand(filterBottomSectionRelativeLayout);
        }
    }

    @OnClick(R.id.removeFiltersButton)
    public void onClick() {
        filterUtil.clearAllFilters();
        ViewExt.rotate180Degrees(filterHeaderArrow, false);
        refresh();
    }

}
