/*
 * Shows a paged list of class and quorum attendance summary records, with a text search box,
 * pull-to-refresh and an end-side drawer that hosts a class filter, all driven by
 * ClassQuorumAttendanceSummaryViewModel. onViewCreated wires the refresh listener, list, text
 * filter and drawer, then starts collectors that push view model flows into views. It also starts
 * a loop that drains the view model's event channel. Typed text and refresh requests flow into the
 * view model, while paged data, loading state, filter icon state and one-off events flow back.
 * Each collector suspends while the view lifecycle is below started.
 */
package org.valnoria.ldstools.ux.classquorumattendance.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow
import me.zhanghai.android.fastscroll.FastScrollerBuilder
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ClassQuorumAttendanceSummaryFragmentBinding
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.classquorumattendance.summary.ClassQuorumAttendanceSummaryViewModel.Event
import org.valnoria.ldstools.ux.classquorumattendance.summary.filter.ClassFilterFragment
import org.valnoria.mobile.ext.LifecycleGroup
import org.valnoria.mobile.ui.util.LdsDrawableUtil
import javax.inject.Inject

@AndroidEntryPoint
class ClassQuorumAttendanceSummaryFragment :
    Hilt_ClassQuorumAttendanceSummaryFragment<ClassQuorumAttendanceSummaryFragmentBinding>() {

    private val viewModel by viewModels<ClassQuorumAttendanceSummaryViewModel>()
    /**
     * Created in setupRecyclerView; the nullable type lets collectors and loadStateFlow fall back
     * harmlessly (emptyFlow) when it is absent.
     */
    private var adapter: ClassQuorumAttendanceSummaryAdapter? = null

    @Inject
    lateinit var dateUtil: DateUtil

    /**
     * Cached in onCreateOptionsMenu. Until then updateFilterIcon changes nothing, and
     * onPrepareOptionsMenu reapplies the view model's current values once the menu exists.
     */
    private var filterClassMenuItem: MenuItem? = null

    init {
        // Without this, the menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ClassQuorumAttendanceSummaryFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.logScreen("Class Quorum Attendance")

        // Colors come from theme attributes, so the spinner follows the active theme.
        binding.swipeRefreshLayout.setColorSchemeColors(LdsDrawableUtil.resolvedColorIntResourceId(view.context, R.attr.colorPrimary))
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(LdsDrawableUtil.resolvedColorIntResourceId(view.context, R.attr.swipeRefreshBackground))
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is turned off by the loadingFlow collector, not here.
            viewModel.forceRefresh()
        }

        setupRecyclerView()
        setupTextFilter()
        // Only a first creation adds the filter fragment. On recreation the child fragment manager
        // restores the existing one, and replacing it again would drop its restored state.
        setupFilterDrawer(savedInstanceState == null)
        setupViewModelObservers()
    }

    private fun setupRecyclerView() {
        adapter =
            ClassQuorumAttendanceSummaryAdapter(viewModel = viewModel, dateUtil = dateUtil)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.requestFocus()
        FastScrollerBuilder(binding.recyclerView).useMd2Style().build()
        val group = LifecycleGroup(viewLifecycleOwner)
        val loadStateFlow = adapter?.loadStateFlow ?: emptyFlow()
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest drops handling of a stale load state as soon as a newer one arrives.
            loadStateFlow.collectLatest { loadState ->
                if (loadState.checkForEmptyState())
                    // The empty text is updated only once some direction has reached the end of
                    // pagination. For example, a refresh that ends with zero items shows it, while
                    // states that are still loading leave its visibility as it was.
                    binding.emptyTextView.isVisible = adapter?.itemCount == 0
            }
        }
    }

    /**
     * True if any of the three directions has no more pages to load.
     */
    private fun CombinedLoadStates.checkForEmptyState(): Boolean =
        prepend.endOfPaginationReached ||
                append.endOfPaginationReached ||
                refresh.endOfPaginationReached

    private fun setupFilterDrawer(initialLoad: Boolean) {
        // Locked closed so the drawer cannot be swiped open; only toggleDrawer and the CloseDrawer
        // event move it.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        if (initialLoad) childFragmentManager.commit {
            // Starts with no org uuid. A later SetClassFilter event swaps in an instance bound to
            // a specific org.
            replace(R.id.filterDrawer, ClassFilterFragment.newInstance())
        }
    }

    private fun setupTextFilter() {
        binding.listFilterEditText.isMenuButtonVisible = false
        val group = LifecycleGroup(viewLifecycleOwner)
        val textWatcherFlow = binding.listFilterEditText.getTextWatcherFlow()
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each text change is forwarded in order as a plain string, and the view model does
            // the filtering.
            textWatcherFlow.collect {
                viewModel.onFilter(it.toString())
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.class_quorum_attendance_menu, menu)
        filterClassMenuItem = menu.findItem(R.id.filterClassMenuItem)
        // A custom action view consumes its own clicks, so they are routed to toggleDrawer here.
        // onOptionsItemSelected handles the same item id when it is selected another way.
        filterClassMenuItem?.actionView?.setOnClickListener {
            toggleDrawer()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Uses the defaults, so both visibility and badge come from the view model's current
        // properties.
        updateFilterIcon()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.filterClassMenuItem -> {
                toggleDrawer()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    private fun toggleDrawer() {
        // The filter drawer sits at the END edge, matching the gravity used by the CloseDrawer
        // event.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawer(GravityCompat.END)
        } else {
            binding.drawerLayout.openDrawer(GravityCompat.END)
        }
    }

    private fun setupViewModelObservers() {
        val group = LifecycleGroup(viewLifecycleOwner)

        val summaryRecordsFlow = viewModel.summaryRecordsFlow
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            summaryRecordsFlow.collect {
                // Paging data is tied to the view lifecycle so that loading stops with the view.
                adapter?.submitData(viewLifecycleOwner.lifecycle, it)
            }
        }

        val loadingFlow = viewModel.loadingFlow
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            loadingFlow.collect {
                binding.swipeRefreshLayout.isRefreshing = it
            }
        }

        val lockSearchBarFlow = viewModel.lockSearchBarFlow
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            lockSearchBarFlow.collect {
                lockSearchBar(it)
            }
        }

        val canFilterFlow = viewModel.canFilterFlow
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            canFilterFlow.collect {
                // Only visibility comes from this flow; the badge value falls back to
                // viewModel.filterApplied.
                updateFilterIcon(visible = it)
            }
        }

        val filterAppliedFlow = viewModel.filterAppliedFlow
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            filterAppliedFlow.collect {
                // Only the badge comes from this flow; visibility falls back to
                // viewModel.canFilter.
                updateFilterIcon(badged = it)
            }
        }

        val filterTitleFlow = viewModel.filterTitleFlow
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            filterTitleFlow.collect {
                binding.classFilterValueTextView.text = it
            }
        }

        val showFilterHintFlow = viewModel.showFilterHintFlow
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            showFilterHintFlow.collect {
                binding.classFilterHintTextView.isVisible = it
            }
        }

        val eventChannel = viewModel.eventChannel
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            // Iterating the channel hands each event to exactly one receiver. Events sent while
            // the view is stopped wait in the channel until collection resumes.
            for (event in eventChannel) {
                handleEvent(event)
            }
        }
    }

    private fun handleEvent(event: Event) {
        when (event) {
            is Event.SetClassFilter -> {
                // Replaces the drawer content so the filter lists classes for event.orgUuid.
                childFragmentManager.commit {
                    replace(
                        R.id.filterDrawer,
                        ClassFilterFragment.newInstance(event.orgUuid),
                    )
                }
            }
            Event.CloseDrawer -> {
                binding.drawerLayout.closeDrawer(GravityCompat.END)
            }
            is Event.ShowIndividualDetails -> {
                // Passes the individual, household and unit identifiers as the detail
                // destination's arguments.
                findNavController().navigate(
                    ClassQuorumAttendanceSummaryFragmentDirections.actionToClassQuorumAttendanceDetailFragment(
                        event.individualUuid,
                        event.householdUuid,
                        event.unitNumber,
                    )
                )
            }
            Event.ShowOfflineMessage -> {
                showOfflineSnackbar()
            }
        }
    }

    private fun updateFilterIcon(
        visible: Boolean = viewModel.canFilter,
        badged: Boolean = viewModel.filterApplied,
    ) {
        filterClassMenuItem?.isVisible = visible
        filterClassMenuItem?.actionView?.findViewById<View>(R.id.badgeImageView)?.isVisible =
            badged
    }

    private fun lockSearchBar(lockSearchBar: Boolean) {
        // When locked, the search bar stays pinned; otherwise it scrolls away, reappears on any
        // upward scroll and snaps fully in or out.
        val newScrollFlags = if (lockSearchBar)
            AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        else
            APP_BAR_LAYOUT_FLAGS

        (binding.listFilterEditText.layoutParams as AppBarLayout.LayoutParams).let { params ->
            if (params.scrollFlags != newScrollFlags) {
                // Layout params are reassigned only when the flags change, because setting them
                // again requests a new layout pass.
                params.scrollFlags = newScrollFlags
                binding.listFilterEditText.layoutParams = params
            }
        }
    }

    /**
     * The snackbar stays until the user taps OK. The empty action body relies on the snackbar
     * dismissing itself when its action is tapped.
     */
    private fun showOfflineSnackbar() =
        Snackbar.make(
            binding.root,
            R.string.class_quorum_attendance_offline,
            Snackbar.LENGTH_INDEFINITE
        )
            .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onShown(transientBottomBar: Snackbar?) {
                    // Tells the view model when the message actually appears, not when it was
                    // requested.
                    viewModel.offlineMessageShown()
                }
            })
            .setAction(R.string.ok) {}
            .show()

    companion object {
        // Default scroll behaviour for the search bar, restored by lockSearchBar whenever the lock
        // is released.
        const val APP_BAR_LAYOUT_FLAGS = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
    }
}
