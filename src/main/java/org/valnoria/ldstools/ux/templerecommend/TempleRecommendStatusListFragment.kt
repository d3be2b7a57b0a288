/*
 * Shows a list of temple recommend status rows for one report section and keeps it in step with a
 * filter held by the parent fragment. The view model's items flow fills the adapter and switches
 * between the list and an empty message. The parent's filter flow is passed into this fragment's
 * view model. Events read from the view model's channel drive navigation to an individual's
 * screen.
 */
package org.valnoria.ldstools.ux.templerecommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.databinding.TempleRecommendStatusListFragmentBinding
import org.valnoria.ldstools.model.data.temple.TempleRecommendStatusSection
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.ux.directory.detail.individual.IndividualFragment
import org.valnoria.mobile.ext.LifecycleGroup
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class TempleRecommendStatusListFragment : Hilt_TempleRecommendStatusListFragment() {

    private lateinit var binding: TempleRecommendStatusListFragmentBinding
    private val viewModel: TempleRecommendStatusViewModel by viewModels()
    // The filter is shared with the parent fragment
    private val filterViewModel: TempleRecommendStatusFilterViewModel by viewModels({ requireParentFragment() })
    /**
     * Lazy, so the adapter is first built in onViewCreated and reused for the fragment's life.
     */
    private val adapter: TempleRecommendStatusAdapter by lazy { TempleRecommendStatusAdapter(viewModel) }

    @Inject
    lateinit var userPrefs: UserPrefs

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TempleRecommendStatusListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        setupLiveDataObservers()
    }

    private fun setupLiveDataObservers() {
        val group = LifecycleGroup(viewLifecycleOwner)

        // Tied to the view lifecycle, so collection pauses below RESUMED and is cancelled when the
        // view is destroyed.
        group.lifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.items.collect { items ->
                adapter.submitList(items)

                // An empty list hides the RecyclerView and shows emptyText instead.
                val hasItems = items.isNotEmpty()
                binding.recyclerView.visibility = if (hasItems) View.VISIBLE else View.GONE
                binding.emptyText.visibility = if (hasItems) View.GONE else View.VISIBLE
            }
        }

        group.lifecycleOwner.lifecycleScope.launchWhenResumed {
            // Each filter emission is forwarded as is.
            filterViewModel.reportFilter.collect { reportFilter ->
                viewModel.setFilter(reportFilter)
            }
        }

        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each event is received once from the channel; the loop ends only if the channel
            // closes or the scope is cancelled.
            for (event in viewModel.eventChannel) {
                handleEvent(event)
            }
        }
    }

    private fun handleEvent(event: TempleRecommendStatusViewModel.Event) {
        when (event) {
            is TempleRecommendStatusViewModel.Event.ShowIndividual -> {
                findNavController().navigate(IndividualFragment.getUri(event.householdUuid, event.individualUuid))
            }
        }
    }

    companion object {
        fun newInstance(reportSection: TempleRecommendStatusSection) =
            TempleRecommendStatusListFragment().apply {
                // The section travels in the fragment arguments, so it survives recreation.
                arguments = TempleRecommendStatusListFragmentArgs(reportSection).toBundle()
            }
    }
}
