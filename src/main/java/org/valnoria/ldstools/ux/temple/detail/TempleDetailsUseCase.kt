/*
 * Builds the screen state for one temple from a stream of temple unit numbers, the temple
 * repository, the recommend repository and remote config. invoke wires every flow inside the
 * caller's coroutine scope and returns them, with click callbacks, in a TempleDetailsUiState. A
 * RefreshFlow ticks after each refreshData run, which makes the repository flows subscribe again
 * with the latest unit number. Each store response also updates the shared loading and empty-state
 * flows. Click handlers read the current data at click time and report back through navigation
 * lambdas, an event flow or a deep-link state.
 */
package org.valnoria.ldstools.ux.temple.detail

import android.content.Intent
import android.net.Uri
import com.dropbox.android.external.store4.StoreResponse
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.TempleStatus
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.MutableEventsStateFlow
import org.valnoria.ldstools.core.common.date.toPartialDate
import org.valnoria.ldstools.core.data.EmptyStateMode
import org.valnoria.ldstools.domain.temple.GetTemplePhotoRefUseCase
import org.valnoria.ldstools.model.data.contact.AddressEvent
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.data.contact.DirectionsEvent
import org.valnoria.ldstools.model.data.contact.EmailEvent
import org.valnoria.ldstools.model.data.contact.PhoneEvent
import org.valnoria.ldstools.model.data.map.toToolsMapItem
import org.valnoria.ldstools.model.data.temple.TempleDetailsData
import org.valnoria.ldstools.model.repository.temple.TempleRepository
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository
import org.valnoria.ldstools.util.AddressUtil
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.ldstools.ux.temple.prayerroll.PrayerRollRoute
import org.valnoria.ldstools.ux.temple.schedule.TempleScheduleRoute
import org.valnoria.mobile.ext.collectRefreshFlow
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.ext.isData
import org.valnoria.mobile.ext.isLoadingFromFetcher
import org.valnoria.mobile.flow.RefreshFlow
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.network.connectionInfoFlow
import org.valnoria.ldstools.database.temple.entities.closure.TempleClosure
import org.valnoria.ldstools.database.temple.entities.detail.TempleDetail

/**
 * Keeps no state between calls besides its injected dependencies. Each invoke call creates a fresh
 * set of flows tied to the given scope, so two screens calling it do not share loading or
 * empty-state values.
 */
