/*
 * Shows a household's callings and classes as a list and opens an individual's screen when a
 * member is tapped. onCreateView inflates the binding, then onViewCreated attaches the adapter and
 * starts two collectors on the view's lifecycle: one pushes each list from the view model's flow
 * into the adapter, the other reads events from its channel. A tap goes from the adapter to
 * viewModel.individualClicked, and a ShowIndividual event read back from the channel reaches
 * handleEvent, which navigates.
 */
package org.valnoria.ldstools.ux.callingsandclasses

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
import org.valnoria.ldstools.databinding.CallingsAndClassesTabFragmentBinding
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.ldstools.ux.directory.detail.DirectoryDetailFragment
import org.valnoria.ldstools.ux.directory.detail.individual.IndividualFragment
import org.valnoria.mobile.ext.LifecycleGroup
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class CallingsAndClassesTabFragment : Hilt_CallingsAndClassesTabFragment() {

    companion object {
        /**
         * Packs the ids into arguments through CallingsAndClassesTabFragmentArgs, whose fromBundle
         * later requires householdUuid to be present and non-null.
         */
        fun newInstance(householdUuid: String, individualUuid: String? = null) =
            CallingsAndClassesTabFragment().apply {
                arguments = CallingsAndClassesTabFragmentArgs(householdUuid, individualUuid).toBundle()
            }
    }

    private lateinit var binding: CallingsAndClassesTabFragmentBinding

    private val viewModel: CallingsAndClassesTabViewModel by viewModels()
    /**
     * Built lazily on first use and kept in the fragment, not the view, so it survives view
     * recreation; each tap passes the individual and its thumbnail view to the view model.
     */
    internal val adapter: CallingsAndClassesTabAdapter by lazy {
        CallingsAndClassesTabAdapter().apply {
            onHouseholdMemberClick = { individual, individualThumbnailImageView ->
                viewModel.individualClicked(individual, individualThumbnailImageView)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root itself;
        // binding is lateinit, so this must run before onViewCreated touches it.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.callings_and_classes_tab_fragment, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        setupViewModelObservers()
    }

    override fun onResume() {
        super.onResume()
        (parentFragment as? DirectoryDetailFragment)?.updateFab(show = false)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Both coroutines run in the view lifecycle's scope, so they are cancelled when the view is
     * destroyed, and launchWhenStarted suspends them while the view is stopped.
     */
    private fun setupViewModelObservers() = LifecycleGroup(viewLifecycleOwner).let { lifecycleGroup ->
        lifecycleGroup.lifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.callingsAndClassesFlow.collect {
                adapter.submitList(it)
            }
        }
        lifecycleGroup.lifecycleOwner.lifecycleScope.launchWhenStarted {
            // The loop suspends until an event arrives, and each event is received by only one
            // reader.
            for (event in viewModel.eventChannel) {
                handleEvent(event)
            }
        }
    }

    internal fun handleEvent(event: CallingsAndClassesTabViewModel.Event) {
        when (event) {
            is CallingsAndClassesTabViewModel.Event.ShowIndividual -> {
                showIndividual(event.view)
            }
        }
    }

    private fun showIndividual(individualThumbnailImageView: IndividualThumbnailImageView?) {
        // A null thumbnail does nothing; the target ids come from the thumbnail view, not from the
        // clicked individual.
        if (individualThumbnailImageView != null) {
            findNavController().navigate(
                IndividualFragment.getUri(
                    householdUuid = individualThumbnailImageView.householdUuid,
                    individualUuid = individualThumbnailImageView.individualUuid
                )
            )
        }
    }
}
