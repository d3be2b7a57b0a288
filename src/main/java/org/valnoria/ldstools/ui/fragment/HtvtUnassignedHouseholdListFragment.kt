/*
 * Shows the households of one organization in a list with sticky headers, and offers share and map
 * menu actions over the loaded items. newInstance puts the organization id in the arguments
 * bundle. onActivityCreated binds it into organizationId, then sets up the list and starts
 * loading. Loading looks up the assignment type first, because the household query needs it. Both
 * results then go to the adapter. Tapping a row opens a household or an individual screen through
 * internalIntents.
 */
package org.valnoria.ldstools.ui.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import com.devbrackets.android.recyclerext.decoration.StickyHeaderDecoration

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_recycler_no_top_padding.*
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.run

import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.htvtassignmentview.HtvtAssignmentViewManager
import org.valnoria.ldstools.domain.htvtunassignedhouseholdview.HtvtUnassignedHouseholdViewManager
import org.valnoria.ldstools.ui.adapter.HtvtUnassignedHouseholdListAdapter
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil
import org.valnoria.ldstools.ui.menu.VisibleActions

import pocketknife.BindArgument
import pocketknife.PocketKnife

class HtvtUnassignedHouseholdListFragment : LDSToolsFragment() {

    @Inject lateinit var internalIntents: InternalIntents
    @Inject lateinit var actionableListItemsMenuUtil: ActionableListItemsMenuUtil
    @Inject lateinit var htvtAssignmentViewManager: HtvtAssignmentViewManager
    @Inject lateinit var htvtUnassignedHouseholdViewManager: HtvtUnassignedHouseholdViewManager

    /**
     * Holds 0 until PocketKnife.bindArguments runs in onActivityCreated, so any code reading it
     * earlier sees 0 rather than the real id.
     */
    @BindArgument("ARG_ORGANIZATION_ID") var organizationId: Long = 0

    /**
     * Built lazily on first use, when context and activity are available. The click handlers read
     * internalIntents only when a row is tapped, which is after injection in onCreate.
     */
    private val adapter: HtvtUnassignedHouseholdListAdapter by lazy {
        HtvtUnassignedHouseholdListAdapter(context).apply {
            onHomeTeachingClick = { householdView -> internalIntents.showHousehold(activity, householdView.householdId) }
            onVisitingTeachingClick = { thumbnailView -> internalIntents.showIndividual(activity, thumbnailView) }
        }
    }

    override val layoutResourceId: Int get() = R.layout.fragment_recycler_no_top_padding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before onActivityCreated and the menu callbacks, since they use the injected
        // lateinit fields and would throw if these were still unset.
        Injector.get().inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Has to run before loadData, which passes organizationId to both queries.
        PocketKnife.bindArguments(this)
        setHasOptionsMenu(true)
        setupRecyclerView()
        loadData()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        actionableListItemsMenuUtil.createOptionsMenu(menu, inflater)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        actionableListItemsMenuUtil.prepareOptionsMenu(menu, VisibleActions.SHARE, VisibleActions.MAP)
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true when the menu util handles the item, otherwise falls through to super. It
        // acts on whatever data the adapter holds at that moment, so results depend on whether
        // loading has finished.
        return actionableListItemsMenuUtil.optionsItemSelected(context, item, ActionableListItemsMenuUtil.ListSource.HTVT_UNASSIGNED_HOUSEHOLD_LIST, adapter.data)
                || super.onOptionsItemSelected(item)
    }

    private fun setupRecyclerView() {
        recycler_view.adapter = adapter
        recycler_view.layoutManager = LinearLayoutManager(activity)
        recycler_view.addItemDecoration(StickyHeaderDecoration(recycler_view))
    }

    // Queries run on the common pool; the adapter is filled back on the UI context
    private fun loadData() {
        val job = launch(cc.ui) {
            // Runs before the household query and is passed to it, so the two lookups cannot run
            // in parallel.
            val assignmentType = run(coroutineContext + cc.commonPool) { htvtAssignmentViewManager.getAssignmentType(organizationId) }
            val unassignedHouseholdViewList = run(coroutineContext + cc.commonPool) { htvtUnassignedHouseholdViewManager.findAllByOrganization(organizationId, assignmentType) }
            adapter.setData(assignmentType, unassignedHouseholdViewList)
        }
        // Hands the job to the base fragment's addJob instead of dropping the reference.
        addJob(job)
    }

    companion object {
        private val ARG_ORGANIZATION_ID = "ARG_ORGANIZATION_ID"

        fun newInstance(organizationId: Long): HtvtUnassignedHouseholdListFragment {
            val fragment = HtvtUnassignedHouseholdListFragment()
            val bundle = Bundle()
            bundle.putLong(ARG_ORGANIZATION_ID, organizationId)
            fragment.arguments = bundle
            return fragment
        }
    }

}