class TempleDetailsUseCase @Inject constructor(
    internal val templeRepository: TempleRepository,
    internal val templeRecommendRepository: TempleRecommendRepository,
    private val toolsConfig: ToolsConfig,
    private val networkUtil: NetworkUtil,
    private val externalIntents: ExternalIntents,
    private val analytics: Analytics,
    private val addressUtil: AddressUtil,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val emailUtil: EmailUtil,
    private val getTemplePhotoRefUseCase: GetTemplePhotoRefUseCase,
) {

    /**
     * The returned flows live only as long as coroutineScope. templeUnitNumberFlow must emit at
     * least once, because refreshData, the schedule route and closure clicks all suspend on its
     * first value.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        templeUnitNumberFlow: Flow<Long>,
        navigate: (NavRoute) -> Unit,
        navigateIntent: (Intent) -> Unit,
        resetSelectedUnit: () -> Unit = {},
    ): TempleDetailsUiState {
        // Starts as false until the first connection info arrives, so the state reports no
        // connection at first.
        val hasDataConnection: StateFlow<Boolean> = networkUtil.connectionInfoFlow()
            .mapLatest { connectionInfo -> connectionInfo.isConnected }
            .stateInDefault(coroutineScope, initialValue = false)
        // Holds null while no ordinances-ready deep link is pending. The ORDINANCES_READY feature
        // click sets it, and resetDeepLinkOrdinancesReady clears it.
        val deepLinkOrdinancesReady: MutableStateFlow<DeepLinkOrdinancesReadyEvent?> = MutableStateFlow(null)
        val sendContactEvent = MutableEventsStateFlow<ContactEvent>()
        // Two places write this flag: refreshData sets it around a refresh, and
        // setLoadingVisibility sets it from each store response. Whichever writes last wins.
        val isLoadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
        val emptyStateMode = MutableStateFlow(EmptyStateMode.DISABLED)

        // mapLatest cancels a photo lookup still running when a new unit number arrives, so a
        // stale photo never replaces a newer one.
        val templePhoto = templeUnitNumberFlow
            .mapLatest { templeUnitNumber -> getTemplePhotoRefUseCase(templeUnitNumber) }
            .stateInDefault(coroutineScope, initialValue = null)

        // Combining with refreshFlow means each tick re-emits the current unit number.
        // flatMapLatest then drops the old repository subscription and opens a new one, so data
        // written by refreshTempleData is read again.
        val refreshFlow = RefreshFlow()
        val openStatusFlow = refreshFlow
            .combine(templeUnitNumberFlow) { _, templeUnitNumber -> templeUnitNumber }
            .flatMapLatest { templeUnitNumber -> templeRepository.getOpenStatusFlow(templeUnitNumber) }

        // The onEach steps run for every response before it is mapped to data. As a result, the
        // loading and empty-state flags follow the store even when the data stays null.
        val templeDataResponse: Flow<StoreResponse<TempleDetailsData>> = refreshFlow
            .combine(templeUnitNumberFlow) { _, templeUnitNumber -> templeUnitNumber }
            .flatMapLatest { templeUnitNumber -> templeRepository.getTempleDataFlow(templeUnitNumber) }
            .onEach { setLoadingVisibility(it, setLoadingFlow = { isLoadingFlow.update { _ -> it } }) }
            .onEach { setEmptyStateVisibility(it, setEmptyStateFlow = { emptyStateMode.update { _ -> it } }) }

        val templeDataFlow: StateFlow<TempleDetailsData?> = templeDataResponse
            .mapLatest { it.dataOrNull() }
            .stateInDefault(coroutineScope, initialValue = null)

        // The click lambdas read templeDataFlow.value when clicked, not the templeData captured
        // here, so they act on the newest data. Null data, or a detail with no phone, email or
        // address, yields a null contact.
        val templeDetailsContactFlow = templeDataFlow
            .mapLatest { templeData ->
                templeData?.templeDetail?.toTempleContact(
                    onNavClick = { onNavClicked(templeDataFlow) { sendContactEvent.send(it) } },
                    onAddressClick = { onAddressClicked(templeDataFlow) { sendContactEvent.send(it) } },
                    onPhoneClick = { onPhoneClicked(templeDataFlow) { sendContactEvent.send(it) } },
                    onEmailClick = { onEmailClicked(templeDataFlow) { sendContactEvent.send(it) } }
                )
            }
            .stateInDefault(coroutineScope, initialValue = null)

        // Closures is rebuilt on each data change. With no data the list is empty rather than
        // null, though the flow itself starts as null.
        val closuresFlow = templeDataFlow.mapLatest { templeData ->
            Closures(
                templeData?.closures?.toTempleDetailCloser().orEmpty(),
                onClosureClick = {
                    onClosureClicked(
                        coroutineScope = coroutineScope,
                        closure = it,
                        templeUnitNumberFlow = templeUnitNumberFlow,
                        navigate = navigate
                    )
                }
            )
        }.stateInDefault(coroutineScope, initialValue = null)

        // combine emits only after openStatusFlow has produced a value, since the other two inputs
        // are StateFlows that already hold one.
        val statusStateFlow = combine(openStatusFlow, templeDataFlow, closuresFlow) { openStatus, templeData, closures ->
            TempleStatusMapper().map(openStatus, templeData, closures)
        }.stateInDefault(coroutineScope, initialValue = null)

        val templeRecommendInfoFlow = templeRecommendRepository.userRecommendDataFlow
            .mapLatest { data ->
                // No recommend data means no recommend info.
                data?.let { RecommendInfo(it.mobile, it.expirationStatus, it.expiration, MobileRecommendClickAction(it, navigate)) }
            }
            .stateInDefault(coroutineScope, initialValue = null)

        val promptRecommendReminder: MutableStateFlow<Boolean> = MutableStateFlow(false)

        // Called after all flows are built, so the initial refresh and the recommend prompt check
        // start only once the flows they update exist.
        loadInitialData(
            coroutineScope = coroutineScope,
            templeUnitNumberFlow = templeUnitNumberFlow,
            setPromptRecommendReminder = { promptRecommendReminder.update { _ -> it } },
            setEmptyState = { mode -> emptyStateMode.update { _ -> mode } },
            refresh = { refreshFlow.refresh() },
            setLoading = { isLoadingFlow.update { _ -> it } },
        )

        val isLoading = isLoadingFlow.asStateFlow()

        val emptyStateModeRet = emptyStateMode.asStateFlow()

        // Holds an empty string until temple data arrives.
        val subtitleText = templeDataFlow
            .mapLatest { TempleNameProvider()(it) }
            .stateInDefault(coroutineScope, initialValue = "")

        val templeFeatures = getFeaturesFlow(
            coroutineScope = coroutineScope,
            templeDataFlow = templeDataFlow,
            templeUnitNumberFlow = templeUnitNumberFlow,
            navigate = navigate,
            navigateIntent = navigateIntent,
            sendDeepLinkEvent = { deepLinkOrdinancesReady.value = it }
        )

        val sectionStateFlow = templeDataFlow
            .mapLatest { templeData ->
                templeData?.templeDetail?.toTempleServices()
            }
            .stateInDefault(coroutineScope, initialValue = null)

        // Missing milestones give an empty list, matching the initial value, so this flow never
        // holds null.
        val listStateFlow = templeDataFlow
            .mapLatest { templeData ->
                templeData?.milestones.orEmpty()
            }
            .stateInDefault(coroutineScope, initialValue = emptyList())

        // onRefresh passes force = true, while the initial load in loadInitialData passes false.
        return TempleDetailsUiState(
            loadingFlow = isLoading,
            emptyScreenFlow = emptyStateModeRet,
            imageRefFlow = templePhoto,
            nameFlow = subtitleText,
            statusFlow = statusStateFlow,
            contactFlow = templeDetailsContactFlow,
            recommendInfoFlow = templeRecommendInfoFlow,
            featuresFlow = templeFeatures,
            servicesFlow = sectionStateFlow,
            closuresFlow = closuresFlow,
            milestonesFlow = listStateFlow,
            promptRecommendReminderFlow = promptRecommendReminder.asStateFlow(),
            eventsFlow = sendContactEvent,
            hasDataConnectionFlow = hasDataConnection,
            deepLinkOrdinancesReadyFlow = deepLinkOrdinancesReady,
            onRecommendReminderPromptDismissed = RecommendReminderPromptLambda(promptRecommendReminder, this),
            onRefresh = { refreshData(coroutineScope, true, templeUnitNumberFlow, { mode -> emptyStateMode.update { _ -> mode } }, { refreshFlow.refresh() }) { isLoadingFlow.update { _ -> it } } },
            resetSelectedUnit = resetSelectedUnit,
            resetDeepLinkOrdinancesReady = { deepLinkOrdinancesReady.value = null },
            // A null date (no dedication date known) opens nothing.
            showTempleDedication = { date: PartialDate? ->
                date?.let { TempleDedicationNavigation(coroutineScope, navigate, templeUnitNumberFlow)(it) }
            },
        )
    }

    /**
     * Runs the recommend reminder check and the first non-forced refresh in two separate
     * coroutines, so neither waits for the other.
     */
    private fun loadInitialData(
        coroutineScope: CoroutineScope,
        templeUnitNumberFlow: Flow<Long>,
        setPromptRecommendReminder: (Boolean) -> Unit,
        setEmptyState: (EmptyStateMode) -> Unit,
        refresh: () -> Unit,
        setLoading: (Boolean) -> Unit,
    ) {
        coroutineScope.launch {
            setPromptRecommendReminder(templeRecommendRepository.shouldPromptForRecommendReminder())
        }
        refreshData(coroutineScope, false, templeUnitNumberFlow, setEmptyState, refresh, setLoading)
    }

    /**
     * Feature order is fixed: schedule appointment, schedule, prayer roll, ordinances ready. For
     * example, a blank schedule URL, an OPERATING temple and showOrdinancesReady false give
     * [SCHEDULE, PRAYER_ROLL]. Prayer roll is always added. Until the combine first emits, the
     * flow holds an empty list with a no-op click.
     */
    private fun getFeaturesFlow(
        coroutineScope: CoroutineScope,
        templeDataFlow: StateFlow<TempleDetailsData?>,
        templeUnitNumberFlow: Flow<Long>,
        navigate: (NavRoute) -> Unit,
        navigateIntent: (Intent) -> Unit,
        sendDeepLinkEvent: (DeepLinkOrdinancesReadyEvent) -> Unit,
    ): StateFlow<TempleFeatures> =
        combine(
            templeDataFlow,
            toolsConfig.scheduleTempleUrlFlow,
            toolsConfig.showOrdinancesReadyFlow,
        ) { templeData, scheduleTempleUrl, showOrdinancesReady: Boolean ->
            mutableListOf<TempleFeature>()
                .apply {
                    if (!scheduleTempleUrl.isNullOrBlank()) {
                        add(TempleFeature.SCHEDULE_APPOINTMENT)
                    }
                    // A null detail counts as not operating, so the schedule entry is left out
                    // until data loads.
                    if (templeData?.templeDetail?.status == TempleStatus.OPERATING) {
                        add(TempleFeature.SCHEDULE)
                    }
                    add(TempleFeature.PRAYER_ROLL)
                    if (showOrdinancesReady) {
                        add(TempleFeature.ORDINANCES_READY)
                    }
                }
                .toList()
                .let { features ->
                    TempleFeatures(features) {
                        onFeatureClicked(it, coroutineScope, templeUnitNumberFlow, navigate, navigateIntent, sendDeepLinkEvent)
                    }
                }
        }.stateInDefault(coroutineScope, initialValue = TempleFeatures(emptyList()) {})

    /**
     * Sets the loading flag to whatever isLoadingFromFetcher reports for this response, including
     * false. This means a response can end a loading state that refreshData started.
     */
    fun setLoadingVisibility(storeResponse: StoreResponse<TempleDetailsData>, setLoadingFlow: (Boolean) -> Unit) =
        setLoadingFlow(storeResponse.isLoadingFromFetcher)

    /**
     * Only data responses change the empty state; every other response leaves it as it was. A data
     * response with null data shows NO_NETWORK when offline and NO_CONTENT when online. Non-null
     * data hides the empty state.
     */
    private fun setEmptyStateVisibility(storeResponse: StoreResponse<TempleDetailsData>, setEmptyStateFlow: (EmptyStateMode) -> Unit) =
        when {
            storeResponse.isData -> {
                setEmptyStateFlow(
                    when {
                        storeResponse.dataOrNull() != null -> EmptyStateMode.DISABLED
                        !networkUtil.isConnected() -> EmptyStateMode.NO_NETWORK
                        else -> EmptyStateMode.NO_CONTENT
                    }
                )
            }

            else -> {
            }
        }

    /**
     * The steps run in order in one coroutine: clear the empty state, show loading, refresh the
     * first unit number, tick refreshFlow, then hide loading. Ticking only after the refresh call
     * returns means the new subscription reads whatever that refresh stored.
     */
    private fun refreshData(
        coroutineScope: CoroutineScope,
        force: Boolean,
        templeUnitNumberFlow: Flow<Long>,
        setEmptyStateFlow: (EmptyStateMode) -> Unit,
        refreshRefreshFlow: () -> Unit,
        setLoadingFlow: (Boolean) -> Unit,
    ) {
        coroutineScope.launch {
            setEmptyStateFlow(EmptyStateMode.DISABLED)
            setLoadingFlow(true)
            // The empty block ignores each collected value; only the refresh's completion matters
            // before the tick that follows.
            templeRepository.refreshTempleData(templeUnitNumberFlow.first(), force).collectRefreshFlow { }
            refreshRefreshFlow()
            setLoadingFlow(false)
        }
    }

    /**
     * Each branch logs an analytics event except ORDINANCES_READY, which only hands a
     * DeepLinkOrdinancesReadyEvent to the caller. The else branch ignores any other feature.
     */
    fun onFeatureClicked(
        templeFeature: TempleFeature,
        coroutineScope: CoroutineScope,
        templeUnitNumberFlow: Flow<Long>,
        navigate: (NavRoute) -> Unit,
        navigateIntent: (Intent) -> Unit,
        sendDeepLinkEvent: (DeepLinkOrdinancesReadyEvent) -> Unit,
    ) {
        when (templeFeature) {
            TempleFeature.PRAYER_ROLL -> {
                analytics.logEvent("Temple Prayer Roll Clicked")
                coroutineScope.launch {
                    // falls back to a fixed temple unit when no temple is assigned
                    navigate(PrayerRollRoute.createRoute(templeRepository.getFirstAssignedTemple() ?: 790834L))
                }
            }

            TempleFeature.SCHEDULE_APPOINTMENT -> {
                analytics.logEvent("Temple Schedule Appointment Clicked")
                // Reads the current config value rather than the flow and checks for blank again.
                // A URL cleared after the feature list was built therefore opens nothing.
                toolsConfig.scheduleTempleUrl
                    ?.takeIf { it.isNotBlank() }
                    ?.let {
                        navigateIntent(externalIntents.createViewIntent(Uri.parse(it)))
                    }
            }

            TempleFeature.SCHEDULE -> {
                coroutineScope.launch {
                    analytics.logEvent("Temple Schedule Clicked")
                    // Suspends until the unit number flow yields a value, which is why this runs
                    // in a coroutine.
                    navigate(TempleScheduleRoute.createRoute(templeUnitNumberFlow.first()))
                }
            }

            TempleFeature.ORDINANCES_READY -> {
                sendDeepLinkEvent(DeepLinkOrdinancesReadyEvent(externalIntents))
            }

            else -> {}
        }
    }

    /**
     * A closure whose start date has year 0 opens nothing and logs nothing. Any other closure
     * opens the schedule at that closure's start date.
     */
    fun onClosureClicked(coroutineScope: CoroutineScope, closure: TempleDetailClosure, templeUnitNumberFlow: Flow<Long>, navigate: (NavRoute) -> Unit) {
        val startDate = closure.closure.startDate
        if (startDate.year == 0) return
        coroutineScope.launch {
            analytics.logEvent("Temple Limited Hours Clicked")
            navigate(TempleScheduleRoute.createRoute(templeUnitNumberFlow.first(), startDate.toPartialDate()))
        }
    }

    fun onNavClicked(flow: StateFlow<TempleDetailsData?>, sendEvent: (event: ContactEvent) -> Unit) {
        analytics.logEvent("Temple Address Navigation Clicked")
        // The event is logged before the null check, so a click with no detail loaded is still
        // counted but sends nothing.
        flow.value?.templeDetail?.apply {
            sendEvent(DirectionsEvent(toToolsMapItem(), addressUtil))
        }
    }

    fun onEmailClicked(flow: StateFlow<TempleDetailsData?>, sendEvent: (event: ContactEvent) -> Unit) {
        // A blank or missing email sends no event. Unlike the address and navigation handlers,
        // this one logs nothing here.
        flow.value?.templeDetail?.email?.takeIf { it.isNotBlank() }?.let {
            sendEvent(EmailEvent(it, Analytics.Email.Source.TEMPLE, emailUtil))
        }
    }

    fun onAddressClicked(flow: StateFlow<TempleDetailsData?>, sendEvent: (event: ContactEvent) -> Unit) {
        analytics.logEvent("Temple Address Clicked")
        flow.value?.templeDetail?.also {
            sendEvent(AddressEvent(it.toToolsMapItem(), addressUtil))
        }
    }

    fun onPhoneClicked(flow: StateFlow<TempleDetailsData?>, sendEvent: (event: ContactEvent) -> Unit) {
        flow.value?.templeDetail?.phone?.takeIf { it.isNotBlank() }?.let {
            sendEvent(PhoneEvent(it, Analytics.Phone.Source.TEMPLE_DETAILS, phoneNumberUtil))
        }
    }

}

