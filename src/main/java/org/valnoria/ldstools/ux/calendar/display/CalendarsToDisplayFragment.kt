/*
 * Shows the calendars the user can choose to display, and lets them check calendars, pick a color,
 * select all and open subscriptions. The fragment inflates a view binding and builds a recycler
 * view whose adapter callbacks forward to the view model. It then collects the view model's list,
 * unit-name and loading flows, a user preference flow and an event channel while the view is
 * started. The view model answers user actions with events, which handleEvent turns into a color
 * picker dialog or navigation. onCreateOptionsMenu reads tabletConfig, which stays false until
 * onViewCreated sets it.
 */
package org.valnoria.ldstools.ux.calendar.display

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
import org.valnoria.ldstools.databinding.CalendarsToDisplayFragmentBinding
import org.valnoria.ldstools.model.data.calendar.NamedCalendarColor
import org.valnoria.ldstools.model.db.calendar.calendar.Calendar
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.ux.calendar.color.CalendarColorPickerDialogFragment
import org.valnoria.ldstools.ux.calendar.display.CalendarsToDisplayViewModel.Event
import org.valnoria.mobile.ext.LifecycleGroup
import org.valnoria.mobile.ui.util.LdsDrawableUtil
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class CalendarsToDisplayFragment : Hilt_CalendarsToDisplayFragment() {

    /**
     * Injected by Hilt; supplies the current calendar unit flow that triggers the scroll to the
     * top.
     */
    @Inject
    lateinit var userPrefs: UserPrefs

    private val viewModel: CalendarsToDisplayViewModel by viewModels()

    /**
     * Created in setupRecyclerView; collectors use a safe call, so list or name updates that
     * arrive while it is null are dropped.
     */
    private var adapter: CalendarsToDisplayListAdapter? = null

    private var tabletConfig = false

    private var _binding: CalendarsToDisplayFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!

    init {
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CalendarsToDisplayFragmentBinding {
        // Passes false because the fragment manager attaches the returned root itself.
        return CalendarsToDisplayFragmentBinding.inflate(inflater, container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = createViewBinding(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the reference is cleared to stop it holding the
        // destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tabletConfig = resources.getBoolean(R.bool.tablet_config)

        // On tablets the subscription entry moves into the options menu, so the button area is
        // hidden there.
        binding.subscriptionButtonArea.isVisible = !tabletConfig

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
        // The swipe gesture is off; the spinner only reflects the view model's loading state, not
        // a user pull.
        binding.swipeRefreshLayout.isEnabled = false

        binding.menuCalendarSubscriptions.setOnClickListener { viewModel.onSubscriptionClicked() }

        setupRecyclerView()
        setupLiveDataObservers()
    }

    private fun setupLiveDataObservers() {
        // Each collector below starts with launchWhenStarted in group.lifecycleOwner's scope, so
        // collection suspends below STARTED and ends when that owner is destroyed.
        val group = LifecycleGroup(viewLifecycleOwner)

        val calendarListFlow = viewModel.calendarListFlow
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            calendarListFlow.collect { calendarList ->
                adapter?.submitList(calendarList)
                // Both a null and an empty list show the empty text.
                binding.emptyText.isVisible = calendarList.isNullOrEmpty()
            }
        }

        val unitNameMapFlow = viewModel.unitNameMapFlow
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            unitNameMapFlow.collect { unitNameMap ->
                adapter?.unitNames = unitNameMap
            }
        }

        val isLoadingFlow = viewModel.isLoadingFlow
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            isLoadingFlow.collect { isRefreshing ->
                binding.swipeRefreshLayout.isRefreshing = isRefreshing
            }
        }

        // Scroll back to the top whenever the selected calendar unit changes
        val currentCalendarUnitIdFlow = userPrefs.currentCalendarUnitIdFlow
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            currentCalendarUnitIdFlow.collect {
                binding.recyclerView.scrollToPosition(0)
            }
        }

        val eventChannel = viewModel.eventChannel
        group.lifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each event is received once; the loop ends only when the channel is closed or the
            // scope is cancelled.
            for (event in eventChannel) {
                handleEvent(event)
            }
        }
    }

    fun handleEvent(event: Event) {
        // ShowCalendarColorPicker is matched by type because it carries a calendar and colors,
        // while ShowSubscriptions is compared by equality; any other event is ignored.
        if (event is Event.ShowCalendarColorPicker) {
            showColorPicker(event.calendar, event.colors)
        } else if (event == Event.ShowSubscriptions) {
            showCalendarSubscriptions()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.calendars_to_display_menu, menu)
        if (tabletConfig) {
            // Adds the subscription item only on tablets, matching the hidden button area.
            inflater.inflate(R.menu.subscription_menu, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_calendar_subscriptions -> showCalendarSubscriptions()
            R.id.menu_calendars_select_all -> viewModel.selectAll()
            else -> return super.onOptionsItemSelected(item)
        }

        // Returning true marks the item as handled; unknown ids are passed to the superclass
        // instead.
        return true
    }

    private fun showCalendarSubscriptions() {
        findNavController().navigate(
            CalendarsToDisplayFragmentDirections.actionCalendarsToDisplayFragmentToCalendarSubscriptionsFrgment()
        )
    }

    private fun setupRecyclerView() {
        adapter = CalendarsToDisplayListAdapter()
        // The adapter was assigned on the previous line, so the non-null assertion holds here.
        adapter!!.onCalendarItemChecked = { calendar, checked ->
            viewModel.calendarItemChecked(calendar, checked)
        }
        adapter!!.onCalendarColorClicked = { calendar -> viewModel.calendarColorClicked(calendar) }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
    }

    private fun showColorPicker(calendar: Calendar, colors: List<NamedCalendarColor>) {
        // Shown through childFragmentManager with no tag, so the dialog belongs to this fragment;
        // it receives the calendar's id and current color.
        CalendarColorPickerDialogFragment
            .newInstance(calendar.id, colors, calendar.color)
            .show(childFragmentManager, null)
    }

}
