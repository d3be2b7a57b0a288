/*
 * Shows a household list for one organization inside a child fragment, under a collapsible panel
 * that summarizes the active household filters. The organization id arrives as a fragment argument
 * and decides the assignment type. PocketKnife bindings keep that type, and whether the panel's
 * bottom section is expanded, across recreation. The options menu opens the filter screen for a
 * result; on RESULT_OK, or after the clear button, updateFilterText rereads filterUtil and redraws
 * the header, the filter text and the panel. Back presses inside the child back stack return to
 * the household list entry before the host gets them.
 */
package org.valnoria.ldstools.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.OnClick

import javax.inject.Inject

import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.htvtassignmentview.HtvtAssignmentViewManager
import org.valnoria.ldstools.domain.types.HtvtAssignmentType
import org.valnoria.ldstools.event.HouseholdFilterUpdatedEvent
import org.valnoria.ldstools.ui.backstack.OnBackPressedHandler
import org.valnoria.ldstools.ui.ext.ViewExt
import org.valnoria.ldstools.util.HtvtFilterUtil
import org.valnoria.ldstools.ux.htvt.householdlist.HtvtHouseholdListFragment

import pocketknife.BindArgument
import pocketknife.PocketKnife
import pocketknife.SaveState

class HtvtHouseholdReportFragment : LDSToolsFragment(), OnBackPressedHandler {

    /**
     * Filled from the arguments by PocketKnife.bindArguments in onActivityCreated, and stays 0
     * until then.
     */
    @BindArgument
    var organizationId: Long = 0
    /**
     * Assigned in onActivityCreated, either restored or looked up from organizationId, before
     * updateFilterText first reads it; reading it earlier throws.
     */
    @SaveState
    lateinit var assignmentType: HtvtAssignmentType
    /**
     * Written only in onSaveInstanceState from the bottom section's visibility, so between saves
     * it holds the value from the last save or restore.
     */
    @SaveState
    var filterBottomSectionExpanded: Boolean = false

    @Inject
    lateinit var htvtAssignmentViewManager: HtvtAssignmentViewManager
    @Inject
    lateinit var filterUtil: HtvtFilterUtil
    @Inject
    lateinit var internalIntents: InternalIntents

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here so the managers and the bus are set before onActivityCreated uses
        // them.
        Injector.get().inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Arguments are bound first because the lookup below needs organizationId.
        PocketKnife.bindArguments(this)
        PocketKnife.restoreInstanceState(this, savedInstanceState)

        // On recreation, assignmentType comes from the restored state and the child fragment
        // manager brings back the list itself, so both are set up only on first creation.
        if (savedInstanceState == null) {
            assignmentType = htvtAssignmentViewManager.getAssignmentType(organizationId)
            displayHouseholdList()
        }

        // Runs in both cases, and only after assignmentType is set, because it reads that value.
        updateFilterText()

