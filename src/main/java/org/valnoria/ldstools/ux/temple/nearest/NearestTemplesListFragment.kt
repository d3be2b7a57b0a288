/*
 * Shows a list of nearby temples, driven by the view model's state flow and event channel.
 * onCreateView inflates the layout with data binding. onViewCreated then sets up the list, the
 * swipe-to-refresh colours and the prompt button before it starts the collectors, since they all
 * need binding to be set. Each state switches between the list and the message panel, and a
 * ShowTemple event navigates to that temple's details. A refresh comes from a swipe or from the
 * end of a permission request, whatever the user answered.
 */
package org.valnoria.ldstools.ux.temple.nearest

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.R
import org.valnoria.ldstools.TempleNavDirections
import org.valnoria.ldstools.databinding.NearestTemplesListFragmentBinding
import org.valnoria.ldstools.model.data.temple.NearestTempleInfo
import org.valnoria.ldstools.ui.adapter.NearestTemplesListAdapter
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.ldstools.ux.temple.nearest.NearestTempleViewModel.Event
import org.valnoria.ldstools.ux.temple.nearest.NearestTempleViewModel.State
import org.valnoria.mobile.ext.LifecycleGroup
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader
import org.valnoria.mobile.ui.util.LdsDrawableUtil
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class NearestTemplesListFragment : Hilt_NearestTemplesListFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = NearestTemplesListFragment()
    }

    private lateinit var binding: NearestTemplesListFragmentBinding
    /**
     * The adapter is lazy, so viewModel and the injected stringUtil are first read in
     * onViewCreated, after injection has run.
     */
    private val adapter: NearestTemplesListAdapter by lazy {
        NearestTemplesListAdapter(
            viewModel = viewModel,
            stringUtil = stringUtil
        )
    }

    @Inject
    lateinit var stringUtil: StringUtil

    private val viewModel: NearestTempleViewModel by viewModels()

    /**
     * This is registered in a property initializer, so it happens while the fragment is being
     * constructed, as the Activity Result API requires. The callback ignores the returned grants
     * and just refreshes, letting the view model decide the new state.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { viewModel.refresh() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.nearest_temples_list_fragment, container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.swipeRefreshLayout.setColorSchemeColors(
            LdsDrawableUtil.resolvedColorIntResourceId(
                view.context, R.attr.colorPrimary
            )
        )
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(
            LdsDrawableUtil.resolvedColorIntResourceId(
                view.context, R.attr.swipeRefreshBackground
            )
        )
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.okayTextView.setOnClickListener { askForPermission() }

        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        val group = LifecycleGroup(viewLifecycleOwner)

        val stateFlow = viewModel.stateFlow
        // Collection is suspended while the view is not resumed, so views are only touched on
        // screen. The scope belongs to the view lifecycle, so collection stops when the view is
        // destroyed.
        group.lifecycleOwner.lifecycleScope.launchWhenResumed {
            stateFlow.collect { state ->
                when (state) {
                    State.NoPermissions -> showNoPermissions(R.string.temples_location_prompt)
                    State.NoLocation -> showError(R.string.maps_error_no_location)
                    State.NoNetwork -> showError(R.string.error_no_connection)
                    // A generic error shows the same message as a missing location.
                    State.Error -> showError(R.string.maps_error_no_location)
                    is State.Success -> onLoadSuccess(state.nearestTempleInfo)
                    else -> {}
                }
                // This runs after every state, so the spinner shows only during Loading. For
                // example, a Success after Loading fills the list and then stops the spinner.
                binding.swipeRefreshLayout.isRefreshing = state == State.Loading
            }
        }

        val eventChannel = viewModel.eventChannel
        group.lifecycleOwner.lifecycleScope.launchWhenResumed {
            // Iterating the channel takes each event once, and the loop ends when the channel is
            // closed.
            for (event in eventChannel) {
                handleEvent(event)
            }
        }
    }

    private fun handleEvent(event: Event) {
        when (event) {
            is Event.ShowTemple -> findNavController().navigate(TempleNavDirections.actionToTempleDetailsFragment(event.unitNumber))
        }
    }

    private fun onLoadSuccess(templeDetailsList: List<ListItemWithHeader<NearestTempleInfo, CharSequence>>) {
        binding.recyclerView.visibility = View.VISIBLE
        binding.messageLinearLayout.visibility = View.GONE
        binding.okayTextView.visibility = View.GONE
        binding.messageTextView.visibility = View.GONE

        adapter.submitList(templeDetailsList)
    }

    /**
     * The okay button is hidden here, so these errors offer no permission prompt, only
     * swipe-to-refresh.
     */
    private fun showError(@StringRes text: Int) {
        binding.messageLinearLayout.visibility = View.VISIBLE
        binding.messageTextView.visibility = View.VISIBLE
        binding.messageTextView.setText(text)
        binding.okayTextView.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Same as showError, but the okay button stays visible so the user can start the permission
     * request.
     */
    private fun showNoPermissions(@StringRes text: Int) {
        binding.messageLinearLayout.visibility = View.VISIBLE
        binding.messageTextView.visibility = View.VISIBLE
        binding.messageTextView.setText(text)
        binding.okayTextView.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun askForPermission() {
        // If permission is already held, a tap does nothing, not even a refresh.
        if (viewModel.hasPermissions()) return

        // Both fine and coarse location are requested together, so the user may grant only coarse.
        // The callback refreshes either way.
        locationPermissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

}
