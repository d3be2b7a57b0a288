/*
 * Drives the digital temple recommend screens. One shared recommend-data stream from the
 * repository fans out into separate StateFlows for the barcode screen, while a clock and an
 * optional user-entered code feed a rotating time code that, together with the recommend's seed,
 * produces the barcode. The init collector picks the visible screen from the signed flag, and the
 * sync-code menu item and keypad callbacks switch between the barcode and time-code states by
 * writing _uiStateFlow. Reminder toggling, photo viewing and contacting a local leader are side
 * actions that log analytics, post a snackbar message or navigate.
 */
package org.valnoria.ldstools.ux.digitalrecommend

import java.time.YearMonth
import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valnoria.ldstools.model.templerecommend.TempleRecommendData
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.NotificationsOff
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.TempleRecommendType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.model.repository.UserRepository
import org.valnoria.ldstools.model.repository.organization.OrganizationRepository
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.filled.SyncClock
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ux.digitalrecommend.barcode.ExpirationData
import org.valnoria.ldstools.ux.digitalrecommend.photo.DigitalRecommendPhotoViewerRoute
import org.valnoria.ldstools.ux.organization.OrganizationRoute
import org.valnoria.ldstools.ux.temple.detail.RecommendExpiration
import org.valnoria.mobile.ext.stateInDefault

// An active recommend whose expiration month has already passed is reported as expired.
private fun TempleRecommendData.getStatus(): TempleRecommendStatus =
    if (status == TempleRecommendStatus.ACTIVE && expiration?.isBefore(YearMonth.now()) == true) TempleRecommendStatus.EXPIRED else status

