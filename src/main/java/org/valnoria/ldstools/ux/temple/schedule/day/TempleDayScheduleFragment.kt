/*
 * Shows one day's temple ordinance schedule as a pull-to-refresh list. Loading state, language,
 * schedule type, phone number and temple name come from the parent's shared schedule view model.
 * The fragment passes them into its own day view model, whose schedule flow fills the adapter.
 * Events from the day view model become phone calls or phone-menu actions. Refresh requests go to
 * the shared view model, and its loading flow drives the spinner.
 */
package org.valnoria.ldstools.ux.temple.schedule.day

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.databinding.TempleDayScheduleFragmentBinding
import org.valnoria.ldstools.model.data.date.toPartialDate
import org.valnoria.ldstools.util.ColorsUtil
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.ldstools.ux.temple.schedule.TempleScheduleViewModel
import org.valnoria.mobile.ext.LifecycleGroup
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class TempleDayScheduleFragment : Hilt_TempleDayScheduleFragment() {

    /**
     * Assigned in onCreateView, so any use before the view is inflated throws for an uninitialized
     * lateinit property.
     */
    private lateinit var binding: TempleDayScheduleFragmentBinding

    @Inject
    lateinit var dateUtil: DateUtil

    @Inject
    lateinit var phoneNumberUtil: PhoneNumberUtil

    // Shared with the parent schedule fragment
    private val schedulesViewModel: TempleScheduleViewModel by viewModels({ requireParentFragment() })
    /**
     * Scoped to this fragment alone, so each day fragment holds its own day schedule state while
     * the schedule view model is shared.
     */
    private val dayViewModel: TempleDayScheduleViewModel by viewModels()

    /**
     * Created lazily on first access in onViewCreated, when dateUtil has been injected; the
     * adapter is given the day view model as its first argument.
     */
    private val adapter: TempleOrdinanceScheduleAdapter by lazy {
        TempleOrdinanceScheduleAdapter(dayViewModel, dateUtil)
    }


    companion object {

        /**
         * Packs the temple unit number and the selected date, converted with toPartialDate, into
         * the navigation-args bundle set as this fragment's arguments.
         */
        fun newInstance(templeUnitNumber: Long, selectedDate: LocalDate) = TempleDayScheduleFragment().apply {
            arguments = TempleDayScheduleFragmentArgs(
                templeUnitNumber,
                selectedDate.toPartialDate()
            ).toBundle()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TempleDayScheduleFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipeRefreshLayout.setColorSchemeColors(
            ColorsUtil.resolveColorIntResourceId(
                view.context,
                R.attr.colorPrimary
            )
        )
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(
            ColorsUtil.resolveColorIntResourceId(
                view.context,
                R.attr.swipeRefreshBackground
            )
        )
        // A pull refreshes the shared parent view model, not the day view model; the spinner is
        // turned off only through the isLoadingFlow collector below.
        binding.swipeRefreshLayout.setOnRefreshListener {
            schedulesViewModel.refresh()
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.isVerticalScrollBarEnabled = false

        setupViewModelObservers()
    }

    /**
     * Every collector runs in the view lifecycle's scope, so collection is suspended below STARTED
     * and cancelled when the view is destroyed rather than the fragment.
     */
    private fun setupViewModelObservers(): Unit = with(LifecycleGroup(viewLifecycleOwner)) {

        val isLoadingFlow = schedulesViewModel.isLoadingFlow()
        lifecycleOwner.lifecycleScope.launchWhenStarted {
            isLoadingFlow.collect {
                binding.swipeRefreshLayout.isRefreshing = it
            }
        }

        // The language, schedule type and phone number collectors each call updateArgs with their
        // new value plus the current values of the other two. A change to any one of them
        // therefore re-sends the full set. updateArgs may also receive the same values more than
        // once, as each collector delivers its first value on start.
        val languageFlow = schedulesViewModel.languageFlow
        lifecycleOwner.lifecycleScope.launchWhenStarted {
            languageFlow.collect {
                dayViewModel.updateArgs(
                    schedulesViewModel.scheduleTypeFlow.value,
                    it,
                    schedulesViewModel.phoneNumber
                )
            }
        }

        val scheduleTypeFlow = schedulesViewModel.scheduleTypeFlow
        lifecycleOwner.lifecycleScope.launchWhenStarted {
            scheduleTypeFlow.collect {
                dayViewModel.updateArgs(
                    it,
                    schedulesViewModel.languageFlow.value,
                    schedulesViewModel.phoneNumber
                )
            }
        }

        val phoneNumberFlow = schedulesViewModel.phoneNumberFlow
        lifecycleOwner.lifecycleScope.launchWhenStarted {
            phoneNumberFlow.collect { phone ->
                dayViewModel.updateArgs(
                    schedulesViewModel.scheduleTypeFlow.value,
                    schedulesViewModel.languageFlow.value,
                    phone
                )
            }
        }

        val nameFlow = schedulesViewModel.nameFlow
        lifecycleOwner.lifecycleScope.launchWhenStarted {
            nameFlow.collect {
                // A null temple name becomes an empty string before it reaches the adapter.
                adapter.templeName = it.orEmpty()
            }
        }

        val ordinanceScheduleFlow = dayViewModel.ordinanceScheduleFlow
        lifecycleOwner.lifecycleScope.launchWhenStarted {
            ordinanceScheduleFlow.collect {
                adapter.schedule = it
            }
        }

        val eventChannel = dayViewModel.eventChannel
        lifecycleOwner.lifecycleScope.launchWhenStarted {
            // Iterating the channel suspends between events and takes each event off the channel,
            // so a given event is handled by only one receiver.
            for (event in eventChannel) {
                handleEvent(event)
            }
        }

    }

    /**
     * Both branches pass this fragment to phoneNumberUtil and tag the action with the
     * TEMPLE_SCHEDULE analytics source; only the menu branch also passes the temple name carried
     * in the event.
     */
    private fun handleEvent(event: TempleDayScheduleViewModel.Event) {
        when (event) {
            is TempleDayScheduleViewModel.Event.CallPhone -> {
                phoneNumberUtil.callNumber(
                    this,
                    event.phoneNumber,
                    Analytics.Phone.Source.TEMPLE_SCHEDULE
                )
            }

            is TempleDayScheduleViewModel.Event.HandlePhoneMenu -> {
                phoneNumberUtil.onMenuItemClick(
                    event.menuItem,
                    this,
                    event.phoneNumber,
                    Analytics.Phone.Source.TEMPLE_SCHEDULE,
                    event.templeName
                )
            }

        }
    }
}
