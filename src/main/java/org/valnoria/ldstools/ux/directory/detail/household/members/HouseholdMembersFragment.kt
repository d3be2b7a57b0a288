/*
 * Shows a household's members as a list inside a parent detail screen. onCreateView must run first
 * because it sets the binding that onViewCreated uses to attach the adapter and start two
 * collectors scoped to the view lifecycle: one pushes the view model's household flow into the
 * adapter, the other drains its event channel. A row click goes from the adapter to the view
 * model, which emits an event back here, and handleEvent turns it into navigation using the
 * clicked thumbnail's uuids.
 */
package org.valnoria.ldstools.ux.directory.detail.household.members

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.HouseholdTabFragmentBinding
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.ldstools.ux.directory.detail.DirectoryDetailFragment
import org.valnoria.ldstools.ux.directory.detail.individual.IndividualFragment
import org.valnoria.mobile.ext.LifecycleGroup
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class HouseholdMembersFragment : Hilt_HouseholdMembersFragment() {

    private lateinit var binding: HouseholdTabFragmentBinding

    internal val viewModel: HouseholdMembersViewModel by viewModels()
    /**
     * Created on first access from setupRecyclerView. Clicks are forwarded to the view model
     * instead of navigating here, so navigation arrives later as an event.
     */
    internal val adapter: HouseholdMembersAdapter by lazy {
        HouseholdMembersAdapter().apply {
            onHouseholdMemberClick = { individual, individualThumbnailImageView ->
                viewModel.householdMemberClicked(individual, individualThumbnailImageView)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate<HouseholdTabFragmentBinding>(inflater, R.layout.household_tab_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        setupViewModelObservers()
    }

    override fun onResume() {
        super.onResume()
        (parentFragment as? DirectoryDetailFragment)?.updateFab(false)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    private fun setupViewModelObservers() {
        val group = LifecycleGroup(viewLifecycleOwner)

        // Collection pauses while the view is below STARTED and is cancelled when the view is
        // destroyed, so the adapter is never fed after the view is gone.
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.householdInformationFlow
                .collect {
                    adapter.submitList(it)
                }
        }

        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each event is received once. The loop ends only when the channel is closed or the
            // scope is cancelled.
            for (event in viewModel.eventChannel) {
                handleEvent(event)
            }
        }
    }

    internal fun handleEvent(event: HouseholdMembersViewModel.Event) {
        when (event) {
            is HouseholdMembersViewModel.Event.ShowIndividual -> showIndividual(event.view)
        }
    }

    private fun showIndividual(thumbnailImageView: IndividualThumbnailImageView?) {
        // A null thumbnail means there is nothing to open, so no navigation happens.
        thumbnailImageView?.let {
            findNavController().navigate(IndividualFragment.getUri(it.householdUuid, it.individualUuid))
        }
    }

    companion object {
        fun newInstance(householdUuid: String, individualUuid: String? = null): HouseholdMembersFragment = HouseholdMembersFragment()
            .apply {
                // Writes both uuids to the arguments. A null individualUuid is still stored under
                // its key.
                arguments = HouseholdMembersFragmentArgs(householdUuid, individualUuid).toBundle()
            }
    }
}
