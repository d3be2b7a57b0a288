/*
 * Displays an organization's list items in a RecyclerView, driven by this fragment's own view
 * model, which gets its arguments from the parent fragment's detail view model. Each org info
 * emitted by the parent passes its unit number and org uuid to the child view model. The resulting
 * list is then rendered, and an empty-state text is toggled. A show-menu flow invalidates the
 * options menu, and onPrepareOptionsMenu reads its current value to pick which actions are shown.
 * Events from the view model's channel navigate to another organization detail screen or to an
 * individual.
 */
package org.valnoria.ldstools.ux.organization.listitem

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
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.databinding.FragmentRecyclerBinding
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil
import org.valnoria.ldstools.ui.menu.VisibleAction
import org.valnoria.ldstools.ux.directory.detail.individual.IndividualFragment
import org.valnoria.ldstools.ux.organization.detail.OrganizationDetailFragmentDirections
import org.valnoria.ldstools.ux.organization.detail.OrganizationDetailViewModel
import org.valnoria.ldstools.ux.organization.listitem.OrganizationListItemsViewModel.Event
import org.valnoria.mobile.ext.LifecycleGroup
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class OrganizationListItemsFragment : Hilt_OrganizationListItemsFragment() {

    private lateinit var binding: FragmentRecyclerBinding

    private var menu: Menu? = null

    internal val viewModel by viewModels<OrganizationListItemsViewModel>()
    /**
     * Scoped to the parent fragment, so this shares the parent's view model instance;
     * requireParentFragment throws if this fragment is not nested in another fragment.
     */
    private val parentViewModel by viewModels<OrganizationDetailViewModel>({ requireParentFragment() })
    /**
     * Lazy, so the view model is first read when the adapter is attached in onViewCreated rather
     * than at construction.
     */
    internal val adapter by lazy { OrganizationListItemAdapter(viewModel) }

    @Inject
    lateinit var actionableListItemsMenuUtil: ActionableListItemsMenuUtil

    init {
        // Without this, the fragment's options menu callbacks are never invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.emptyText.setText(R.string.list_is_empty)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context)

        setupViewModeObservers()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        actionableListItemsMenuUtil.createOptionsMenu(menu, inflater)
        // Starts with the no-action menu; onPrepareOptionsMenu then applies the current
        // showMenuFlow value.
        updateMenuVisibility(menu, false)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        updateMenuVisibility(menu, viewModel.showMenuFlow.value)
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true when the menu util handles the item; otherwise falls back to the default
        // handling.
        return actionableListItemsMenuUtil
            .optionsItemSelected(
                findNavController(),
                item,
                ListSource.ORGANIZATION_LIST_ITEMS,
                viewModel.callingsList,
                title,
                subtitle
            ) || super.onOptionsItemSelected(item)
    }

    private fun setupViewModeObservers() {
        val group = LifecycleGroup(viewLifecycleOwner)
        // launchWhenStarted suspends each collector while the owner is below STARTED.
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            parentViewModel.orgInfoFlow.collect {
                viewModel.setArguments(it.unitNumber, it.orgUuid)
            }
        }
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.orgListFlow.collect {
                adapter.submitList(it)
                // For example, an empty list shows the empty text, while a list of three items
                // hides it.
                binding.emptyText.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.showMenuFlow.collect {
                // The emitted value is ignored here; invalidation makes onPrepareOptionsMenu read
                // showMenuFlow.value instead.
                activity?.invalidateOptionsMenu()
            }
        }
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            // Receiving from the channel consumes each event once; the loop ends only if the
            // channel is closed.
            for (event in viewModel.eventChannel) {
                handleEvent(event)
            }
        }
    }

    internal fun handleEvent(event: Event) {
        when (event) {
            is Event.ShowOrganization -> {
                // Navigates to the same detail destination with the selected organization's name,
                // type and uuid, stacking a new detail screen.
                findNavController().navigate(
                    OrganizationDetailFragmentDirections.actionOrganizationDetailFragmentSelf(
                        event.org.name,
                        event.org.type,
                        event.org.uuid
                    )
                )
            }
            is Event.ShowIndividual -> findNavController().navigate(
                IndividualFragment.getUri(
                    event.view.householdUuid,
                    event.view.individualUuid
                )
            )
        }
    }

    private fun updateMenuVisibility(menu: Menu, showMenu: Boolean) {
        if (showMenu) {
            // When shown, the menu offers mail, SMS, share and map actions; otherwise the util is
            // called with no visible actions.
            actionableListItemsMenuUtil.prepareOptionsMenu(menu, VisibleAction.MAIL, VisibleAction.SMS, VisibleAction.SHARE, VisibleAction.MAP)
        }
        else {
            actionableListItemsMenuUtil.prepareOptionsMenu(menu)
        }
    }
}
