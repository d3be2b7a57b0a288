/*
 * Shows a list of new members and lets the user open one member's detail screen or act on the
 * whole list from the options menu. onCreateView inflates the view binding, and onViewCreated then
 * logs the screen, attaches the adapter and starts observing the view model. The view model's list
 * flow drives both the adapter contents and the empty-state text, while its event channel triggers
 * navigation. The menu callbacks pass the view model's list to a shared menu helper.
 */
package org.valnoria.ldstools.ux.newmember

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.databinding.NewMemberFragmentBinding
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil
import org.valnoria.ldstools.ui.menu.VisibleAction
import org.valnoria.ldstools.ux.directory.detail.individual.IndividualFragment
import org.valnoria.mobile.ext.withLifecycleOwner
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class NewMemberFragment : Hilt_NewMemberFragment() {

    /**
     * Assigned in onCreateView, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: NewMemberFragmentBinding

    private val viewModel: NewMemberViewModel by viewModels()

    @Inject
    lateinit var actionableListItemsMenuUtil: ActionableListItemsMenuUtil

    @Inject
    lateinit var analytics: Analytics

    /**
     * Built lazily on first use, so one adapter instance serves every view this fragment creates.
     */
    private val adapter by lazy { NewMemberAdapter(viewModel) }

    init {
        // Without this, the fragment's options menu callbacks below are never invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NewMemberFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning from the back stack logs the screen again.
        analytics.logScreen("New Member")
        // The adapter is attached before observation starts, so the first submitted list has
        // somewhere to render.
        setupRecyclerView()
        setupViewModelObservers()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Options Menu Overrides
    ///////////////////////////////////////////////////////////////////////////

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The helper inflates the menu items before the default handling runs.
        actionableListItemsMenuUtil.createOptionsMenu(menu, inflater)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Only the SHARE and MAP actions are passed as visible for this list.
        actionableListItemsMenuUtil.prepareOptionsMenu(menu, VisibleAction.SHARE, VisibleAction.MAP)
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * The helper returns true when it handled the item; otherwise default handling decides.
     */
    override fun onOptionsItemSelected(item: MenuItem) = actionableListItemsMenuUtil.optionsItemSelected(
        navController = findNavController(),
        item = item,
        source = ListSource.NEW_MEMBER,
        list = viewModel.list,
        title = title,
        subtitle = subtitle,
    ) || super.onOptionsItemSelected(item)

    ///////////////////////////////////////////////////////////////////////////
    // View Model Observers and UI Actions
    ///////////////////////////////////////////////////////////////////////////

    private fun setupViewModelObservers() = withLifecycleOwner(viewLifecycleOwner) {
        // Each emission replaces the adapter contents; an empty list hides the recycler and shows
        // the empty text instead.
        viewModel.individualListFlow.collectWhenStarted { list ->
            adapter.submitList(list)
            binding.recyclerView.isVisible = list.isNotEmpty()
            binding.emptyText.isVisible = list.isEmpty()
        }

        viewModel.eventChannel.receiveWhenStarted { event -> handleEvent(event) }
    }

    private fun handleEvent(event: NewMemberViewModel.Event) {
        // ShowIndividual builds a detail URI from both UUIDs and navigates to it.
        when (event) {
            is NewMemberViewModel.Event.ShowIndividual -> findNavController().navigate(
                IndividualFragment.getUri(
                    householdUuid = event.householdUuid,
                    individualUuid = event.individualUuid,
                )
            )
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private Methods
    ///////////////////////////////////////////////////////////////////////////

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        // LinearLayoutManager defaults to a vertical orientation.
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
    }
}
