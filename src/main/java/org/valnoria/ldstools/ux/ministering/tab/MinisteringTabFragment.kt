/*
 * Shows ministering data in a swipe-to-refresh list and turns view-model events into navigation.
 * onViewCreated connects the adapter and the refresh gesture to the view model, then starts three
 * collectors that run only while resumed. List data goes to the adapter and the refreshing flag
 * goes to the spinner. Channel events go to handleEvent, which navigates to a household or
 * individual URI.
 */
package org.valnoria.ldstools.ux.ministering.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.MinisteringTabFragmentBinding
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.ldstools.ux.directory.detail.DirectoryDetailFragment
import org.valnoria.ldstools.ux.directory.detail.household.HouseholdFragment
import org.valnoria.ldstools.ux.directory.detail.individual.IndividualFragment
import org.valnoria.ldstools.ux.ministering.tab.MinisteringTabViewModel.Event.ShowHousehold
import org.valnoria.ldstools.ux.ministering.tab.MinisteringTabViewModel.Event.ShowIndividual
import org.valnoria.mobile.ext.LifecycleGroup
import org.valnoria.mobile.ui.util.LdsDrawableUtil

@AndroidEntryPoint
class MinisteringTabFragment : Hilt_MinisteringTabFragment<MinisteringTabFragmentBinding>() {

    private val viewModel: MinisteringTabViewModel by viewModels()

    /**
     * Set in onViewCreated, before setupViewModelObservers starts the collector that submits lists
     * to it.
     */
    private var adapter: MinisteringTabAdapter? = null

    /**
     * Inflates without attaching to the container, which only supplies layout parameters.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): MinisteringTabFragmentBinding = MinisteringTabFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before setupViewModelObservers runs, so that lists emitted by
        // ministeringDataFlow have a target.
        adapter = MinisteringTabAdapter(viewModel)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context)

        with(binding.swipeRefreshLayout) {
            // The colors are resolved from theme attributes rather than fixed values, so they
            // follow the current theme.
            setColorSchemeColors(LdsDrawableUtil.resolvedColorIntResourceId(view.context, R.attr.colorPrimary))
            setProgressBackgroundColorSchemeColor(LdsDrawableUtil.resolvedColorIntResourceId(view.context, R.attr.swipeRefreshBackground))
            // A pull only asks the view model to refresh; the spinner stops only when the
            // refreshing flow emits false.
            setOnRefreshListener { viewModel.refreshData() }
        }

        // Runs last, after the adapter and the swipe layout are configured.
        setupViewModelObservers()
    }

    /**
     * Each resume calls updateFab(false) on the parent, but only if it is a
     * DirectoryDetailFragment. The safe cast skips any other parent.
     */
    override fun onResume() {
        super.onResume()

        (parentFragment as? DirectoryDetailFragment)?.updateFab(false)
    }

    private fun setupViewModelObservers() {
        val group = LifecycleGroup(viewLifecycleOwner)

        val ministeringDataFlow = viewModel.ministeringDataFlow
        // launchWhenResumed suspends collection whenever the owner drops below resumed, so
        // emissions are not applied while it is paused.
        group.lifecycleOwner.lifecycleScope.launchWhenResumed {
            ministeringDataFlow.collect { data ->
                adapter?.submitList(data)
            }
        }

        val refreshing = viewModel.refreshing
        group.lifecycleOwner.lifecycleScope.launchWhenResumed {
            refreshing.collect { isRefreshing ->
                binding.swipeRefreshLayout.isRefreshing = isRefreshing
            }
        }

        val eventChannel = viewModel.eventChannel
        group.lifecycleOwner.lifecycleScope.launchWhenResumed {
            // Iterating the channel receives each event once. Events sent while the owner is
            // paused are not received until the loop resumes.
            for (event in eventChannel) {
                handleEvent(event)
            }
        }
    }

    private fun handleEvent(event: MinisteringTabViewModel.Event) {
        // ShowIndividual takes both UUIDs from the tapped thumbnail view rather than from the
        // event itself.
        when (event) {
            is ShowHousehold -> showHousehold(event.householdUuid)
            is ShowIndividual -> showIndividual(event.view.individualThumbnailView)
        }
    }

    private fun showHousehold(householdUuid: String) {
        findNavController().navigate(HouseholdFragment.getUri(householdUuid))
    }

    private fun showIndividual(view: IndividualThumbnailImageView) {
        findNavController().navigate(IndividualFragment.getUri(view.householdUuid, view.individualUuid))
    }

    companion object {
        /**
         * Only householdUuid is required. individualUuid defaults to null and is still written to
         * the bundle as a null string.
         */
        fun newInstance(
            householdUuid: String,
            individualUuid: String? = null,
        ) = MinisteringTabFragment().apply {
            arguments = MinisteringTabFragmentArgs(householdUuid, individualUuid).toBundle()
        }
    }
}
