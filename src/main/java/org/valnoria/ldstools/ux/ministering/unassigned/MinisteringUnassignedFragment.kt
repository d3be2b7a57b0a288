/*
 * Shows the unassigned-households list for the ministering report type passed as a navigation
 * argument, narrowed by text typed into the filter field. When the view is created, the toolbar
 * gets its title and its share and map actions, the recycler view is bound to an adapter that
 * shares the view model, and collectors start on the view model's flows. Those flows set the list
 * contents, the refresh spinner and whether the search bar scrolls with the app bar. Events
 * received from the view model's channel open individual or household detail screens.
 */
package org.valnoria.ldstools.ux.ministering.unassigned

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.databinding.MinisteringUnassignedFragmentBinding
import org.valnoria.ldstools.model.data.ministering.MinisteringReportType
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil
import org.valnoria.ldstools.ui.menu.VisibleAction
import org.valnoria.ldstools.ux.directory.detail.household.HouseholdFragment
import org.valnoria.ldstools.ux.directory.detail.individual.IndividualFragment
import org.valnoria.mobile.ext.LifecycleGroup
import org.valnoria.mobile.ui.util.LdsDrawableUtil
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class MinisteringUnassignedFragment : Hilt_MinisteringUnassignedFragment() {

    @Inject
    lateinit var actionableListItemsMenuUtil: ActionableListItemsMenuUtil

    @Inject
    lateinit var internalIntents: InternalIntents

    @Inject
    lateinit var analytics: Analytics

    private val viewModel: MinisteringUnassignedViewModel by viewModels()
    private val args: MinisteringUnassignedFragmentArgs by navArgs()

    private lateinit var binding: MinisteringUnassignedFragmentBinding

    /**
     * Built lazily on first access and held by the fragment instance, so the same adapter is
     * reused if the view is recreated; it receives the view model to report item actions.
     */
    private val adapter: MinisteringUnassignedAdapter by lazy { MinisteringUnassignedAdapter(viewModel) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = MinisteringUnassignedFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.logScreen("Unassigned Households")

        binding.toolbar.toolbar.run {
            // The title is the UNASSIGNED report title worked out for args.type, while the
            // subtitle is args.type's own report title.
            setTitle(MinisteringReportType.UNASSIGNED.getReportTitle(args.type))
            setSubtitle(args.type.reportTitle)
            setNavigationIcon(R.drawable.ic_arrow_back_24dp)
            setNavigationOnClickListener { findNavController().navigateUp() }
            inflateMenu(R.menu.actionable_list_items_menu)
            // Only the share and map actions from the inflated menu are made visible.
            actionableListItemsMenuUtil.prepareOptionsMenu(menu, VisibleAction.SHARE, VisibleAction.MAP)
            setOnMenuItemClickListener { onMenuItemSelected(it) }
        }

        setupRecyclerView()
        setupPage()
        setupViewModelObservers()
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        // The menu utility gets the view model's current listItems and a title built from
        // viewModel.type, so shared or mapped output matches the filtered list on screen.
        return actionableListItemsMenuUtil.optionsItemSelected(
            findNavController(), item, ListSource.MINISTERING_UNASSIGNED_HOUSEHOLD_LIST, viewModel.listItems,
            getString(MinisteringReportType.UNASSIGNED.getReportTitle(viewModel.type))
        )
    }

    private fun setupViewModelObservers() {
        val group = LifecycleGroup(viewLifecycleOwner)
        viewModel.run {
            // launchWhenStarted suspends each block while its lifecycle owner is below STARTED, so
            // adapter and binding updates are paused while the screen is stopped.
            group.lifecycleOwner.lifecycleScope.launchWhenStarted {
                unassignedFlow.collect {
                    adapter.submitList(it)
                }
            }

            group.lifecycleOwner.lifecycleScope.launchWhenStarted {
                isLoadingFlow().collect {
                    binding.swipeRefreshLayout.isRefreshing = it
                }
            }

            group.lifecycleOwner.lifecycleScope.launchWhenStarted {
                stickySearchBarFlow.collect {
                    updateSearchBarProperties(it)
                }
            }

            group.lifecycleOwner.lifecycleScope.launchWhenStarted {
                // Iterating the channel receives each event once, and the loop only ends when the
                // channel is closed or the coroutine is cancelled.
                for (event in eventChannel) {
                    handleEvent(event)
                }
            }
        }
    }

    private fun handleEvent(event: MinisteringUnassignedViewModel.Event) {
        when (event) {
            is MinisteringUnassignedViewModel.Event.ShowIndividual -> {
                findNavController().navigate(
                    IndividualFragment.getUri(
                        householdUuid = event.householdUuid,
                        individualUuid = event.individualUuid
                    )
                )
            }
            is MinisteringUnassignedViewModel.Event.ShowHousehold -> {
                findNavController().navigate(
                    HouseholdFragment.getUri(householdUuid = event.householdUuid)
                )
            }
        }
    }

    private fun setupPage() {
        binding.run {
            swipeRefreshLayout.run {
                setColorSchemeColors(LdsDrawableUtil.resolvedColorIntResourceId(context, R.attr.colorPrimary))
                setProgressBackgroundColorSchemeColor(
                    LdsDrawableUtil.resolvedColorIntResourceId(
                        context,
                        R.attr.swipeRefreshBackground
                    )
                )
                // The pull gesture is disabled, so the spinner appears only when the loading flow
                // sets isRefreshing.
                isEnabled = false
                setOnRefreshListener {
                    viewModel.refreshData()
                }
            }

            listFilterEditText.run {
                setMenuButtonVisible(false)
                val group = LifecycleGroup(viewLifecycleOwner)
                group.lifecycleOwner.lifecycleScope.launchWhenStarted {
                    // Every text value the filter field emits is passed to the view model, which
                    // then emits a new filtered list through unassignedFlow.
                    textWatcherFlow.collect { filterText ->
                        viewModel.setFilter(filterText)
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.run {
            adapter = this@MinisteringUnassignedFragment.adapter
            layoutManager = LinearLayoutManager(this@MinisteringUnassignedFragment.context)
            requestFocus()
        }
    }

    private fun updateSearchBarProperties(sticky: Boolean) {
        // A sticky bar gets no scroll flags and stays pinned under the toolbar. Otherwise it uses
        // APP_BAR_LAYOUT_FLAGS, so it scrolls away with the content.
        val flags = if (sticky) {
            0
        } else {
            APP_BAR_LAYOUT_FLAGS
        }
        (binding.listFilterEditText.layoutParams as AppBarLayout.LayoutParams).run {
            // The layout params are only reassigned when the flags actually change, because
            // assigning layoutParams requests a new layout and the flow may emit the same value
            // again.
            if (scrollFlags != flags) {
                scrollFlags = flags
                binding.listFilterEditText.layoutParams = this
            }
        }
    }

    companion object {
        // Scroll flags for the search bar when it is not sticky
        const val APP_BAR_LAYOUT_FLAGS = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                /**
                 * SCROLL has to be present for ENTER_ALWAYS and SNAP to take effect. With all
                 * three set, the bar comes back on any downward scroll and snaps fully shown or
                 * fully hidden.
                 */
                AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
    }
}