        setHasOptionsMenu(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Captures the live visibility so that a section the user expanded reopens after
        // recreation.
        filterBottomSectionExpanded = view!!.findViewById<RelativeLayout>(R.id.filterBottomSectionRelativeLayout).visibility == View.VISIBLE

        PocketKnife.saveInstanceState(this, outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a confirmed return from the filter screen started with FILTERS refreshes the panel;
        // a cancel leaves it as it is.
        if (requestCode == FILTERS && resultCode == Activity.RESULT_OK) {
            updateFilterText()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.htvt_household_filter_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem?) = when {
            item?.itemId == R.id.menu_item_htvt_filter -> {
                // The result arrives in onActivityResult under the FILTERS request code.
                internalIntents.showHtvtFiltersForResults(this, assignmentType, FILTERS)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onBackPressed(): Boolean {
        val fragmentManager = childFragmentManager

        // The first entry is the household list itself, so one entry means nothing to pop. With
        // more, everything above the first entry tagged HOUSEHOLD_LIST_FRAGMENT is popped and the
        // back press is consumed.
        if (fragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStack(HOUSEHOLD_LIST_FRAGMENT, 0)
            return true
        }

        // Returning false lets the host handle the back press.
        return false
    }

    @OnClick
    fun onClick() {
        // Clears every filter, turns the arrow back to its resting position, redraws the panel and
        // posts HouseholdFilterUpdatedEvent so bus subscribers can react.
        filterUtil.clearAllFilters()

        val viewById = view!!.findViewById<ImageView?>(R.id.filterHeaderArrow)
        ViewExt.rotate180Degrees(viewById, false)
        updateFilterText()
        bus.post(HouseholdFilterUpdatedEvent())
    }

    private fun updateFilterText() {
        val hasActiveFilters = filterUtil.hasActiveFilters(assignmentType)

        // Collapses a visible panel once no filter is active, and shows a GONE panel at once when
        // filters exist; in any other state, such as INVISIBLE, the visibility is left unchanged.
        if (view!!.findViewById<LinearLayout>(R.id.filterSectionLinearLayout).visibility == View.VISIBLE && !hasActiveFilters) {
            ViewExt.collapse(view!!.findViewById<LinearLayout>(R.id.filterSectionLinearLayout))
        } else if (view!!.findViewById<LinearLayout>(R.id.filterSectionLinearLayout).visibility == View.GONE && hasActiveFilters) {
            ViewExt.showImmediately(view!!.findViewById<LinearLayout>(R.id.filterSectionLinearLayout))
        }

        val activeFilterCount = filterUtil.getFilterCount(assignmentType)
        // The count fills the mp_active_filters format, so 2 active filters give that string with
        // 2 substituted.
        val headerText = getString(R.string.mp_active_filters, activeFilterCount)

        view!!.findViewById<TextView>(R.id.headerTextView).text = headerText

        val filterText = filterUtil.getFilterText(activity, assignmentType)
        view!!.findViewById<TextView>(R.id.filterTextView).text = filterText

        setFilterBottomPanelVisibility(hasActiveFilters)
    }

    private fun setFilterBottomPanelVisibility(hasActiveFilters: Boolean) {
        // The bottom section shows only when the expanded flag is true and filters are active; a
        // true flag with no filters yields GONE.
        view!!.findViewById<RelativeLayout>(R.id.filterBottomSectionRelativeLayout).visibility = if (filterBottomSectionExpanded && hasActiveFilters) View.VISIBLE else View.GONE

        if (filterBottomSectionExpanded && hasActiveFilters) {
            // Turns the arrow to match the expanded section; the arrow is not reset here in the
            // other case.
            view!!.findViewById<ImageView>(R.id.filterHeaderArrow).rotation = 180f
        }

        val filterHeader = view!!.findViewById<RelativeLayout>(R.id.filterHeaderRelativeLayout)
        // Each call replaces the previous listener, so the header keeps a single toggle.
        filterHeader.setOnClickListener { toggleContactInformation() }
    }

    private fun toggleContactInformation() {
        // Picks the direction from the current visibility: a visible section collapses and its
        // arrow turns back, a hidden one expands.
        val expanded = view!!.findViewById<RelativeLayout>(R.id.filterBottomSectionRelativeLayout).visibility == View.VISIBLE
        ViewExt.rotate180Degrees(view!!.findViewById<ImageView?>(R.id.filterHeaderArrow), !expanded)

        if (expanded) {
            ViewExt.collapse(view!!.findViewById<RelativeLayout>(R.id.filterBottomSectionRelativeLayout))
        } else {
            ViewExt.expand(view!!.findViewById<RelativeLayout>(R.id.filterBottomSectionRelativeLayout))
        }
    }

    private fun displayHouseholdList() {
        // Tagged so onBackPressed can pop back to this entry by name.
        childFragmentManager.beginTransaction()
                .replace(R.id.fragment_pos1, HtvtHouseholdListFragment.newInstance(requireContext(), organizationId))
                .addToBackStack(HOUSEHOLD_LIST_FRAGMENT)
                .commit()
    }

    /**
     * Inflated by LDSToolsFragment.onCreateView.
     */
    override val layoutResourceId: Int
        get() = R.layout.fragment_htvt_household_report

    companion object {
        /**
         * Must match the key that the bundle adapter's bindArguments reads, or binding throws.
         */
        private val ARG_ORGANIZATION_ID = "ARG_ORGANIZATION_ID"

        val HOUSEHOLD_LIST_FRAGMENT = "HOUSEHOLD_LIST_FRAGMENT"

        /**
         * Request code for the filter screen, matched in onActivityResult.
         */
        val FILTERS = 100

        /**
         * Stores organizationId under the key that bindArguments requires.
         */
        fun newInstance(organizationId: Long) = HtvtHouseholdReportFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_ORGANIZATION_ID, organizationId)
            }
        }
    }
}
