/*
 * Turns one temple's stored details, its live open status and the recommend reminder flag into the
 * ordered row list for the details screen, and sends one-off click actions to the screen as
 * events. Repository responses pass through templeData, which also drives the loading spinner and
 * empty state and caches the latest data for the click handlers. templeInfo combines that data
 * with openStatus and the reminder flag and rebuilds the rows through mapToInfo whenever any of
 * them emits. Each finished refresh bumps refreshFlow, which resubscribes openStatus. The reminder
 * handlers clear the reminder row at once and record the snooze choice through recommendUtil.
 */
package org.valnoria.ldstools.ux.temple.detail

import java.time.LocalDate
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.StoreResponse
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics.TempleRecommendReminder
import org.valnoria.ldstools.analytics.Analytics.TempleRecommendReminder.DismissOption.CONTACT_BISHOPRIC
import org.valnoria.ldstools.analytics.Analytics.TempleRecommendReminder.DismissOption.GOT_IT
import org.valnoria.ldstools.analytics.Analytics.TempleRecommendReminder.DismissOption.REMIND_ME_LATER
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.config.FeatureConfig
import org.valnoria.ldstools.model.config.ToolsConfig
import org.valnoria.ldstools.model.data.EmptyStateMode
import org.valnoria.ldstools.model.data.temple.TempleDetailsData
import org.valnoria.ldstools.model.data.temple.TempleStatus.OPERATING
import org.valnoria.ldstools.model.db.temple.closure.TempleClosure
import org.valnoria.ldstools.model.db.temple.detail.TempleDetail
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.organization.OrganizationRepository
import org.valnoria.ldstools.model.repository.temple.TempleRepository
import org.valnoria.ldstools.util.TempleRecommendUtil
import org.valnoria.ldstools.ux.temple.detail.TempleDetailsInfo.TempleButton
import org.valnoria.ldstools.ux.temple.detail.TempleDetailsInfo.TempleButton.ORDINANCES_READY
import org.valnoria.ldstools.ux.temple.detail.TempleDetailsInfo.TempleButton.PRAYER_ROLL
import org.valnoria.ldstools.ux.temple.detail.TempleDetailsInfo.TempleButton.SCHEDULE
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.ext.collectRefreshFlow
import org.valnoria.mobile.ext.isData
import org.valnoria.mobile.ext.isLoadingFromFetcher
import org.valnoria.mobile.network.NetworkUtil

// Both start and end dates count as inside the range
private fun LocalDate.isBetween(startDate: LocalDate, endDate: LocalDate): Boolean {
    // A one-day closure whose start and end are both today counts as covering today.
    return !this.isBefore(startDate) && !this.isAfter(endDate)
}

