/*
 * Shows an agenda list fed by two view-model flows, one for a color map and one for the list
 * itself, and lets the user start a full calendar sync by pulling down or from the menu. After the
 * first list arrives it scrolls to today once, and that one-time flag is kept in the saved-state
 * bundle so it survives recreation. Sync progress comes from WorkManager live data for the
 * returned request id. When the work ends the spinner stops, and a failed or cancelled run after a
 * user refresh shows a toast. Tapping an event opens its detail screen by id.
 */
package org.valnoria.ldstools.ux.calendar.agenda

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.databinding.CalendarAgendaViewFragmentBinding
import org.valnoria.ldstools.model.config.ToolsConfig
import org.valnoria.ldstools.model.db.calendar.calendarevent.CalendarEvent
import org.valnoria.ldstools.model.webservice.tools.dto.calendar.SyncMode
import org.valnoria.ldstools.util.ext.bundleBoolean
import org.valnoria.ldstools.work.WorkScheduler
import org.valnoria.mobile.ext.LifecycleGroup
import org.valnoria.mobile.ui.util.LdsDrawableUtil
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class CalendarAgendaViewFragment : Hilt_CalendarAgendaViewFragment() {

    @Inject
    lateinit var toolsConfig: ToolsConfig

    @Inject
    lateinit var workScheduler: WorkScheduler

    @Inject
    lateinit var analytics: Analytics

    private lateinit var binding: CalendarAgendaViewFragmentBinding

    /**
     * Created once per fragment instance, so it outlives each view; onDestroyView detaches it. The
     * click callback may pass a null event, which selectPosition ignores.
     */
    private val adapter: CalendarAgendaListAdapter by lazy {
        CalendarAgendaListAdapter().apply {
            setOnEventClicked { selectPosition(it?.event) }
        }
    }

    /**
     * Gates the failure toast in refreshComplete: refreshCalendar sets it, and it is cleared when
     * the toast is shown.
     */
    private var refreshRequested = false

    private val viewModel: CalendarAgendaViewModel by viewModels()
    /**
     * Puts a bundleBoolean-backed extension property on Bundle, so the flag reads and writes as
     * bundle.goToTodayAfterLoading inside SaveStateOptions.run.
     */
    object SaveStateOptions {
        var Bundle.goToTodayAfterLoading by bundleBoolean()
    }
    /**
     * True on a fresh start so the first list scrolls to today. A recreated fragment that already
     * scrolled restores false and keeps the user's position.
     */
    private var goToTodayAfterLoading = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.calendar_agenda_view_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.logScreen("Calendar")

        binding.swipeRefreshLayout.setOnRefreshListener { refreshCalendar() }
        binding.swipeRefreshLayout.setColorSchemeColors(
            LdsDrawableUtil.resolvedColorIntResourceId(
                view.context,
                R.attr.colorPrimary
            )
        )
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(
            LdsDrawableUtil.resolvedColorIntResourceId(
                view.context,
                R.attr.swipeRefreshBackground
            )
        )
        setupRecyclerView()

        // Restored before the observers start, so the first emission sees the restored value.
        savedInstanceState?.let {
            goToTodayAfterLoading = SaveStateOptions.run { it.goToTodayAfterLoading }
        }

        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        val group = LifecycleGroup(viewLifecycleOwner)
        // Collection runs in the view lifecycle's scope: it pauses while the view is stopped and
        // ends when the view is destroyed.
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.colorMapFlow.collect {
                adapter.setColorMap(it)
            }
        }
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.agendaFlow.collect {
                adapter.submitList(it)

                // Example: on first open the initial list scrolls to today and clears the flag, so
                // lists emitted after a later sync leave the scroll position alone.
                if (goToTodayAfterLoading) {
                    goToToday()
                    goToTodayAfterLoading = false
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.run {
            // The this@ qualifier is needed because, inside this scope, the bare name resolves to
            // the Bundle extension property.
            SaveStateOptions.run { goToTodayAfterLoading = this@CalendarAgendaViewFragment.goToTodayAfterLoading }
        }
    }

    override fun onDestroyView() {
        // The lazy adapter outlives the view, so the RecyclerView's reference to it is dropped
        // here.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.calendar_agenda_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_calendars_to_display -> {
                findNavController().navigate(
                    CalendarAgendaViewFragmentDirections.actionCalendarAgendaFragmentToCalendarsToDisplayFragment()
                )
            }

            R.id.menu_item_go_to_today -> {
                goToToday()
            }

            R.id.menu_item_refresh -> {
                refreshCalendar()
            }

            else -> return super.onOptionsItemSelected(item)
        }
        // True marks the three menu ids as handled; any other id goes to super.
        return true
    }

    private fun selectPosition(event: CalendarEvent?) {
        if (event != null) {
            findNavController().navigate(
                CalendarAgendaViewFragmentDirections.actionCalendarAgendaFragmentToEventViewFragment(
                    event.id
                )
            )
        }
    }

    private fun goToToday() {
        val todayPosition = adapter.findTodayPosition()
        // Stops any fling so the jump is not overridden. With offset 0, today's row lands at the
        // top. Nothing happens if the layout manager is not linear.
        binding.recyclerView.stopScroll()
        (binding.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
            todayPosition,
            0
        )
    }

    private fun refreshCalendar() {
        // Returns early when the fragment is detached and no context is available.
        val currentContext = context ?: return
        refreshRequested = true
        binding.swipeRefreshLayout.isRefreshing = true
        val workRequestId = workScheduler.refreshCalendar(SyncMode.FULL)
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed.
        // Each refresh adds a separate observer for its own request id.
        WorkManager.getInstance(currentContext).getWorkInfoByIdLiveData(workRequestId)
            .observe(viewLifecycleOwner) { workInfo ->
                updateRefreshProgress(workInfo)
            }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
    }

    private fun updateRefreshProgress(workInfo: WorkInfo?) {
        workInfo?.let {
            // Only finished states stop the spinner. Enqueued, running or blocked work keeps it
            // spinning, and a null WorkInfo is ignored.
            if (it.state == WorkInfo.State.SUCCEEDED || it.state == WorkInfo.State.FAILED || it.state == WorkInfo.State.CANCELLED) {
                refreshComplete(it.state == WorkInfo.State.SUCCEEDED)
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    private fun refreshComplete(success: Boolean) {
        val ctx = context ?: return
        // Cancelled work counts as a failure here. The message is the maintenance text when the
        // config reports maintenance, otherwise the generic refresh error.
        if (!success && refreshRequested) {
            refreshRequested = false
            val errorMessageResId = if (toolsConfig.isInMaintenance()) {
                R.string.error_service_unavailable
            } else {
                R.string.error_refresh_failed
            }
            Toast.makeText(ctx, errorMessageResId, Toast.LENGTH_SHORT).show()
        }
    }
}
