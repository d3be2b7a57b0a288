/*
 * Shows a list of missionary progress records above a collapsible panel describing the active
 * filters. The view model supplies three streams: the record list, a filter version flow and a
 * channel of navigation events, which the fragment collects while its view is started. Filter
 * state is read from the injected filter util, so each filter version emission re-reads the filter
 * count and text. Whether the filter detail panel is open is kept in a field and carried across
 * recreation through the saved-instance bundle. The binding is inflated in onCreateView and must
 * exist before onViewCreated runs the setup steps.
 */
package org.valnoria.ldstools.ux.missionary.progress.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.MissionaryProgressReportFragmentBinding
import org.valnoria.ldstools.model.data.missionary.MissionaryProgressRecordIndividual
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.ui.ext.collapse
import org.valnoria.ldstools.ui.ext.expand
import org.valnoria.ldstools.ui.ext.rotate180Degrees
import org.valnoria.ldstools.ui.ext.showImmediately
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.ldstools.util.MissionaryProgressFilterUtil
import org.valnoria.ldstools.util.ext.bundleBoolean
import org.valnoria.ldstools.ux.directory.detail.individual.IndividualFragment
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint(BaseFragment::class)
class MissionaryProgressReportFragment : Hilt_MissionaryProgressReportFragment() {

    private lateinit var binding: MissionaryProgressReportFragmentBinding

    @Inject
    lateinit var userPrefs: UserPrefs

    @Inject
    lateinit var filterUtil: MissionaryProgressFilterUtil

    private val viewModel: MissionaryProgressReportViewModel by viewModels()
    /**
     * Lazy, so the view model is resolved on first use, once the fragment is attached. Because it
     * is a fragment field, the same adapter instance is reused if the view is recreated.
     */
    internal val adapter by lazy { MissionaryProgressReportListAdapter(viewModel) }

    /**
     * Whether the filter detail panel should be open. setFilterBottomPanelVisibility reads it, and
     * onSaveInstanceState refreshes it from the view.
     */
    private var filterBottomSectionExpanded = false

    init {
        // Called in init so onCreateOptionsMenu is invoked and the filter menu item appears.
        setHasOptionsMenu(true)
    }

    // ////////////////////////////////////////////////
    // UI Methods
    // ////////////////////////////////////////////////
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.missionary_progress_report_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.logScreen("Missionary Progress Record List")

        setupRecyclerView()
        binding.removeFiltersButton.setOnClickListener { onRemoveFiltersButtonClick() }

        savedInstanceState?.also {
            // Restored before updateFilterText runs below, because that call uses the flag to
            // decide whether the panel is shown.
            filterBottomSectionExpanded = with(SaveStateOptions) { savedInstanceState.filterBottomSectionExpanded }
        }

        updateFilterText()
        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        // Every collector is launched with launchWhenStarted in the lifecycle scope of the group's
        // owner, so it is suspended while that owner is below STARTED.
        val group = LifecycleGroup(viewLifecycleOwner)

