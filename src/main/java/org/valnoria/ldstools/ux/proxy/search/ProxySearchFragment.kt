/*
 * Shows a searchable list for choosing a unit or user to proxy. Text typed in the filter field is
 * passed to ProxySearchViewModel. Its flows for results, proxied unit, search-bar pinning and
 * loading state are collected while the view is resumed and applied to the adapter, the app bar
 * and the refresh spinner. One-off events either start a location permission request, whose result
 * makes the view model refresh, or pass a selection on to the ProxyViewModel shared with the
 * parent fragment.
 */
package org.valnoria.ldstools.ux.proxy.search

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ProxySearchFragmentBinding
import org.valnoria.ldstools.model.prefs.SyncPrefs
import org.valnoria.ldstools.ux.proxy.ProxyViewModel
import org.valnoria.mobile.ext.LifecycleGroup
import org.valnoria.mobile.ui.util.LdsDrawableUtil

@AndroidEntryPoint
class ProxySearchFragment : BaseViewBindingFragment<ProxySearchFragmentBinding>() {

    @Inject
    lateinit var syncPrefs: SyncPrefs

    private val viewModel: ProxySearchViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so both fragments share one instance. requireParentFragment
     * throws if this fragment is not nested in another fragment.
     */
    private val parentViewModel: ProxyViewModel by viewModels({ requireParentFragment() })

    /**
     * Set in setupRecyclerView. The collectors use safe calls, so any update that arrives while
     * this is null is dropped.
     */
    private var adapter: ProxySearchAdapter? = null

    companion object {
        // scroll | enterAlways | snap
        const val APP_BAR_LAYOUT_FLAGS = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
            AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
            AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP

        fun newInstance(): ProxySearchFragment = ProxySearchFragment()
    }

    /**
     * Registered as a field so registration happens while the fragment is being constructed. The
     * callback ignores which permissions were granted and only tells the view model to re-check.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            viewModel.onPermissionsRefreshed()
        }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ProxySearchFragmentBinding =
        ProxySearchFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipeRefreshLayout.setColorSchemeColors(
            LdsDrawableUtil.resolvedColorIntResourceId(view.context, R.attr.colorPrimary)
        )
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(
            LdsDrawableUtil.resolvedColorIntResourceId(view.context, R.attr.swipeRefreshBackground)
        )

        // Pull-to-refresh is turned off, so the spinner is driven only by loadingFlow.
        binding.swipeRefreshLayout.isEnabled = false

        // Runs before setupViewModelObservers so the adapter exists when the collectors start
        // writing to it.
        setupRecyclerView()
        setupFilter()
        setupViewModelObservers()
    }

    private fun setupRecyclerView() {
        adapter = ProxySearchAdapter(viewModel)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
    }

    private fun setupFilter() {
        val lifecycleGroup = LifecycleGroup(viewLifecycleOwner)
        val textWatcherFlow = binding.listFilterEditText.textWatcherFlow
        lifecycleGroup.lifecycleOwner.lifecycleScope.launchWhenResumed {
            textWatcherFlow.collect {
                viewModel.updateSearchText(it.toString())
            }
        }
    }

    private fun setupViewModelObservers() {
        val lifecycleGroup = LifecycleGroup(viewLifecycleOwner)

        val proxiedUnitFlow = viewModel.proxiedUnit
        lifecycleGroup.lifecycleOwner.lifecycleScope.launchWhenResumed {
            // collectLatest cancels the block for an older value when a newer one arrives, so only
            // the latest state is applied.
            proxiedUnitFlow.collectLatest { proxiedUnit ->
                adapter?.proxiedUnit = proxiedUnit
            }
        }

        val searchResultsFlow = viewModel.searchResults
        lifecycleGroup.lifecycleOwner.lifecycleScope.launchWhenResumed {
            searchResultsFlow.collectLatest {
                adapter?.submitList(it)
            }
        }

        val pinSearchBarFlow = viewModel.pinSearchBarFlow
        lifecycleGroup.lifecycleOwner.lifecycleScope.launchWhenResumed {
            pinSearchBarFlow.collectLatest { pin ->
                pinSearchBar(pin)
            }
        }

        val loadingFlow = viewModel.loadingFlow
        lifecycleGroup.lifecycleOwner.lifecycleScope.launchWhenResumed {
            loadingFlow.collectLatest { loading ->
                binding.swipeRefreshLayout.isRefreshing = loading
            }
        }

        val eventChannel = viewModel.eventChannel
        lifecycleGroup.lifecycleOwner.lifecycleScope.launchWhenResumed {
            // The loop receives events until the channel is closed. A channel delivers each event
            // to one receiver only, so an event is handled once.
            for (event in eventChannel) {
                handleEvent(event)
            }
        }
    }

    private fun pinSearchBar(pin: Boolean) {
        val editTextParams = binding.listFilterEditText.layoutParams as AppBarLayout.LayoutParams
        // When pinned, a flag value of 0 keeps the search bar fixed. Otherwise scroll, enterAlways
        // and snap let it scroll away and come back on any upward scroll.
        val flags = if (pin) 0 else APP_BAR_LAYOUT_FLAGS
        // The layoutParams are reassigned only when the flags actually change, because reassigning
        // them requests a new layout.
        if (editTextParams.scrollFlags != flags) {
            editTextParams.scrollFlags = flags
            binding.listFilterEditText.layoutParams = editTextParams
        }
    }

    private fun handleEvent(event: ProxySearchViewModel.Event) {
        // AskPermission is matched by equality, while the selection events are matched by type so
        // their data can be read. Any other event is ignored.
        if (event == ProxySearchViewModel.Event.AskPermission) {
            locationPermissionLauncher.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
        } else if (event is ProxySearchViewModel.Event.UnitSelected) {
            parentViewModel.unitClicked(event.additionalUnit)
        } else if (event is ProxySearchViewModel.Event.UserSelected) {
            parentViewModel.userSelected(event.preferredName, event.username)
        }
    }
}