@HiltViewModel
class DigitalRecommendViewModel @Inject constructor(
    private val templeRecommendRepository: TempleRecommendRepository,
    internal val genBarcodeFlowUseCase: GenBarcodeUseCase,
    getDigitalRecommendUserInfoUseCase: GetDigitalRecommendUserInfoUseCase,
    private val userRepository: UserRepository,
    private val organizationRepository: OrganizationRepository,
    internal val analytics: Analytics,
    private val toolsConfig: ToolsConfig,
) : ViewModel(), ViewModelNav by ViewModelNavImpl()  {

    /**
     * String resource id of the pending snackbar message, or null when none; dismissal clears it
     * only through compareAndSet, so a newer message posted before the old one is dismissed is not
     * wiped.
     */
    private val snackbarMessageFlow = MutableStateFlow(null as Int?)

    private val userInfoFlow: StateFlow<DigitalRecommendUserInfo?> =
        getDigitalRecommendUserInfoUseCase.invoke(viewModelScope)

    /**
     * Code entered on the time-code keypad as a number, or null when none has been entered or it
     * has been cleared.
     */
    private val userTimeCodeFlow: MutableStateFlow<Long?> = MutableStateFlow(null)
    private val clockFlow: Flow<Long> = GetDigitalRecommendClockFlowUseCase().invoke()
    /**
     * Combines the clock with any entered code into the time code used for barcodes, using the
     * configured rotate interval; the trailing callback resets both the entered code and the
     * keypad text to empty.
     */
    internal val timeCodeFlow: Flow<Long> = GenTimeCodeFlowUseCase(toolsConfig.digitalRecommendRotateInterval)
        .invoke(clockFlow, userTimeCodeFlow) {
            userTimeCodeFlow.value = null
            tempTimeCodeFlow.value = ""
        }

    /**
     * Shared with replay 1, so every derived flow and the init collector use one upstream
     * collection and a new subscriber gets the latest data at once; the upstream stays active for
     * 5 seconds after the last subscriber leaves.
     */
    private val recommendDataFlow = templeRecommendRepository.getTempleRecommendDataFlow(null, true)
        .shareIn(viewModelScope, started = SharingStarted.WhileSubscribed(5000), replay = 1)

    /**
     * Null seeds are dropped, so the last barcode stays in place when data lacks a seed;
     * flatMapLatest cancels generation for an old seed as soon as a new seed arrives.
     */
    private val barcodeFlow: StateFlow<String?> = recommendDataFlow
        .mapLatest { it?.seed }
        .filterNotNull()
        .flatMapLatest { genBarcodeFlowUseCase.invoke(it, timeCodeFlow) }
        .stateInDefault(viewModelScope, null)

    /**
     * Nanoseconds are zeroed, so ticks within the same second produce equal values, which the
     * StateFlow treats as duplicates and does not re-emit.
     */
    private val timeFlow: StateFlow<LocalDateTime> = clockFlow
        .mapLatest { Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault()).toLocalDateTime().withNano(0) }
        .stateInDefault(viewModelScope, LocalDateTime.now())

    /**
     * Only the expired case carries the expiration month; both expiring cases pass null
     * expiration, and any other status or missing data yields null.
     */
    private val expiringFlow: StateFlow<ExpirationData?> = recommendDataFlow
        .mapLatest { data ->
            data?.let { data ->
                when (data.expirationStatus) {
                    RecommendExpiration.EXPIRED -> ExpirationData(R.string.temple_recommend_expired, expiration = data.expiration)
                    RecommendExpiration.EXPIRING_THIS_MONTH -> ExpirationData(R.string.temple_recommend_status_expiring_this_month, expiration = null)
                    RecommendExpiration.EXPIRING_NEXT_MONTH -> ExpirationData(R.string.temple_recommend_status_expiring_next_month, expiration = null)
                    else -> null
                }
            }
        }
        .stateInDefault(viewModelScope, null)

    private val typeFlow: StateFlow<TempleRecommendType?> = recommendDataFlow
        .mapLatest { it?.type }
        .stateInDefault(viewModelScope, null)

    /**
     * Uses getStatus, so an ACTIVE recommend whose expiration month is before the current month
     * arrives as EXPIRED, while one expiring in the current month stays ACTIVE.
     */
    private val statusFlow: StateFlow<TempleRecommendStatus?> = recommendDataFlow
        .mapLatest { data -> data?.getStatus() }
        .stateInDefault(viewModelScope, null)

    /**
     * Rebuilt whenever the type or the reminder setting changes. The sync-code icon is always
     * present; the reminder icon appears only for a known type other than NON_EXPIRING and shows
     * the on or off bell to match the setting.
     */
    private val menuItemsFlow: StateFlow<List<AppBarMenuItem>> =
        typeFlow.combine(templeRecommendRepository.reminderEnabledFlow) { type, reminderEnabled ->
            buildList {
                add(
                    AppBarMenuItem.Icon(
                        AppIcons.Filled.SyncClock,
                        { stringResource(R.string.sync_recommend_qr_code) },
                    ) {
                        analytics.logEvent("Digital Recommend Sync Code Icon Clicked")
                        // Reads timeCodeUiState at click time, after construction has finished,
                        // even though it is declared further down.
                        _uiStateFlow.value = timeCodeUiState
                    }
                )

                if (type != null && type != TempleRecommendType.NON_EXPIRING) {
                    add(
                        AppBarMenuItem.Icon(
                            if (reminderEnabled) Icons.Filled.Notifications else Icons.Filled.NotificationsOff,
                            { stringResource(R.string.expiration_reminder) }
                        ) {
                            toggleReminder()
                        }
                    )
                }
            }
        }
        .stateInDefault(viewModelScope, emptyList())

    private val expirationYearMonthFlow: StateFlow<YearMonth?> = recommendDataFlow
        .mapLatest { it?.expiration }
        .stateInDefault(viewModelScope, null)


    /**
     * Null until the first recommend data arrives; written by the init collector, the sync-code
     * menu item and the keypad callbacks.
     */
    internal val _uiStateFlow = MutableStateFlow<DigitalRecommendUiState?>(null)
    val uiStateFlow = _uiStateFlow.asStateFlow()

    /**
     * Built once and reused, so returning from the keypad restores the same flows rather than
     * creating new ones.
     */
    internal val barcodeUiState = DigitalRecommendUiState.Barcode(
        typeFlow = typeFlow,
        statusFlow = statusFlow,
        userInfoFlow = userInfoFlow,
        barcodeFlow = barcodeFlow,
        timeFlow = timeFlow,
        expiringFlow = expiringFlow,
        expirationYearMonthFlow = expirationYearMonthFlow,
        menuItemsFlow = menuItemsFlow,
        snackbarFlow = snackbarMessageFlow.asStateFlow(),
        onUpClicked = { navigateUp() },
        onPhotoClicked = { photoClicked() },
        onContactLocalLeaderClick = { contactLocalLeader() },
        onSnackbarDismissed = { snackbarMessageFlow.compareAndSet(it, null) },
    )

    /**
     * Digits typed so far; addDigit caps it at four characters, and it is cleared after a full
     * code is submitted or by the time-code callback.
     */
    private val tempTimeCodeFlow = MutableStateFlow("")
    internal val timeCodeUiState = DigitalRecommendUiState.TimeCode(
        timeCodeFlow = tempTimeCodeFlow,
        onDigitClick = { addDigit(it) },
        onDeleteClick = { deleteDigit() },
        onBackClick = { _uiStateFlow.value = barcodeUiState }
    )

    internal val signUiState = DigitalRecommendUiState.SignRecommend(
        onSignRecommend = { signRecommend() },
        dismiss = { navigateUp() },
    )

    /**
     * Chooses the screen from the signed flag: signed shows the barcode, unsigned shows the sign
     * prompt, and no data clears the state. Every new recommend emission reassigns the screen, so
     * it can move the user off the keypad back to the barcode.
     */
    init {
        viewModelScope.launch {
            recommendDataFlow
                .mapLatest { it?.signed }
                .collectLatest {
                    _uiStateFlow.value = when (it) {
                        true -> barcodeUiState
                        false -> signUiState
                        null -> null
                    }
                }
        }
    }


    internal fun toggleReminder() {
        // The repository call starts before the analytics event is logged; the coroutine then
        // awaits the result, where true maps to the reminder-on message, and posts that message as
        // the snackbar.
        val deferred = templeRecommendRepository.toggleReminderEnabledAsync()
        analytics.logEvent("Temple Recommend Notification Icon Clicked")
        viewModelScope.launch {
            snackbarMessageFlow.value = if (deferred.await())
                R.string.expiration_reminder_on
            else
                R.string.expiration_reminder_off
        }
    }

    /**
     * Appends one digit and keeps the first four characters: "123" plus 4 gives "1234", which is
     * submitted as 1234. A digit typed during the pause still yields "1234" and submits it again.
     */
    private fun addDigit(number: Int) {
        val ticketNumber = (tempTimeCodeFlow.value + number).take(4)
        tempTimeCodeFlow.value = ticketNumber
        if (ticketNumber.length == 4) {
            // Short pause before switching back to the barcode
            viewModelScope.launch {
                // The code takes effect at once; the 250 ms delay only lets the complete entry
                // show before the barcode returns and the keypad text is cleared.
                userTimeCodeFlow.value = ticketNumber.toLongOrNull()
                delay(250)
                _uiStateFlow.value = barcodeUiState
                tempTimeCodeFlow.value = ""
            }
        }
    }

    /**
     * Removes the last typed digit; an empty entry is left unchanged.
     */
    private fun deleteDigit() {
        val currentNumber = tempTimeCodeFlow.value
        if (currentNumber.isNotEmpty()) {
            tempTimeCodeFlow.value = currentNumber.dropLast(1)
        }
    }

    private fun signRecommend() {
        // The result is not awaited here; the screen changes only when recommendDataFlow later
        // reports the recommend as signed.
        templeRecommendRepository.signRecommendAsync()
    }

    private fun photoClicked() {
        analytics.logEvent("Digital Recommend Photo Clicked")
        navigate(DigitalRecommendPhotoViewerRoute.createRoute())
    }

    private fun contactLocalLeader() {
        viewModelScope.launch {
            // Uses the first home unit only; with no home unit, or no organization of the
            // configured type, it returns without navigating or showing any message.
            val homeUnitInfo = userRepository.getHomeUnits().firstOrNull() ?: return@launch
            val fetchOrg = organizationRepository.getOrg(homeUnitInfo, toolsConfig.templeRecommendOrgType) ?: return@launch
            navigate(OrganizationRoute.createRoute(fetchOrg.uuid, toolsConfig.templeRecommendOrgType))
        }
    }
}
