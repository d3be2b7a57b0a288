/*
 * Shows one member's membership details as a list inside a directory detail screen, and opens a
 * moved-in unit leader report when a prior unit is tapped. The view model supplies the list
 * through a flow and sends navigation requests back as events on a channel. Both are collected on
 * the view's lifecycle, so the binding and adapter must be in place before
 * `setupLiveDataObservers` runs. The household and individual ids reach the fragment as a bundle
 * built by `newInstance`.
 */
package org.valnoria.ldstools.ux.membershipinfo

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
import org.valnoria.ldstools.MainNavDirections
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.MembershipInfoTabFragmentBinding
import org.valnoria.ldstools.ui.adapter.MembershipInfoTabAdapter
import org.valnoria.ldstools.ux.directory.detail.DirectoryDetailFragment
import org.valnoria.ldstools.ux.membershipinfo.MembershipInfoViewModel.Event
import org.valnoria.ldstools.ux.unitleader.ReportType
import org.valnoria.mobile.ext.LifecycleGroup
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class MembershipInfoTabFragment : Hilt_MembershipInfoTabFragment() {

    private val viewModel: MembershipInfoViewModel by viewModels()
    /**
     * Created on first access, which happens in `onViewCreated`. Prior-unit taps go to the view
     * model rather than navigating here, and come back as an `Event.ShowPriorUnit`.
     */
    private val adapter: MembershipInfoTabAdapter by lazy {
        MembershipInfoTabAdapter().apply {
            setOnPriorUnitClick { viewModel.onPriorUnitClick(it) }
        }
    }

    /**
     * Assigned in `onCreateView`, so reading it before that throws.
     */
    private lateinit var binding: MembershipInfoTabFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return DataBindingUtil.inflate<MembershipInfoTabFragmentBinding>(
            inflater,
            R.layout.membership_info_tab_fragment,
            container,
            false
        ).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(view.context)
        binding.recyclerView.adapter = adapter

        // Called after the adapter is attached, so the first list the flow emits has a view to
        // fill.
        setupLiveDataObservers()
    }

    /**
     * Each time the tab resumes, it calls `updateFab(false)` on the parent; the safe cast makes
     * this do nothing under any parent that is not a `DirectoryDetailFragment`.
     */
    override fun onResume() {
        super.onResume()
        (parentFragment as? DirectoryDetailFragment)?.updateFab(false)
    }

    private fun setupLiveDataObservers() {
        // Tied to the view's lifecycle rather than the fragment's, so both collectors end when the
        // view is destroyed and start again with a new view.
        val group = LifecycleGroup(viewLifecycleOwner)
        val membershipInfoFlow = viewModel.membershipInfoFlow
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            membershipInfoFlow.collect {
                adapter.submitList(it)
            }
        }
        val eventChannel = viewModel.eventChannel
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each received event is handled once, and the loop ends only when the channel is
            // closed.
            for (event in eventChannel) {
                handleEvent(event)
            }
        }
    }

    private fun handleEvent(event: Event) {
        when (event) {
            is Event.ShowPriorUnit -> showUnitLeader(event.unitNumber, event.memberName)
        }
    }

    /**
     * The report type is always `MOVED_IN`; only the unit number and member name vary.
     */
    private fun showUnitLeader(unitNumber: Long, memberName: String) {
        findNavController().navigate(
            MainNavDirections.actionGlobalUnitLeaderFragment(
                unitNumber,
                memberName,
                reportType = ReportType.MOVED_IN
            )
        )
    }

    companion object {

        /**
         * Stores the two ids under the same keys that `MembershipInfoTabFragmentArgs.fromBundle`
         * reads back.
         */
        fun newInstance(householdUuid: String, individualUuid: String): MembershipInfoTabFragment {
            return MembershipInfoTabFragment().apply {
                arguments = MembershipInfoTabFragmentArgs(
                    householdUuid = householdUuid,
                    individualUuid = individualUuid
                ).toBundle()
            }
        }
    }
}
