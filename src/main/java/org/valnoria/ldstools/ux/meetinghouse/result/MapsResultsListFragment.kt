/*
 * Shows meetinghouse search results as a list under a Compose toolbar. onViewCreated builds the
 * toolbar, then the adapter, then starts collecting the view model's flows, so the adapter exists
 * before any result list reaches it. Result lists go from the view model into the adapter, which
 * is itself given the view model. Events received from the view model's channel are turned by
 * handleEvent into showing a map location, opening unit details, or popping the back stack.
 */
package org.valnoria.ldstools.ux.meetinghouse.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.MapsResultsListFragmentBinding
import org.valnoria.ldstools.model.webservice.tools.map.toMapMarkerLocation
import org.valnoria.ldstools.ui.adapter.MapsResultsListAdapter
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.MapUtil
import org.valnoria.ldstools.ux.meetinghouse.ward.MapsWardDetailsRoute
import org.valnoria.mobile.delegate.autoCleared
import org.valnoria.mobile.ext.LifecycleGroup
import org.valnoria.mobile.navigation.navigate
import org.valnoria.mobile.network.NetworkUtil
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class MapsResultsListFragment : Hilt_MapsResultsListFragment() {

    /**
     * Assigned in onCreateView. Every setup method reads it, so none of them may run before the
     * view is inflated.
     */
    private lateinit var binding: MapsResultsListFragmentBinding

    @Inject
    lateinit var mapUtil: MapUtil

    @Inject
    lateinit var networkUtil: NetworkUtil

    internal val viewModel: MapsResultsListViewModel by viewModels()

    /**
     * A new adapter is created for each view in setupRecyclerView.
     */
    internal var adapter: MapsResultsListAdapter by autoCleared()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment's container attaches the returned root
        // itself.
        binding = MapsResultsListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        // Must come before setupViewModelObservers, because the results collector calls
        // adapter.submitList.
        setupRecyclerView()

        setupViewModelObservers()
    }

    private fun setupToolbar() {
        binding.toolbarCompose.setContent {
            AppTheme {
                // The title is collected as Compose state, so each new value from titleFlow
                // recomposes the app bar.
                ToolsAppBar(
                    title = viewModel.titleFlow.collectAsStateWithLifecycle().value,
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {
                        NavUpIcon(onClick = { findNavController().navigateUp() })
                    }
                )
            }
        }
    }

    private fun setupViewModelObservers() {
        // Collections are scoped to viewLifecycleOwner rather than the fragment, so they follow
        // the current view and the adapter built for it.
        with(LifecycleGroup(viewLifecycleOwner)) {
            viewModel.getSearchResultsFlow().collectWhenStarted {
                adapter.submitList(it)
            }

            viewModel.errorFlow.collectWhenStarted {
                // errors are collected but not shown on this screen
            }

            // Each event taken from the channel is passed to handleEvent.
            viewModel.eventChannel.receiveWhenStarted {
                handleEvent(it)
            }
        }
    }

    internal fun handleEvent(event: MapsResultsListViewModel.Event) {
        when (event) {
            is MapsResultsListViewModel.Event.ShowLocation ->
                mapUtil.showLocation(
                    coroutineScope = lifecycleScope,
                    context = context,
                    navController = findNavController(),
                    mapMarker = event.location.toMapMarkerLocation()
                )

            is MapsResultsListViewModel.Event.ShowUnitDetails -> {
                // Unit details are opened only with a network connection. Otherwise a long toast
                // is shown and the screen stays put.
                if (networkUtil.isConnected()) {
                    findNavController().navigate(
                        MapsWardDetailsRoute.createRoute(
                            unitNumber = event.unitNumber,
                            unitName = event.name
                        )
                    )
                } else {
                    // context is null once the fragment is detached, and in that case the toast is
                    // skipped.
                    context?.let { Toast.makeText(it, R.string.error_no_connection, Toast.LENGTH_LONG).show() }
                }
            }

            // Pop leaves this screen by popping the navigation back stack.
            MapsResultsListViewModel.Event.Pop -> findNavController().popBackStack()
        }
    }

    private fun setupRecyclerView() {
        adapter = MapsResultsListAdapter(viewModel)
        val context = binding.recyclerView.context
        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.apply {
            // The qualified this is needed because inside apply a bare adapter refers to the
            // RecyclerView's own property.
            adapter = this@MapsResultsListFragment.adapter
            layoutManager = linearLayoutManager
            // The divider uses the layout manager's orientation, so lines are drawn between rows
            // along the list's scroll direction.
            addItemDecoration(DividerItemDecoration(context, linearLayoutManager.orientation))
        }
    }

}
