/*
 * Hosts the ward missionaries list: it inflates a data-binding layout, attaches a
 * WardMissionariesAdapter to the RecyclerView, and collects two streams from
 * WardMissionariesViewModel. Each list from wardMissionariesFlow goes to the adapter and toggles
 * the empty text, and each event from eventChannel goes to handleEvent. The binding exists only
 * between onCreateView and onDestroyView.
 */
package org.valnoria.ldstools.ux.missionary.ward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.WardMissionariesFragmentBinding
import org.valnoria.ldstools.ux.directory.detail.individual.IndividualFragment
import org.valnoria.mobile.ext.LifecycleGroup
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class WardMissionariesFragment : Hilt_WardMissionariesFragment() {

    private var adapter: WardMissionariesAdapter? = null

    private val viewModel: WardMissionariesViewModel by viewModels()

    private var _binding: WardMissionariesFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): WardMissionariesFragmentBinding =
        DataBindingUtil.inflate(inflater, R.layout.ward_missionaries_fragment, container, false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = createViewBinding(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view hierarchy be released while the fragment instance
        // itself stays alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the observers start, because the collector submits through adapter and
        // would skip lists while it is still null.
        setupRecyclerView()

        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        // Both coroutines use viewLifecycleOwner's scope, so they pause below STARTED and end when
        // the view is destroyed.
        val group = LifecycleGroup(viewLifecycleOwner)

        val wardMissionariesFlow = viewModel.wardMissionariesFlow
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            wardMissionariesFlow.collect { wardMissionaries ->
                adapter?.submitList(wardMissionaries)
                binding.emptyText.isVisible = wardMissionaries.isEmpty()
            }
        }

        val eventChannel = viewModel.eventChannel
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each event is received once, and the loop ends only when the channel closes or the
            // coroutine is cancelled.
            for (event in eventChannel) {
                handleEvent(event)
            }
        }
    }

    internal fun handleEvent(event: WardMissionariesViewModel.Event) {
        // Other event types are ignored.
        if (event is WardMissionariesViewModel.Event.ShowIndividual) {
            findNavController().navigate(IndividualFragment.getUri(event.householdUuid, event.individualUuid))
        }
    }

    private fun setupRecyclerView() {
        adapter = WardMissionariesAdapter(viewModel)

        with(binding.recyclerView) {
            // Inside with(), a plain adapter would name the RecyclerView's own property, hence the
            // qualified this.
            adapter = this@WardMissionariesFragment.adapter
            layoutManager = LinearLayoutManager(this@WardMissionariesFragment.context)
        }
    }

    companion object {

        fun newInstance() = WardMissionariesFragment()
    }
}
