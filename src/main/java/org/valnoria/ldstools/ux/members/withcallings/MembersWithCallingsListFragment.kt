/*
 * Shows the members with callings for one report section. The view model's members flow fills the
 * recycler adapter and shows or hides an empty message. Its unit-number flow updates the adapter,
 * and its event channel drives navigation to an individual's screen. The section arrives as
 * navigation arguments, which newInstance packs into the bundle. The adapter is built lazily from
 * those arguments, the view model and the injected helpers, and all collection runs only while the
 * view lifecycle is started.
 */
package org.valnoria.ldstools.ux.members.withcallings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.databinding.FragmentRecyclerNoTopPaddingBinding
import org.valnoria.ldstools.model.data.position.MembersWithCallingsSection
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.ldstools.ux.directory.detail.individual.IndividualFragment
import org.valnoria.mobile.ext.LifecycleGroup
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class MembersWithCallingsListFragment : Hilt_MembersWithCallingsListFragment() {

    /**
     * viewModels() scopes this to the fragment, so it outlives view recreation and configuration
     * changes.
     */
    private val viewModel: MembersWithCallingsViewModel by viewModels()

    @Inject
    lateinit var dateUtil: DateUtil

    @Inject
    lateinit var stringUtil: StringUtil

    /**
     * Reading args throws if the fragment has no arguments bundle.
     */
    private val args by navArgs<MembersWithCallingsListFragmentArgs>()

    init {
        setHasOptionsMenu(true)
    }

    /**
     * Lazy so the adapter is first built in onViewCreated, once arguments and injected helpers
     * exist; the same instance serves any later view.
     */
    private val adapter: MembersWithCallingsAdapter by lazy { MembersWithCallingsAdapter(viewModel, args.reportSection, dateUtil, stringUtil) }

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: FragmentRecyclerNoTopPaddingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRecyclerNoTopPaddingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        val lifecycleGroup = LifecycleGroup(viewLifecycleOwner)

        val membersFlow = viewModel.membersFlow
        // Each emitted list sets the empty text's visibility and replaces the adapter's list, so
        // an empty list leaves only the message visible.
        lifecycleGroup.lifecycleOwner.lifecycleScope.launchWhenStarted {
            membersFlow.collect { members ->
                binding.emptyText.isVisible = members.isEmpty()
                adapter.submitList(members)
            }
        }

        val currentUnitNumberFlow = viewModel.currentUnitNumberFlow
        lifecycleGroup.lifecycleOwner.lifecycleScope.launchWhenStarted {
            currentUnitNumberFlow.collect { unitNumber ->
                adapter.unitNumber = unitNumber
            }
        }

        // consume one-off events straight from the channel while started
        val eventChannel = viewModel.eventChannel
        lifecycleGroup.lifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each event is taken from the channel once, and the loop ends only when the channel
            // closes or the lifecycle cancels the coroutine.
            for (event in eventChannel) {
                handleEvent(event)
            }
        }
    }

    /**
     * ShowIndividual is the only branch; it navigates to the URI built from the household and
     * individual UUIDs.
     */
    private fun handleEvent(event: MembersWithCallingsViewModel.Event) {
        when (event) {
            is MembersWithCallingsViewModel.Event.ShowIndividual -> findNavController().navigate(IndividualFragment.getUri(event.householdUuid, event.individualUuid))
        }
    }

    companion object {
        fun newInstance(reportSection: MembersWithCallingsSection): MembersWithCallingsListFragment {
            val fragment = MembersWithCallingsListFragment()
            fragment.arguments = MembersWithCallingsListFragmentArgs(reportSection).toBundle()
            return fragment
        }
    }

}
