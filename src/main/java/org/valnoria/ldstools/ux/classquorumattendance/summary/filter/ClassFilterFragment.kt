/*
 * Shows a list of class filter values in a drawer and passes the user's choices to the enclosing
 * summary screen. This fragment's view model supplies the toolbar title, the list items and
 * one-off events. The adapter gets that same view model, so item clicks flow back into it.
 * handleEvent then maps each event onto a call to the summary view model, which is shared through
 * the parent fragment. The optional orgUuid argument sets the toolbar's navigation icon.
 */
package org.valnoria.ldstools.ux.classquorumattendance.summary.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ClassFilterFragmentBinding
import org.valnoria.ldstools.ux.classquorumattendance.summary.ClassQuorumAttendanceSummaryViewModel
import org.valnoria.mobile.ext.withLifecycleOwner
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class ClassFilterFragment : Hilt_ClassFilterFragment() {

    private var adapter: ClassFilterAdapter? = null
    private val viewModel: ClassFilterViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so this fragment must be hosted as a child fragment;
     * requireParentFragment throws otherwise.
     */
    private val parentViewModel: ClassQuorumAttendanceSummaryViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val args: ClassFilterFragmentArgs by navArgs()

    private var _binding: ClassFilterFragmentBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; outside that window the non-null
     * assertion throws.
     */
    private val binding get() = _binding!!

    fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ClassFilterFragmentBinding.inflate(inflater, container, false)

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
        // Dropped so the destroyed view hierarchy is not kept alive while the fragment instance
        // lives on.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        // The adapter must exist before the observers start, because list emissions go through
        // adapter?.submitList and are dropped while it is null.
        setupRecyclerView()
        setupViewModelObservers()
    }

    private fun setupToolbar() = with(binding) {
        // With no orgUuid the icon is a close cross, otherwise a back arrow; the view model
        // decides which event the click produces.
        toolbar.setNavigationIcon(if (args.orgUuid == null) R.drawable.ic_close_24dp else R.drawable.ic_arrow_back_24dp)
        toolbar.setNavigationOnClickListener {
            viewModel.onFilterNavIconClicked()
        }
    }

    private fun setupRecyclerView() = with(binding) {
        adapter = ClassFilterAdapter(viewModel)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    /**
     * Bound to viewLifecycleOwner rather than the fragment, so the collectors do not outlive the
     * binding they write to.
     */
    private fun setupViewModelObservers() = withLifecycleOwner(viewLifecycleOwner) {
        viewModel.toolbarTitleFlow.collectWhenStarted {
            binding.toolbar.title = it
        }
        viewModel.filterValuesFlow.collectWhenStarted {
            adapter?.submitList(it)
        }
        viewModel.eventChannel.receiveWhenStarted {
            handleEvent(it)
        }
    }

    private fun handleEvent(event: ClassFilterViewModel.Event) {
        when (event) {
            ClassFilterViewModel.Event.CloseDrawer -> parentViewModel.closeFilterDrawer()
            ClassFilterViewModel.Event.PopFilter -> parentViewModel.popFilterFragment()
            is ClassFilterViewModel.Event.UpdateFilter -> parentViewModel.updateFilter(event.orgUuid, event.hasMembers, event.closeDrawer)
        }
    }

    companion object {
        fun newInstance(orgUuid: String? = null): ClassFilterFragment {
            return ClassFilterFragment()
                .apply {
                    // Uses the same bundle layout that navArgs reads back, so instances built here
                    // get args like navigated ones.
                    arguments = ClassFilterFragmentArgs(orgUuid).toBundle()
                }
        }
    }
}
