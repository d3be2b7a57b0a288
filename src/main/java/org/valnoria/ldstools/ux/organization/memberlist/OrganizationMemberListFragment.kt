/*
 * Shows an organization's members in a list and offers sorting and bulk contact actions for them.
 * The parent fragment's view model supplies the organization's unit number and UUID, which are
 * passed to this fragment's view model. That view model then emits the member list, and the
 * adapter displays it using the sort order stored in device prefs. The view must be inflated in
 * onCreateView before onViewCreated attaches the adapter and starts the collectors, which run only
 * while the view lifecycle is at least started. Sort menu choices are written to prefs, and view
 * model events navigate to an individual's detail screen.
 */
package org.valnoria.ldstools.ux.organization.memberlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.databinding.FragmentRecyclerBinding
import org.valnoria.ldstools.model.prefs.DevicePrefs
import org.valnoria.ldstools.prefs.ClassMemberSortTypePref
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil
import org.valnoria.ldstools.ui.menu.VisibleAction
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.directory.detail.individual.IndividualFragment
import org.valnoria.ldstools.ux.organization.detail.OrganizationDetailViewModel
import org.valnoria.mobile.ext.LifecycleGroup
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class OrganizationMemberListFragment : Hilt_OrganizationMemberListFragment() {

    /**
     * Set in the constructor so the options menu callbacks below are invoked for this fragment.
     */
    init {
        setHasOptionsMenu(true)
    }

    internal lateinit var binding: FragmentRecyclerBinding
    internal val viewModel: OrganizationMemberListViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so this fragment must be hosted as a child and shares that
     * instance with the parent.
     */
    private val parentViewModel: OrganizationDetailViewModel by viewModels({ requireParentFragment() })

    @Inject
    lateinit var dateUtil: DateUtil

    @Inject
    lateinit var prefs: Prefs

    @Inject
    lateinit var devicePrefs: DevicePrefs

    @Inject
    lateinit var actionableListItemsMenuUtil: ActionableListItemsMenuUtil

    /**
     * Lazy, so the injected dateUtil and devicePrefs are read only on first use, in onViewCreated.
     * The initial sort is taken from prefs at that moment, and later changes go through the
     * adapter's sort property.
     */
    internal val adapter: OrganizationMemberListAdapter by lazy {
        OrganizationMemberListAdapter(viewModel, dateUtil, devicePrefs.classMemberSortType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecyclerBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.emptyText.setText(R.string.list_is_empty)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)

        setupViewModeObservers()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.class_member_sort_menu, menu)

        actionableListItemsMenuUtil.createOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Re-checks the matching sort item each time the menu is prepared, so the checkmark
        // follows the stored preference.
        updateSortMenu(devicePrefs.classMemberSortType, menu)

        val visibleActions = arrayOf(
            VisibleAction.MAIL,
            VisibleAction.SMS,
            VisibleAction.SHARE,
            VisibleAction.MAP
        )
        actionableListItemsMenuUtil.prepareOptionsMenu(menu, *visibleActions)

        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Menu item ids are the enum ids. Any other sort value checks nothing here.
     */
    private fun updateSortMenu(classMemberSortType: ClassMemberSortTypePref, menu: Menu) {
        when (classMemberSortType) {
            ClassMemberSortTypePref.AGE -> {
                menu.findItem(ClassMemberSortTypePref.AGE.id)?.isChecked = true
            }
            ClassMemberSortTypePref.NAME -> {
                menu.findItem(ClassMemberSortTypePref.NAME.id)?.isChecked = true
            }
            else -> {}
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            ClassMemberSortTypePref.AGE.id -> {
                // Only the preference is written here. The adapter's sort is updated by the
                // sort-type collector in setupViewModeObservers.
                devicePrefs.classMemberSortType = ClassMemberSortTypePref.AGE
                item.isChecked = true
                return true
            }

            ClassMemberSortTypePref.NAME.id -> {
                devicePrefs.classMemberSortType = ClassMemberSortTypePref.NAME
                item.isChecked = true
                return true
            }
        }

        // Items other than the two sort entries go to the shared menu util along with the current
        // member list, title and subtitle. It falls back to super when the util returns false.
        return actionableListItemsMenuUtil.optionsItemSelected(
            findNavController(),
            item,
            ListSource.ORGANIZATION_MEMBER_LIST,
            viewModel.getMemberList(),
            title,
            subtitle
        )
            || super.onOptionsItemSelected(item)
    }

    private fun setupViewModeObservers() {
        // Every collector launched below uses this view lifecycle scope with launchWhenStarted, so
        // it pauses while stopped and is cancelled when the view is destroyed.
        val group = LifecycleGroup(viewLifecycleOwner)

        val orgInfoFlow = parentViewModel.getOrgInfoFlow()
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            orgInfoFlow.collect {
                // Each organization info emission re-targets the view model to that unit and
                // organization.
                viewModel.setArguments(it.unitNumber, it.orgUuid)
            }
        }

        val classMemberSortTypeFlow = devicePrefs.getClassMemberSortTypeFlow()
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            classMemberSortTypeFlow.collect {
                // clear the current list before applying the new sort
                adapter.submitList(emptyList())
                adapter.sort = it
            }
        }

        val memberListFlow = viewModel.getMemberListFlow()
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            memberListFlow.collect {
                adapter.submitList(it)
                // The empty message is visible exactly when the emitted list has no members.
                binding.emptyText.isVisible = it.isEmpty()
            }
        }

        val eventChannel = viewModel.getEventChannel()
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            // Iterating the channel receives each event once, and the loop ends if the channel is
            // closed.
            for (event in eventChannel) {
                handleEvent(event)
            }
        }
    }

    /**
     * Only ShowIndividual is handled. It navigates by URI built from the household and individual
     * UUIDs carried in the event.
     */
    internal fun handleEvent(event: OrganizationMemberListViewModel.Event) {
        when (event) {
            is OrganizationMemberListViewModel.Event.ShowIndividual -> {
                findNavController().navigate(
                    IndividualFragment.getUri(
                        event.householdUuid,
                        event.individualUuid
                    )
                )
            }
        }
    }
}
