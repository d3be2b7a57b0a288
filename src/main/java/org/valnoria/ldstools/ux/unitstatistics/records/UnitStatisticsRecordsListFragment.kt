/*
 * Shows unit statistics records in a RecyclerView, or an empty-state text when there are none, and
 * offers share and map actions over the same list through an injected menu helper. The view model
 * drives the screen through two streams: a records flow that is pushed into the adapter, and an
 * event channel whose events open an individual or household screen. Both are collected on the
 * view's lifecycle once onViewCreated has built the adapter.
 */
package org.valnoria.ldstools.ux.unitstatistics.records

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.databinding.UnitStatisticsRecordsListFragmentBinding
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil
import org.valnoria.ldstools.ui.menu.VisibleAction
import org.valnoria.ldstools.ux.directory.detail.household.HouseholdFragment
import org.valnoria.ldstools.ux.directory.detail.individual.IndividualFragment
import org.valnoria.ldstools.ux.unitstatistics.records.UnitStatisticsRecordsListViewModel.Event
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint
class UnitStatisticsRecordsListFragment :
    BaseDataBindingFragment<UnitStatisticsRecordsListFragmentBinding>() {

    private val viewModel: UnitStatisticsRecordsListViewModel by viewModels()

    init {
        // Without this the fragment receives no onCreateOptionsMenu calls, so the share and map
        // items would never be added.
        setHasOptionsMenu(true)
    }

    @Inject
    lateinit var actionableListItemsMenuUtil: ActionableListItemsMenuUtil

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UnitStatisticsRecordsListFragmentBinding =
        UnitStatisticsRecordsListFragmentBinding.inflate(inflater, container, false)

    /**
     * Nullable because it only exists after onViewCreated; the flow collector uses a safe call on
     * it.
     */
    private var adapter: UnitStatisticsRecordsListAdapter? = null

    @Inject
    lateinit var userPrefs: UserPrefs

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.logScreen("Unit Statistics Individuals List")

        // A fresh adapter is built for each view, and it is handed the view model itself.
        adapter = UnitStatisticsRecordsListAdapter(viewModel)

        binding.recyclerView.also { rv ->
            rv.adapter = adapter
            rv.layoutManager = LinearLayoutManager(activity)
        }

        setupViewModelObservers()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        actionableListItemsMenuUtil.createOptionsMenu(menu, inflater)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Only the share and map actions are made visible for this list.
        actionableListItemsMenuUtil.prepareOptionsMenu(
            menu,
            VisibleAction.SHARE, VisibleAction.MAP
        )
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // If the helper handles the item it returns true; otherwise the call falls through to the
        // default handling. It works on viewModel.list together with the screen's title and
        // subtitle.
        return actionableListItemsMenuUtil.optionsItemSelected(
            navController = findNavController(),
            selectedMenuItem = item,
            listSource = ListSource.UNIT_STATISTICS_INDIVIDUALS_LIST,
            list = viewModel.list,
            listTitle = title,
            listSubtitle = subtitle
        ) || super.onOptionsItemSelected(item)
    }

    private fun setupViewModelObservers() {
        // Scoped to the view lifecycle, so collection pauses while the view is stopped and ends
        // when the view is destroyed.
        with(LifecycleGroup(viewLifecycleOwner)) {
            lifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.recordsListFlow.collect {
                    adapter?.submitList(it)

                    // Exactly one of the two views is visible: an empty list hides the
                    // RecyclerView and shows the empty text.
                    binding.recyclerView.isVisible = it.isNotEmpty()
                    binding.emptyText.isVisible = it.isEmpty()
                }
            }

            lifecycleOwner.lifecycleScope.launchWhenStarted {
                // Each event is received once, and the loop ends if the channel is closed.
                for (event in viewModel.eventChannel) {
                    handleEvent(event)
                }
            }
        }
    }

    private fun handleEvent(event: Event) {
        when (event) {
            is Event.ShowIndividual -> findNavController().navigate(
                IndividualFragment.getUri(
                    event.householdUuid,
                    event.individualUuid
                )
            )
            is Event.ShowHousehold -> findNavController().navigate(HouseholdFragment.getUri(event.uuid))
        }
    }

}