        val recordListFlow = viewModel.recordListFlow
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            // An empty list shows the empty-state text, and the list is still submitted, which
            // clears the adapter.
            recordListFlow.collect { items ->
                binding.emptyTextView.isVisible = items.isEmpty()
                adapter.submitList(items)
            }
        }

        val filterVersionFlow = viewModel.filterVersionFlow
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            filterVersionFlow.collect {
                // The emitted value is ignored; the filter state is read again from filterUtil.
                updateFilterText()
            }
        }

        val eventChannel = viewModel.eventChannel
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each event is received exactly once. The loop ends when the channel closes or the
            // scope is cancelled.
            for (event in eventChannel) {
                handleEvent(event)
            }
        }
    }

    /**
     * A member is opened through a deep-link URI built from the thumbnail's household and
     * individual ids. A non-member goes to the detail screen with the person id, display name and
     * unit number.
     */
    internal fun handleEvent(event: MissionaryProgressReportViewModel.Event) {
        when (event) {
            is MissionaryProgressReportViewModel.Event.ShowIndividual -> showMember(event.individualThumbnailImageView)
            is MissionaryProgressReportViewModel.Event.ShowNonMemberIndividual -> showNonMember(event.individual)
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Once the binding exists, the panel's actual visibility wins over the field, capturing
        // the user's toggles. If the binding was never inflated, the field keeps its last value.
        if (::binding.isInitialized) filterBottomSectionExpanded = binding.filterBottomSectionRelativeLayout.isVisible
        with(SaveStateOptions) { outState.filterBottomSectionExpanded = filterBottomSectionExpanded }
    }

    // ////////////////////////////////////////////////
    // Menu Methods
    // ////////////////////////////////////////////////
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.missionary_progress_filter_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The filter item opens the filter screen and returns true to consume the click. Other items
     * fall through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.missionaryProgressFilterMenuItem -> findNavController().run {
            navigate(MissionaryProgressReportFragmentDirections.actionToMissionaryProgressFilterFragment())
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    // ////////////////////////////////////////////////
    // UI Helper Methods
    // ////////////////////////////////////////////////
    private fun showNonMember(individual: MissionaryProgressRecordIndividual) {
        findNavController().navigate(
            MissionaryProgressReportFragmentDirections.actionToMissionaryProgressDetailFragment(
                individual.personId, individual.displayName, individual.unitNumber
            )
        )
    }

    private fun showMember(thumbnail: IndividualThumbnailImageView) {
        findNavController().navigate(
            IndividualFragment.getUri(thumbnail.householdUuid, thumbnail.individualUuid)
        )
    }

    internal fun updateFilterText() {
        val hasFilters = filterUtil.hasActiveFilters()

        // Only two transitions happen here. Visible with no filters collapses, and gone with
        // filters shows immediately. Example: after clearAllFilters, hasFilters is false, so a
        // visible section collapses. Any other combination leaves the section as it is.
        if (binding.filterSectionLinearLayout.isVisible && hasFilters.not()) binding.filterSectionLinearLayout.collapse()
        else if (binding.filterSectionLinearLayout.isGone && hasFilters) binding.filterSectionLinearLayout.showImmediately()

        binding.headerTextView.text = getString(R.string.mp_active_filters, filterUtil.getFilterCount())
        binding.filterTextView.text = filterUtil.getFilterText()
        setFilterBottomPanelVisibility(hasFilters)
    }

    private fun setFilterBottomPanelVisibility(hasFilters: Boolean) {
        // The panel opens only if it was remembered as expanded and filters are active. In that
        // case the arrow is set to 180 degrees to match; otherwise its rotation is left unchanged.
        binding.filterBottomSectionRelativeLayout.isVisible = filterBottomSectionExpanded && hasFilters

        if (filterBottomSectionExpanded && hasFilters)
            binding.filterHeaderArrow.rotation = 180f

        // Reassigned on every update, replacing the previous listener rather than adding another.
        binding.filterHeaderRelativeLayout.setOnClickListener {
            toggleContactInformation()
        }
    }

    /**
     * Reads the current visibility first, so that both the arrow rotation and the collapse or
     * expand act on the same prior state.
     */
    private fun toggleContactInformation() {
        // Toggle the visibility of the filter bottom section of the layout
        val wasVisible = binding.filterBottomSectionRelativeLayout.isVisible

        // Rotate the arrow accordingly
        binding.filterHeaderArrow.rotate180Degrees(!wasVisible)

        if (wasVisible)
            binding.filterBottomSectionRelativeLayout.collapse()
        else
            binding.filterBottomSectionRelativeLayout.expand()
    }

    private fun onRemoveFiltersButtonClick() {
        // Only the arrow is reset here. The section and panel visibility change the next time
        // updateFilterText runs.
        filterUtil.clearAllFilters()
        binding.filterHeaderArrow.rotate180Degrees(false)
    }

    object SaveStateOptions {
        /**
         * An extension property stored in the Bundle through the bundleBoolean delegate. Callers
         * wrap it in with(SaveStateOptions) to bring the extension into scope.
         */
        var Bundle.filterBottomSectionExpanded: Boolean by bundleBoolean()
    }
}
