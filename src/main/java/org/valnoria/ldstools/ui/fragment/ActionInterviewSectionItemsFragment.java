/*
 * Shows the people in one action and interview section, chosen by the section type passed as an
 * argument. After the activity is created, it reads the arguments and builds the list. It then
 * starts a loader for the section's people and sets the footer text for the current unit. The
 * share and map menu actions work on whatever the adapter holds at that moment. A unit change
 * reloads both the list and the footer.
 */
package org.valnoria.ldstools.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.devbrackets.android.recyclerext.decoration.StickyHeaderDecoration;

import java.util.List;

import javax.inject.Inject;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.api.maps.ActionableItem;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.domain.actioninterviewpersonview.ActionInterviewPersonView;
import org.valnoria.ldstools.domain.actioninterviewpersonview.ActionInterviewPersonViewManager;
import org.valnoria.ldstools.domain.actioninterviewsection.ActionInterviewSectionManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.types.ActionInterviewSectionType;
import org.valnoria.ldstools.event.UnitChangedEvent;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.ui.adapter.ActionInterviewPersonAdapter;
import org.valnoria.ldstools.ui.loader.ActionInterviewSectionIndividualsLoader;
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil;
import org.valnoria.ldstools.ui.menu.VisibleActions;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.apache.commons.lang3.StringUtils.isNotEmpty;

public class ActionInterviewSectionItemsFragment extends LDSToolsFragment implements LoaderManager.LoaderCallbacks<List<ActionInterviewPersonView>> {
    /**
     * This key must match the one the argument adapter reads, or binding throws because the value
     * is missing.
     */
    private static final String ARG_SECTION_TYPE = "ARG_SECTION_TYPE";

    @BindView
    RecyclerView recyclerView;

    @BindView
    TextView emptyText;

    @BindView
    TextView explanationFooter;

    @Inject
    Prefs prefs;

    @Inject
    InternalIntents internalIntents;

    @Inject
    ActionInterviewPersonViewManager viewManager;

    @Inject
    ActionInterviewSectionManager sectionManager;

    @Inject
    LdsUnitManager unitManager;

    @BindArgument
    ActionInterviewSectionType sectionType;

    @Inject
    ActionableListItemsMenuUtil actionableListItemsMenuUtil;

    private ActionInterviewPersonAdapter adapter;


    /**
     * Use this factory rather than the bare constructor, because arguments must be set before the
     * fragment is attached.
     */
    public static ActionInterviewSectionItemsFragment newInstance(final ActionInterviewSectionType sectionType) {
        ActionInterviewSectionItemsFragment fragment = new ActionInterviewSectionItemsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_SECTION_TYPE, sectionType);
        fragment.setArguments(args);
        return fragment;
    }

    public ActionInterviewSectionItemsFragment() {
        Injector.get().inject(this);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

		// sectionType must be bound before loadSectionItems below, because both the loader and the
		// footer lookup read it.
		PocketKnife.bindArguments(this);

        emptyText.setText(R.string.list_is_empty);

        // The adapter is created here, before the first load, so onLoadFinished always has an
        // adapter to fill.
        setupRecyclerView();

        setHasOptionsMenu(true);

        loadSectionItems();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        actionableListItemsMenuUtil.createOptionsMenu(menu, inflater);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        actionableListItemsMenuUtil.prepareOptionsMenu(menu
                , VisibleActions.SHARE
                , VisibleActions.MAP
        );

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // If the menu helper does not handle the item, the call falls through to the superclass.
        return actionableListItemsMenuUtil.optionsItemSelected(getContext(), item
                , ActionableListItemsMenuUtil.ListSource.ACTION_INTERVIEW
                , getActionableItemList()
        ) || super.onOptionsItemSelected(item);
    }

    @NonNull
    private List<? extends ActionableItem> getActionableItemList() {
        // Returns the rows currently in the adapter, so sharing or mapping reflects the last
        // finished load.
        return adapter.getData();
    }

    public void loadSectionItems() {
        // restartLoader with id 0 drops any earlier load for this id and starts a fresh one, so
        // stale results for an old unit are not delivered.
        getLoaderManager().restartLoader(0, null, this);
        loadSectionDescription();
    }

    private void setupRecyclerView() {
        adapter = new ActionInterviewPersonAdapter(getActivity());
        // The click callback passes view.getId() as the individual to show.
        adapter.setOnClickListener(view -> internalIntents.showIndividual(getActivity(), view.getId()));

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new StickyHeaderDecoration(recyclerView));
    }

    private void loadSectionDescription() {
        long currentUnitId = prefs.getCurrentUnitId();
        // Whether the current unit is a stake picks which description to fetch; the adapter uses
        // the same flag in onLoadFinished.
        boolean stakeView = unitManager.isStake(currentUnitId);
        String sectionDescription = sectionManager.findSectionDescriptionByUnitAndType(stakeView, currentUnitId, sectionType);

        explanationFooter.setText(sectionDescription);
        // The footer is hidden when the description is null or empty, so no blank strip appears.
        explanationFooter.setVisibility(isNotEmpty(sectionDescription) ? VISIBLE : GONE);
    }


    @Override
    public Loader<List<ActionInterviewPersonView>> onCreateLoader(final int id, final Bundle args) {
        return new ActionInterviewSectionIndividualsLoader(getActivity(), sectionType);
    }

    @Override
    public void onLoadFinished(final Loader<List<ActionInterviewPersonView>> loader, final List<ActionInterviewPersonView> data) {
        // isStake is read again here rather than cached, so the flag matches the unit that is
        // current when the data arrives.
        adapter.setData(data, unitManager.isStake(prefs.getCurrentUnitId()));
        emptyText.setVisibility(data.isEmpty() ? VISIBLE : GONE);
    }

    @Override
    public void onLoaderReset(final Loader<List<ActionInterviewPersonView>> loader) {
        // A reset can arrive when no adapter exists yet, so that case is ignored.
        if (adapter!=null) {
            adapter.clearData();
        }
    }

    @Override
    protected void onUnitChanged(final UnitChangedEvent event) {
        super.onUnitChanged(event);

        // Skips the reload when the fragment is not attached, because the loader manager and views
        // need a live host.
        if (isAdded()) {
            // The list and the footer description are both reloaded here.
            loadSectionItems();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_recycler_no_top_padding;
    }
}
