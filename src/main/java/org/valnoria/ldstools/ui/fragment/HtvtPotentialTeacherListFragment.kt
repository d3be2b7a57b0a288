/*
 * Shows one organization's potential teachers in a RecyclerView with sticky headers, plus a shared
 * options menu offering share and map actions over the listed items. newInstance puts the
 * organization id in the arguments. onActivityCreated binds that id, enables the menu, attaches
 * the list and starts loading. Loading fetches the assignment type and the teacher list, then
 * passes both to the adapter, whose data the menu actions also read. Tapping an item opens that
 * individual through internalIntents, passing the item's thumbnail view.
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
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.launch

import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.htvtassignmentview.HtvtAssignmentViewManager
import org.valnoria.ldstools.domain.htvtpotentialteacherview.HtvtPotentialTeacherViewManager
import org.valnoria.ldstools.ui.adapter.HtvtPotentialTeacherListAdapter
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil
import org.valnoria.ldstools.ui.menu.VisibleActions

import pocketknife.BindArgument
import pocketknife.PocketKnife

class HtvtPotentialTeacherListFragment : LDSToolsFragment() {

    @BindArgument
    var organizationId: Long = 0

    @Inject
    lateinit var internalIntents: InternalIntents
    @Inject
    lateinit var htvtAssignmentViewManager: HtvtAssignmentViewManager
    @Inject
    lateinit var htvtPotentialTeacherViewManager: HtvtPotentialTeacherViewManager
    @Inject
    lateinit var actionableListItemsMenuUtil: ActionableListItemsMenuUtil

    /**
     * Injection runs during construction, so the injected fields are set before any lifecycle
     * callback below reads them.
     */
    init {
        Injector.get().inject(this)
    }

    /**
     * Being lazy, the adapter is built on first access in setupRecyclerView, after the fragment
     * has an activity to pass in.
     */
    internal val adapter by lazy {
        HtvtPotentialTeacherListAdapter(activity).apply {
            onPotentialTeacherClick = { potentialTeacherItem ->
                internalIntents.showIndividual(activity, potentialTeacherItem.individualThumbnailImageView)
            }
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_recycler_no_top_padding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This must come before loadData, which reads organizationId; until it runs the id is
        // still 0.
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
        // Of the shared menu's actions, only share and map are made visible for this list.
        actionableListItemsMenuUtil.prepareOptionsMenu(menu, VisibleActions.SHARE, VisibleActions.MAP)
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Whatever the adapter holds at the moment is passed on, so before loading finishes the
        // actions work on that earlier data. A false result from the util falls through to the
        // default handling.
        return actionableListItemsMenuUtil.optionsItemSelected(context, item, ActionableListItemsMenuUtil.ListSource.HTVT_POTENTIAL_TEACHER_LIST, adapter.data)
                || super.onOptionsItemSelected(item)
    }

    private fun loadData() {
        val job = launch(cc.ui) {
            // Both lookups run in parallel on the common pool; results are applied on the UI context
            val htvtAssignmentType = async(coroutineContext + cc.commonPool) { htvtAssignmentViewManager.getAssignmentType(organizationId) }
            val htvtPotentialTeacherViewList = async(coroutineContext + cc.commonPool) { htvtPotentialTeacherViewManager.findAllByOrganization(organizationId) }

            // Both lookups are already running, so awaiting the assignment type first costs no
            // extra time. If either lookup throws, setData is not reached.
            adapter.setData(htvtAssignmentType.await(), htvtPotentialTeacherViewList.await())
        }
        addJob(job)
    }

    private fun setupRecyclerView() {
        recycler_view.adapter = adapter

        val linearLayoutManager = LinearLayoutManager(activity)
        recycler_view.layoutManager = linearLayoutManager

        recycler_view.addItemDecoration(StickyHeaderDecoration(recycler_view))
    }

    companion object {
        private val ARG_ORGANIZATION_ID = "ARG_ORGANIZATION_ID"
        /**
         * Builds the fragment with the organization id stored under ARG_ORGANIZATION_ID in its
         * arguments bundle.
         */
        fun newInstance(organizationId: Long): HtvtPotentialTeacherListFragment {
            val fragment = HtvtPotentialTeacherListFragment()
            val bundle = Bundle()
            bundle.putLong(ARG_ORGANIZATION_ID, organizationId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
