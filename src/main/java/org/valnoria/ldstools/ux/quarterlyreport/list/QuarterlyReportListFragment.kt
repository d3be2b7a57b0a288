/*
 * Lists the sections of one quarterly report and opens a section when the view model asks for it.
 * Once the view exists, the recycler gets the adapter and a vertical linear layout. Two coroutines
 * tied to the view's lifecycle then run. One hands each list emitted by the view model to the
 * adapter while the fragment is resumed. The other reads events from the view model's channel
 * while the fragment is started and turns each ShowReport into a navigation action. newInstance
 * packs the report id, version, year and quarter into the fragment's arguments.
 */
package org.valnoria.ldstools.ux.quarterlyreport.list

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
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.databinding.RecyclerFragmentBinding
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportFragmentDirections
import org.valnoria.mobile.ext.LifecycleGroup
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class QuarterlyReportListFragment : Hilt_QuarterlyReportListFragment() {

    /**
     * Assigned in onCreateView, so reading it before that throws because it is lateinit.
     */
    private lateinit var binding: RecyclerFragmentBinding

    @Inject
    lateinit var internalIntents: InternalIntents

    private val viewModel by viewModels<QuarterlyReportListViewModel>()
    /**
     * The adapter is built on first use in onViewCreated, and that also first resolves the
     * viewModel delegate. One adapter instance is kept for the fragment's whole life, even when
     * the view is recreated.
     */
    private val adapter by lazy { QuarterlyReportAdapter(viewModel) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = RecyclerFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        // Built from viewLifecycleOwner rather than from the fragment, so that both coroutines
        // below follow the view and not the fragment instance.
        val group = LifecycleGroup(viewLifecycleOwner)
        // Collection pauses while the fragment is not resumed. submitList diffs each new list
        // against the current one, using the adapter's item callback.
        group.lifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.reportListFlow.collect {
                adapter.submitList(it)
            }
        }
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each event is received exactly once. The loop ends only when the channel closes or
            // the scope is cancelled, and it pauses while the fragment is stopped, so no
            // navigation starts while the fragment is off screen.
            for (event in viewModel.eventChannel) {
                handleEvent(event)
            }
        }
    }

    private fun handleEvent(event: QuarterlyReportListViewModel.Event) {
        // The section's name and id come from the event's section. Version, year and quarter are
        // carried on the event itself.
        when (event) {
            is QuarterlyReportListViewModel.Event.ShowReport ->
                findNavController().navigate(
                    QuarterlyReportFragmentDirections.actionToQuarterlyReportSectionFragment(
                        event.quarterlyReportSection.name,
                        event.quarterlyReportSection.sectionId,
                        event.version,
                        event.year,
                        event.quarter,
                    )
                )
        }
    }

    companion object {
        fun newInstance(
            quarterlyReportId: String,
            version: String,
            year: Int,
            quarter: Int,
        ): QuarterlyReportListFragment =
            QuarterlyReportListFragment().apply {
                // These keys are the ones fromBundle reads back, so both sides must stay in step.
                arguments = QuarterlyReportListFragmentArgs(quarterlyReportId, version, year, quarter).toBundle()
            }
    }
}
