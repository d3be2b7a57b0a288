/*
 * Shows members who moved out in a list, with a share action in the options menu and navigation to
 * a unit leader report. On view creation it logs the screen, attaches the adapter and starts two
 * coroutines. One feeds the view model's member flow into the adapter and toggles the empty text.
 * The other reads the view model's event channel. A unit-info click in a row goes to the view
 * model first and returns as an event that triggers navigation.
 */
package org.valnoria.ldstools.ux.members.movedout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.MainNavDirections
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.databinding.FragmentRecyclerBinding
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil
import org.valnoria.ldstools.ui.menu.VisibleAction
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.ldstools.ux.unitleader.ReportType
import org.valnoria.mobile.ext.LifecycleGroup
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class MembersMovedOutFragment : Hilt_MembersMovedOutFragment() {

    @Inject
    lateinit var actionableListItemsMenuUtil: ActionableListItemsMenuUtil

    @Inject
    lateinit var userPrefs: UserPrefs

    @Inject
    lateinit var dateUtil: DateUtil

    @Inject
    lateinit var stringUtil: StringUtil

    @Inject
    lateinit var analytics: Analytics

    private val viewModel: MembersMovedOutViewModel by viewModels()

    private lateinit var binding: FragmentRecyclerBinding

    /**
     * Built on first use, after injection has set dateUtil. Because it is a fragment field, the
     * same adapter is reused when the view is recreated.
     */
    private val adapter by lazy {
        MembersMovedOutAdapter(dateUtil).apply {
            setOnUnitInfoClicked {
                viewModel.unitInfoClicked(it)
            }
        }
    }

    init {
        // Without this, the menu callbacks below are never called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentRecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.logScreen("Members Moved Out")

        setupRecyclerView()
        setupViewModelObservers()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        actionableListItemsMenuUtil.createOptionsMenu(menu, inflater)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Only the share action is made visible for this list.
        actionableListItemsMenuUtil.prepareOptionsMenu(menu, VisibleAction.SHARE)
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * The util gets the first chance to handle the item, sharing viewModel.list under this list
     * source, and super runs only if the util returns false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Share option
        return actionableListItemsMenuUtil.optionsItemSelected(findNavController(), item, ListSource.MEMBERS_MOVED_OUT, viewModel.list) || super.onOptionsItemSelected(item)
    }

    private fun setupViewModelObservers() {
        LifecycleGroup(viewLifecycleOwner).apply {
            // The work runs only while the owner is at least STARTED and is cancelled with that
            // owner's scope.
            lifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.membersFlow.collect {
                    adapter.submitList(it)
                    // An empty list shows the empty text, and any non-empty list hides it.
                    binding.emptyText.isGone = it.isNotEmpty()
                }
            }

            lifecycleOwner.lifecycleScope.launchWhenStarted {
                // Each loop turn suspends until the next event arrives, so events are handled one
                // at a time in order.
                for (event in viewModel.eventChannel) {
                    handleEvent(event)
                }
            }
        }
    }

    /**
     * A ShowUnitLeader event is unpacked into its unit number and display name for navigation.
     */
    private fun handleEvent(event: MembersMovedOutViewModel.Event) = when (event) {
        is MembersMovedOutViewModel.Event.ShowUnitLeader -> event.run { showUnitLeader(unitNumber, displayName) }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
    }

    /**
     * The MOVED_OUT report type tells the unit leader screen which report to show for the chosen
     * unit.
     */
    private fun showUnitLeader(nextUnitId: Long, individualName: String?) {
        findNavController().navigate(
            MainNavDirections.actionGlobalUnitLeaderFragment(nextUnitId, individualName, reportType = ReportType.MOVED_OUT)
        )
    }
}
