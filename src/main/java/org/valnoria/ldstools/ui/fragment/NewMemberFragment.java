/*
 * Shows a list of new-member items for the current unit in a RecyclerView and reloads it when the
 * unit changes. Dependencies are injected in the constructor, and onCreate turns on the options
 * menu. onActivityCreated builds the adapter before starting loader 0, so the adapter exists when
 * onLoadFinished hands it data. Each finished load passes the list to the adapter, together with
 * the current unit id from prefs and whether that unit is a stake. The shared menu helper offers
 * share and map actions over the adapter's current data, and a unit change restarts the same
 * loader.
 */
package org.valnoria.ldstools.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import java.util.List;

import javax.inject.Inject;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.newmemberitemview.NewMemberItemView;
import org.valnoria.ldstools.event.UnitChangedEvent;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.ui.adapter.NewMemberAdapter;
import org.valnoria.ldstools.ui.loader.NewMemberLoader;
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil;
import org.valnoria.ldstools.ui.menu.VisibleActions;

public class NewMemberFragment extends BaseReportsFragment
        implements LoaderManager.LoaderCallbacks<List<NewMemberItemView>> {

    @Inject
    Prefs prefs;
    @Inject
    InternalIntents internalIntents;
    @Inject
    LdsUnitManager unitManager;
    @Inject
    ActionableListItemsMenuUtil actionableListItemsMenuUtil;

    private NewMemberAdapter adapter;

    public NewMemberFragment() {
        // Injecting in the constructor fills the @Inject fields before any lifecycle callback,
        // menu callback or loader callback reads them.
        Injector.get().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call Android does not invoke onCreateOptionsMenu or onPrepareOptionsMenu
        // for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupRecyclerView();
        // Loader id 0 with no arguments; initLoader reuses an existing loader with this id, for
        // example after a configuration change, instead of starting a new load.
        getLoaderManager().initLoader(0, null, this);
    }

    private void setupRecyclerView() {
        adapter = new NewMemberAdapter(getActivity());
        // The adapter reports a tapped individual by uuid, which is passed to
        // internalIntents.showIndividual together with the current activity.
        adapter.setOnIndividualClickListener(individualUuid -> internalIntents.showIndividual(getActivity(), individualUuid));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Menu
     */

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        actionableListItemsMenuUtil.createOptionsMenu(menu, inflater);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Only the SHARE and MAP actions are passed to the helper as visible for this list.
        actionableListItemsMenuUtil.prepareOptionsMenu(menu, VisibleActions.SHARE, VisibleActions.MAP);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The helper gets the adapter's current data as the list to act on; if it returns false,
        // the item is passed on to the base class.
        return actionableListItemsMenuUtil.optionsItemSelected(getContext(), item, ActionableListItemsMenuUtil.ListSource.NEW_MEMBER, adapter.getData()) ||
                super.onOptionsItemSelected(item);
    }

    /**
     * Loader
     */

    @Override
    public Loader<List<NewMemberItemView>> onCreateLoader(int id, Bundle args) {
        return new NewMemberLoader(getActivity());
    }

    @Override
    public void onLoadFinished(Loader<List<NewMemberItemView>> loader, List<NewMemberItemView> data) {
        // The empty-state text is visible only when the loaded list has no items; a non-empty list
        // hides it again.
        emptyText.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        // The unit id is read again each time a load finishes, and the same id is passed both to
        // isStake and to the adapter.
        long currentUnitId = prefs.getCurrentUnitId();
        adapter.setData(data, unitManager.isStake(currentUnitId), currentUnitId);
    }

    /**
     * Nothing is released on reset, and the adapter is not cleared here.
     */
    @Override
    public void onLoaderReset(Loader<List<NewMemberItemView>> loader) {

    }

    /**
     * Callbacks
     */

    @Override
    protected void onUnitChanged(UnitChangedEvent event) {
        super.onUnitChanged(event);
        // restartLoader is used rather than initLoader, because initLoader would keep the existing
        // loader and its result for the previous unit.
        getLoaderManager().restartLoader(0, null, this);
    }

}