/**
 * Returns null only when phone, email and address are all null or blank. If any one is present,
 * the whole contact is kept with all four callbacks.
 */
private fun TempleDetail.toTempleContact(
    onPhoneClick: () -> Unit,
    onEmailClick: () -> Unit,
    onAddressClick: () -> Unit,
    onNavClick: () -> Unit,
): TempleContact? {
    if (phone.isNullOrBlank() &&
        email.isNullOrBlank() &&
        address.isNullOrBlank()
    ) return null

    return TempleContact(
        phone = phone,
        email = email,
        address = address,
        onPhoneClick = onPhoneClick,
        onEmailClick = onEmailClick,
        onAddressClick = onAddressClick,
        onNavClick = onNavClick,
    )
}

private fun TempleDetail.toTempleServices() = TempleServices(
    clothingRental = clothingRental,
    cafeteria = cafeteria,
    vending = vending,
    patronHousing = patronHousing,
    distributionCenter = distributionCenter,
)

// Flags each closure whose start year differs from the previous closure's
private fun List<TempleClosure>.toTempleDetailCloser(): List<TempleDetailClosure> {
    // Seeding with the first closure's own year means the first entry is never flagged. For
    // example, start years 5, 5, 6 give flags false, false, true. An empty list maps to an empty
    // list.
    var previousYear: Int? = firstOrNull()?.startDate?.year

    return map {
        val year = it.startDate.year

        TempleDetailClosure(it, previousYear != year).also { previousYear = year }
    }
}

/**
 * Inclusive on both ends: a date equal to startDate or endDate returns true. When startDate is
 * after endDate, no date returns true.
 */
internal fun LocalDate.isBetween(startDate: LocalDate, endDate: LocalDate): Boolean =
    !this.isBefore(startDate) && !this.isAfter(endDate)