class TempleDetailsViewModel @ViewModelInject constructor(
    private val templeRepository: TempleRepository,
    private val organizationRepository: OrganizationRepository,
    private val recommendUtil: TempleRecommendUtil,
    private val analytics: Analytics,
    private val userPrefs: UserPrefs,
    private val toolsConfig: ToolsConfig,
    private val networkUtil: NetworkUtil,
    private val featureConfig: FeatureConfig,
    @Assisted savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Holds the latest details and is assigned only while templeData is being collected, so the
     * click handlers below do nothing until the first data response arrives.
     */
    private var data: TempleDetailsData? = null

    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    sealed class Event {
        class ShowSchedule(val unitNumber: Long) : Event()
        class ShowAddress(val templeDetail: TempleDetail) : Event()
        class ShowAddressMenu(val view: View, val templeDetail: TempleDetail) : Event()
        class Navigate(val templeDetail: TempleDetail) : Event()
        class ShowScheduleDay(val unitNumber: Long, val day: LocalDate) : Event()
        class ShowOptInSnackBar(@StringRes val messageId: Int) : Event()
        object ShowRemindLaterSnackBar : Event()
        class ShowOrganizationEvent(val orgUuid: String, val orgName: String, val orgType: String) : Event()
        class ShowPrayerRoll(val unitNumber: Long) : Event()
        class CallPhone(val phone: TempleDetailsInfo.Phone) : Event()
        class HandlePhoneMenu(val phone: TempleDetailsInfo.Phone, val menuItem: MenuItem) : Event()
        object DeepLinkOrdinancesReady : Event()
    }

    /**
     * Starts from the stored reminder state; later writes that leave the value unchanged emit
     * nothing, since a StateFlow skips equal values.
     */
    private val templeRecommendReminderFlow = MutableStateFlow(recommendUtil.showTempleRecommendReminderNotification())

    /**
     * Reading a missing "templeId" throws while the view model is being created, so the screen
     * must always pass it.
     */
    private val templeUnitNumber =
        savedStateHandle.get<Long>("templeId") ?: throw IllegalArgumentException("Missing Temple Unit Number")

    private val showPhoto = savedStateHandle.get<Boolean>("showPhoto") ?: false

    /**
     * A StateFlow ignores a value equal to its current one, so every refresh writes a new counter
     * value; each new value makes flatMapLatest cancel the previous open-status flow and subscribe
     * again. The initial 0 starts the first subscription at once.
     */
    private val refreshCounter = AtomicInteger(0)
    private val refreshFlow = MutableStateFlow(refreshCounter.get())
    private val openStatus =
        refreshFlow.flatMapLatest { templeRepository.getOpenStatusFlow(templeUnitNumber) }

    /**
     * Every response updates the spinner and empty state first; only Data responses go on, and
     * their value may be null. The chain is cold, so templeDetails and templeInfo each run it
     * separately, and these side effects run once per active collector.
     */
    private val templeData = templeRepository.getTempleDataFlow(templeUnitNumber)
        .onEach {
            // Check for loading
            setLoadingSpinnerVisibility(it)

            // Check for empty state
            setEmptyStateVisibility(it)
        }
        .filterIsInstance<StoreResponse.Data<TempleDetailsData?>>()
        .mapLatest { it.dataOrNull() }
        .onEach { data = it }

    val templeDetails = templeData.mapLatest { it?.templeDetail }.filterNotNull().flowOn(Dispatchers.IO)

    /**
     * combine emits nothing until all three sources have emitted once, then rebuilds the list on
     * each later emission; null details give an empty list.
     */
    val templeInfo = combine(templeData, openStatus, templeRecommendReminderFlow) { detailsData, isOpen, showRecommend ->
        if (detailsData != null) mapToInfo(detailsData, isOpen, showRecommend) else emptyList()
    }.flowOn(Dispatchers.IO)

    /**
     * Rows come in a fixed order: photo, status, reminder, phone, email, address, buttons,
     * services, closures, milestones. For example, an operating temple reported open with no
     * current closure gets no Status row.
     */
    private fun mapToInfo(detailsData: TempleDetailsData, isOpen: Boolean?, showRecommend: Boolean): List<TempleDetailsInfo> {
        val infoList = ArrayList<TempleDetailsInfo>()

        // Only the first closure whose range includes today is used. Today's date is read only
        // when mapToInfo runs, so this changes only when one of the combined flows emits.
        val closure = detailsData.closures.firstOrNull { LocalDate.now().isBetween(it.startDate, it.endDate) }
        val hasLimitedHours = detailsData.closures.any { it.limitedHours }

        // Photo
        if (showPhoto) {
            infoList += TempleDetailsInfo.Photo(detailsData.templeDetail.unitNumber, detailsData.templeDetail.name)
        }

        // Temple Status
        if (detailsData.templeDetail.status != OPERATING || isOpen == false || closure != null) {
            infoList += TempleDetailsInfo.Status(
                detailsData.templeDetail.unitNumber,
                detailsData.templeDetail.status,
                isOpen,
                closure
            )
        }

        // Recommend Reminder
        if (showRecommend) {
            infoList += TempleDetailsInfo.RecommendReminder(recommendUtil.getExpirationDateString(), recommendUtil.showRemindMeLaterOption())
        }

        // Phone
        val phone = detailsData.templeDetail.phone
        if (!phone.isNullOrBlank()) {
            infoList += TempleDetailsInfo.Phone(detailsData.templeDetail.name, phone)
        }

        // Email
        val email = detailsData.templeDetail.email
        if (!email.isNullOrBlank()) {
            // The last argument tells the email row whether a phone row sits above it.
            infoList += TempleDetailsInfo.Email(detailsData.templeDetail.name, email, !phone.isNullOrBlank())
        }

        // Address
        val address = detailsData.templeDetail.address
        if (!address.isNullOrBlank()) {
            // The last argument is true when a phone or email row sits above the address.
            infoList += TempleDetailsInfo.Address(
                detailsData.templeDetail.name,
                address,
                !phone.isNullOrBlank() || !email.isNullOrBlank()
            )
        }

        // Current Schedule
        if (detailsData.templeDetail.status == OPERATING) {
            infoList += TempleDetailsInfo.Button(TempleDetailsInfo.TempleButton.SCHEDULE)
        }

        // Prayer Roll
        infoList += TempleDetailsInfo.Button(TempleDetailsInfo.TempleButton.PRAYER_ROLL)

        // Ordinances Ready
        if (featureConfig.isOrdinancesReadyEnabled && toolsConfig.canShowOrdinancesReady()) {
            infoList += TempleDetailsInfo.Button(TempleDetailsInfo.TempleButton.ORDINANCES_READY)
        }

        infoList += TempleDetailsInfo.Header(R.string.temple_services)
        infoList += TempleDetailsInfo.Services(detailsData.templeDetail)

        // Closures
        if (detailsData.closures.isNotEmpty()) {
            infoList += TempleDetailsInfo.Header(R.string.temple_closures)
        }

        // year starts at the first closure's start year, so no separator comes before the first
        // closure. For closures starting in years Y, Y and Y+1 the rows are Closure, Closure,
        // Separator, Closure.
        var year: Int? = detailsData.closures.firstOrNull()?.startDate?.year
        for (n in detailsData.closures) {
            // Separator
            if (year == null || year != n.startDate.year) {
                year = n.startDate.year
                infoList += TempleDetailsInfo.Separator(!hasLimitedHours)
            }
            infoList += TempleDetailsInfo.Closure(n, !hasLimitedHours)
        }

        // Milestones
        if (detailsData.milestones.isNotEmpty()) {
            infoList += TempleDetailsInfo.Header(R.string.temple_milestones)
            detailsData.milestones.forEach { n ->
                infoList += TempleDetailsInfo.Milestone(n)
            }
        }

        return infoList
    }

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _emptyState = MutableStateFlow(EmptyStateMode.DISABLED)
    val emptyState: StateFlow<EmptyStateMode> = _emptyState

    /**
     * Property initializers and init blocks run in the order they are written, so this sits after
     * _isLoading and _emptyState, which the refresh callback can write as soon as the coroutine
     * starts.
     */
    init {
        refreshData(false)
    }

    /**
     * Both the data flow and the refresh flow write this, so the most recent response from either
     * one sets the spinner.
     */
    private fun setLoadingSpinnerVisibility(storeResponse: StoreResponse<TempleDetailsData>) {
        _isLoading.value = storeResponse.isLoadingFromFetcher
    }

    /**
     * Only Data responses change the empty state; loading and error responses keep the last value.
     * Null data gives NO_NETWORK when offline and NO_CONTENT when online; non-null data gives
     * DISABLED.
     */
    private fun setEmptyStateVisibility(storeResponse: StoreResponse<TempleDetailsData>) {
        if (storeResponse.isData) {
            val noContent = storeResponse.dataOrNull() == null
            _emptyState.value = when {
                !noContent -> EmptyStateMode.DISABLED
                noContent && !networkUtil.isConnected() -> EmptyStateMode.NO_NETWORK
                else -> EmptyStateMode.NO_CONTENT
            }
        }
    }

    /**
     * onCompletion runs whether the refresh completes, fails or is cancelled, so open status is
     * fetched again in each case.
     */
    fun refreshData(force: Boolean = true) {
        viewModelScope.launch {
            templeRepository.refreshTempleData(templeUnitNumber, force)
                .onCompletion { refreshFlow.value = refreshCounter.incrementAndGet() }
                .collectRefreshFlow { setLoadingSpinnerVisibility(it) }
        }
    }

    /**
     * Re-reads the reminder state from recommendUtil; an unchanged result leaves the rows as they
     * are.
     */
    fun checkForRecommendReminder() {
        templeRecommendReminderFlow.value = recommendUtil.showTempleRecommendReminderNotification()
    }

    private fun removeRecommendReminder() {
        templeRecommendReminderFlow.value = false
    }

    fun onClosureClick(closure: TempleClosure?) {
        // A null closure, or one whose start year is 0, sends no event and logs nothing.
        if (closure?.startDate?.year == 0) return
        closure?.startDate?.let {
            analytics.logEvent("Temple Limited Hours Clicked")
            _eventChannel.sendAsync(Event.ShowScheduleDay(templeUnitNumber, it))
        }
    }

    fun onAddressClick() {
        analytics.logEvent("Temple Address Clicked")
        data?.templeDetail?.let { _eventChannel.sendAsync(Event.ShowAddress(it)) }
    }

    fun onAddressLongClick(view: View): Boolean {
        analytics.logEvent("Temple Address Long Clicked")
        data?.templeDetail?.let { _eventChannel.sendAsync(Event.ShowAddressMenu(view, it)) }
        // Always reports the long click as handled, even when no data has arrived yet and no event
        // is sent.
        return true
    }

    fun onNavigationClick() {
        analytics.logEvent("Temple Address Navigation Clicked")
        data?.templeDetail?.let { _eventChannel.sendAsync(Event.Navigate(it)) }
    }

    fun onContactBishopricClick() {
        analytics.logEvent(
            "Temple Recommend Dismiss Reminder Clicked",
            TempleRecommendReminder.getDismissedParams(CONTACT_BISHOPRIC)
        )
        // The row is hidden before the organization lookup, so the dismissal takes effect even
        // when no home unit or organization is found and no event follows.
        removeRecommendReminder()
        recommendUtil.snoozeIndefinitely()
        viewModelScope.launch {
            // Only the first home unit is looked up; without one the coroutine ends with no event.
            val homeUnit = userPrefs.homeUnits.firstOrNull() ?: return@launch
            val org = organizationRepository.getOrg(homeUnit, toolsConfig.getTempleRecommendOrgType())
            if (org != null) {
                _eventChannel.sendAsync(Event.ShowOrganizationEvent(org.uuid, org.name, toolsConfig.getTempleRecommendOrgType()))
            }
        }
    }

    fun onRemindMeLaterClick() {
        analytics.logEvent(
            "Temple Recommend Dismiss Reminder Clicked",
            TempleRecommendReminder.getDismissedParams(REMIND_ME_LATER)
        )
        // Unlike the other dismiss options, this one snoozes for a limited time and shows a
        // snackbar confirming it.
        removeRecommendReminder()
        recommendUtil.snooze()
        _eventChannel.sendAsync(Event.ShowRemindLaterSnackBar)
    }

    fun onGotItClick() {
        analytics.logEvent(
            "Temple Recommend Dismiss Reminder Clicked",
            TempleRecommendReminder.getDismissedParams(GOT_IT)
        )
        removeRecommendReminder()
        // Same as contact bishopric but with no organization lookup and no event.
        recommendUtil.snoozeIndefinitely()
    }

    fun userOptedIn(userOptedIn: Boolean) {
        analytics.logEvent(
            "Temple Recommend Reminder Opt In",
            TempleRecommendReminder.getOptInParams(userOptedIn)
        )

        // Both settings are saved before checkForRecommendReminder, so the recomputed flag already
        // reflects the user's choice.
        recommendUtil.setUserAwareOfTempleRecommendReminder()
        recommendUtil.enableTempleRecommendExpirationReminder(userOptedIn)

        checkForRecommendReminder()
        _eventChannel.sendAsync(
            Event.ShowOptInSnackBar(
                if (userOptedIn) R.string.temple_recommend_reminder_set
                else R.string.temple_recommend_reminders_turned_off
            )
        )
    }

    fun onPhoneClick(phone: TempleDetailsInfo.Phone?) {
        if (phone != null) {
            _eventChannel.sendAsync(Event.CallPhone(phone))
        }
    }

    /**
     * With no phone this returns false, so the menu item is not treated as handled.
     */
    fun onPhoneMenuItemClick(phone: TempleDetailsInfo.Phone?, menuItem: MenuItem): Boolean {
        return if (phone != null) {
            _eventChannel.sendAsync(Event.HandlePhoneMenu(phone, menuItem))
            true
        } else false
    }

    /**
     * A null button does nothing; ordinances ready sends its event without an analytics log.
     */
    fun onButtonClick(button: TempleButton?) {
        when (button) {
            SCHEDULE -> {
                analytics.logEvent("Temple Schedule Clicked")
                _eventChannel.sendAsync(Event.ShowSchedule(templeUnitNumber))
            }
            PRAYER_ROLL -> {
                analytics.logEvent("Temple Prayer Roll Clicked")
                // Falls back to a fixed temple unit when the user has no assigned temple
                _eventChannel.sendAsync(Event.ShowPrayerRoll(userPrefs.assignedTemples.firstOrNull() ?: 790834L))
            }
            ORDINANCES_READY -> {
                _eventChannel.sendAsync(Event.DeepLinkOrdinancesReady)
            }
            null -> {
            }
        }
    }

    companion object {
        const val TEMPLE_UNIT_NUMBER = "TEMPLE_UNIT_NUMBER"
        const val SHOW_PHOTO = "SHOW_PHOTO"
    }
}
