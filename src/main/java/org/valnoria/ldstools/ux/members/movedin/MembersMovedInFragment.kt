/*
 * Shows the members who moved in as a list, lets the user sort it by name or date, and opens
 * detail screens from it. The view model's flow of members fills the adapter, and a second flow of
 * sort types keeps the menu checkmarks in step. Adapter clicks go to the view model, which sends
 * events back through a channel; handleEvent turns each event into navigation. The sort menu items
 * exist only after onCreateOptionsMenu runs, so every sort update checks for them first.
 */
package org.valnoria.ldstools.ux.members.movedin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.MainNavDirections
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.databinding.FragmentRecyclerNoTopPaddingBinding
import org.valnoria.ldstools.model.db.member.membermovedin.MemberMovedIn
import org.valnoria.ldstools.prefs.MemberMovedInSortTypePref
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil
import org.valnoria.ldstools.ui.menu.VisibleAction
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.directory.detail.household.HouseholdFragment
import org.valnoria.ldstools.ux.directory.detail.individual.IndividualFragment
import org.valnoria.ldstools.ux.unitleader.ReportType
import org.valnoria.mobile.ext.LifecycleGroup
import androidx.fragment.app.Fragment

/**
 * Hilt injects the lateinit fields below when the fragment attaches, so they are set before any
 * view or menu callback reads them.
 */
@AndroidEntryPoint(Fragment::class)
class MembersMovedInFragment : Hilt_MembersMovedInFragment() {

    private val viewModel: MembersMovedInViewModel by viewModels()

    @Inject
    lateinit var actionableListItemsMenuUtil: ActionableListItemsMenuUtil

    @Inject
    lateinit var dateUtil: DateUtil

    @Inject
    lateinit var analytics: Analytics

    private lateinit var binding: FragmentRecyclerNoTopPaddingBinding

    /**
     * Lazy, because dateUtil is injected only after construction. The adapter is first used in
     * onViewCreated. Clicks are passed to the view model rather than handled here, so navigation
     * always goes through the event channel.
     */
    private val adapter: MembersMovedInAdapter by lazy {
        MembersMovedInAdapter(dateUtil).apply {
            setOnMemberMovedInClick { viewModel.memberMovedInClicked(it) }
            setOnUnitInfoClick { viewModel.unitInfoClicked(it) }
        }
    }

    /**
     * These stay null until onCreateOptionsMenu runs. updateSortTypeMenu uses safe calls, so a
     * sort update that arrives before the menu exists is dropped, and onCreateOptionsMenu then
     * applies the current sort itself.
     */
    private var sortAlphabeticallyMenuItem: MenuItem? = null
    private var sortByDateMenuItem: MenuItem? = null

    init {
        // Without this, none of the options menu callbacks below would be called.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecyclerNoTopPaddingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so coming back from the back stack logs the screen
        // again.
        analytics.logScreen("Members Moved In")

        setupRecyclerView()
        setupViewModelObservers()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_members_moved_in, menu)

        // The enum ids must match the item ids in the menu resource; otherwise findItem returns
        // null and that checkmark is never set.
        sortAlphabeticallyMenuItem = menu.findItem(MemberMovedInSortTypePref.ALPHABETICAL.id)
        sortByDateMenuItem = menu.findItem(MemberMovedInSortTypePref.DATE.id)

        // Applies the current sort at once, because the flow may have emitted before the menu
        // existed.
        updateSortTypeMenu(viewModel.sortType)

        actionableListItemsMenuUtil.createOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Of the helper's actions, only share and map are shown.
        actionableListItemsMenuUtil.prepareOptionsMenu(menu, VisibleAction.SHARE, VisibleAction.MAP)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Sort items set the view model's sort and consume the click. Any other item goes to the
        // helper with the current list, and to super only if the helper returns false.
        when (item.itemId) {
            R.id.menu_sort_alphabetically -> viewModel.sortType = MemberMovedInSortTypePref.ALPHABETICAL
            R.id.menu_sort_by_date -> viewModel.sortType = MemberMovedInSortTypePref.DATE
            else -> return actionableListItemsMenuUtil.optionsItemSelected(
                navController = findNavController(),
                item = item,
                listType = ListSource.MEMBERS_MOVED_IN,
                shareParams = viewModel.list,
                title = title,
                subTitle = subtitle
            ) || super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun setupViewModelObservers() {
        // Tied to the view's lifecycle, not the fragment's, so the collectors stop when the view
        // is destroyed and restart with the next view.
        val group = LifecycleGroup(viewLifecycleOwner)
        viewModel.apply {
            val membersMovedIn = membersMovedInFlow
            group.lifecycleOwner.lifecycleScope.launchWhenStarted {
                membersMovedIn.collect {
                    // The empty message is updated together with each list, so it shows exactly
                    // when the submitted list is empty.
                    binding.emptyText.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                    adapter.submitList(it)
                }
            }
            val sortTypes = sortTypeLiveData
            group.lifecycleOwner.lifecycleScope.launchWhenStarted {
                sortTypes.collect {
                    updateSortTypeMenu(it)
                }
            }

            val events = eventChannel
            group.lifecycleOwner.lifecycleScope.launchWhenStarted {
                // Each event is received once. While the view is stopped, collection pauses and
                // events wait in the channel.
                for (event in events) handleEvent(event)
            }
        }
    }

    internal fun handleEvent(event: MembersMovedInViewModel.Event) {
        when (event) {
            is MembersMovedInViewModel.Event.ShowMoveIn -> showMoveInItem(event.item)
            is MembersMovedInViewModel.Event.ShowUnitInfo -> showUnitInfo(event.item)
        }
    }

    internal fun updateSortTypeMenu(sortType: MemberMovedInSortTypePref?) {
        // A null sort type matches no branch, so the menu is left unchanged.
        when (sortType) {
            MemberMovedInSortTypePref.DATE -> sortByDateMenuItem?.isChecked = true
            MemberMovedInSortTypePref.ALPHABETICAL -> sortAlphabeticallyMenuItem?.isChecked = true
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    private fun showMoveInItem(memberMovedIn: MemberMovedIn) {
        // A head of household opens the household screen. Any other member opens the individual
        // screen, identified by both the household and the individual UUIDs.
        if (memberMovedIn.head) {
            findNavController().navigate(HouseholdFragment.getUri(memberMovedIn.householdUuid))
        } else {
            findNavController().navigate(
                IndividualFragment.getUri(
                    householdUuid = memberMovedIn.householdUuid,
                    individualUuid = memberMovedIn.individualUuid
                )
            )
        }
    }

    private fun showUnitInfo(memberMovedIn: MemberMovedIn?) {
        // A null or zero prior unit does nothing; for example, priorUnitNumber 0L makes takeIf
        // return null, so there is no navigation.
        memberMovedIn?.priorUnitNumber?.takeIf { it != 0L }?.let {
            showUnitLeader(it, memberMovedIn!!.displayName.toString())
        }
    }

    private fun showUnitLeader(unitNumber: Long, memberName: String) {
        // The report type MOVED_IN tells the unit leader screen which report it is opened for.
        findNavController().navigate(
            MainNavDirections.actionGlobalUnitLeaderFragment(
                unitNumber = unitNumber,
                memberName = memberName,
                reportType = ReportType.MOVED_IN
            )
        )
    }

}
