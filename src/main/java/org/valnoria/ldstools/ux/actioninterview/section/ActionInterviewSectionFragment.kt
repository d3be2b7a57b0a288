/*
 * Hosts the action interview section list. It inflates a view binding and attaches an
 * ActionInterviewSectionAdapter, then collects the view model's section list and event channel
 * while the view is at least started. Each new list goes to the adapter and switches between the
 * list and the empty text. Each ShowSection event navigates to the person screen. The binding
 * exists only between onCreateView and onDestroyView, and onViewCreated sets up the RecyclerView
 * before the observers.
 */
package org.valnoria.ldstools.ux.actioninterview.section

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.databinding.ActionInterviewSectionFragmentBinding
import org.valnoria.mobile.ext.LifecycleGroup
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class ActionInterviewSectionFragment : Hilt_ActionInterviewSectionFragment() {

    private val viewModel by viewModels<ActionInterviewSectionViewModel>()

    @Inject
    lateinit var analytics: Analytics

    internal var adapter: ActionInterviewSectionAdapter? = null

    private var _binding: ActionInterviewSectionFragmentBinding? = null
    /**
     * This throws if read before onCreateView or after onDestroyView, because _binding is null
     * then.
     */
    private val binding get() = _binding!!

    fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ActionInterviewSectionFragmentBinding.inflate(inflater, container, false)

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
        // The binding is cleared because the fragment can outlive its view, and holding the
        // binding would keep the destroyed view hierarchy in memory.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is logged each time the view is created, so coming back from the back stack logs
        // the screen again.
        analytics.logScreen("Action Interview")

        setupRecyclerView()
        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        val lifecycleGroup = LifecycleGroup(viewLifecycleOwner)

        val sectionListFlow = viewModel.sectionListFlow
        // Both coroutines run in the view lifecycle's scope, so they pause below STARTED and are
        // cancelled when the view is destroyed.
        lifecycleGroup.lifecycleOwner.lifecycleScope.launchWhenStarted {
            sectionListFlow.collect { list ->
                adapter?.submitList(list)
                // An empty list hides the RecyclerView and shows emptyText; a non-empty list does
                // the reverse.
                binding.recyclerView.isVisible = list.isNotEmpty()
                binding.emptyText.isGone = list.isNotEmpty()
            }
        }

        val eventChannel = viewModel.eventChannel
        lifecycleGroup.lifecycleOwner.lifecycleScope.launchWhenStarted {
            // Iterating the channel receives each event once, and the loop ends only when the
            // channel closes or the coroutine is cancelled.
            for (event in eventChannel) {
                handleEvent(event)
            }
        }
    }

    internal fun handleEvent(event: ActionInterviewSectionViewModel.Event) {
        when (event) {
            is ActionInterviewSectionViewModel.Event.ShowSection -> {
                // The section name and type from the event become the navigation arguments for the
                // person screen.
                findNavController().navigate(
                    ActionInterviewSectionFragmentDirections.actionActionInterviewSectionFragmentToActionInterviewPersonFragment(
                        event.sectionName,
                        event.sectionType
                    )
                )
            }
        }
    }

    private fun setupRecyclerView() {
        // The adapter is created before the observers start, so the adapter?.submitList call for
        // the first list is not skipped.
        adapter = ActionInterviewSectionAdapter(viewModel)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }
}
