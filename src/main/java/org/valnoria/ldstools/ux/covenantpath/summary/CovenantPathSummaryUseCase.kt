/*
 * Builds the state for a covenant path summary screen. The chosen report unit and the typed search
 * text drive a repository query, and each record that comes back is paired with a photo reference.
 * The result is exposed as Loading first and then Data. The returned state also carries callbacks
 * for refreshing, toggling sacrament attendance and notifications, opening details, opening the
 * covenant path link and formatting dates. All flows and launched work run in the caller's scope,
 * so they stop when that scope is cancelled.
 */
package org.valnoria.ldstools.ux.covenantpath.summary

import android.content.Context
import android.content.Intent
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CovenantPathSacramentAttendance
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathSummary
import org.valnoria.ldstools.model.data.covenantpath.DisplayCovenantPathSummary
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository
import org.valnoria.ldstools.model.repository.missionary.CovenantPathSection
import org.valnoria.ldstools.model.repository.tools.SettingsRepository
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.covenantpath.detail.CovenantPathDetailsRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute

/**
 * Holds no state of its own. Each invoke call creates its own search and refreshing flows, so two
 * screens never share them.
 */
class CovenantPathSummaryUseCase @Inject constructor(
    private val covenantPathRepository: CovenantPathRepository,
    private val settingsRepository: SettingsRepository,
    private val analytics: Analytics,
    private val dateUtil: DateUtil,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val toolsConfig: ToolsConfig,
    private val externalIntents: ExternalIntents,
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
) {

    /**
     * Wires the search and refreshing flows and the summary pipeline into one state object. Every
     * callback closes over the given scope and navigation lambdas.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        recordType: CovenantPathSection,
        showUnitNameFlow: StateFlow<Boolean>,
        navigate: (NavRoute) -> Unit,
        navigateIntent: (Intent) -> Unit,
        showSnackBar: (String) -> Unit,
    ): CovenantPathSummaryUiState {
        // Read once per invoke call, so the link-click callback keeps this value even if the
        // config changes later.
        val myCovenantPathLink = toolsConfig.myCovenantPathLink
        // Starts empty, so the first query runs with an empty search text.
        val searchTextMutableStateFlow = MutableStateFlow("")
        val isRefreshingMutableStateFlow = MutableStateFlow(false)
        // combine emits again whenever the unit or the search text changes. flatMapLatest then
        // drops the older repository flow, so typing "a" and then "ab" never shows results for "a"
        // after those for "ab". mapLatest likewise cancels photo lookups for a list that a newer
        // one has replaced.
        val summaryStateStateFlow = userPreferenceDataSource.currentReportUnitNumberFlow
            .combine(searchTextMutableStateFlow) { unitNumber, searchText ->
                unitNumber to searchText
            }
            .flatMapLatest { (unitNumber, searchText) ->
                // No report unit chosen yet: nothing to list.
                unitNumber?.let { covenantPathRepository.getSummaryFlow(recordType, it, searchText) } ?: flowOf(emptyList())
            }
            .mapLatest { covenantPathRecords ->
                covenantPathRecords.map { record ->
                    DisplayCovenantPathSummary(
                        record,
                        getIndividualPhotoRefUseCase(record.unitNumber, record.individualUuid)
                    )
                }
            }
            .mapLatest<List<DisplayCovenantPathSummary>, CovenantPathSummaryState> { CovenantPathSummaryState.Data(it) }
            .stateInDefault(coroutineScope, CovenantPathSummaryState.Loading)

        // The search and refreshing flows are exposed read-only. They change only through
        // onSearchTextChanged and the refresh callbacks.
        return CovenantPathSummaryUiState(
            searchTextFlow = searchTextMutableStateFlow.asStateFlow(),
            isRefreshingFlow = isRefreshingMutableStateFlow.asStateFlow(),
            showUnitNameFlow = showUnitNameFlow,
            onSearchTextChanged = { searchTextMutableStateFlow.value = it },
            summaryRecordsFlow = summaryStateStateFlow,
            onSacramentAttendanceClicked = { onSacramentAttendanceClicked(it) },
            onRefreshNewMembers = {
                refresh(coroutineScope, CovenantPathType.NEW_MEMBER) { isRefreshingMutableStateFlow.value = it }
            },
            onRefreshTeaching = {
                refresh(coroutineScope, CovenantPathType.PERSON_BEING_SERVED) { isRefreshingMutableStateFlow.value = it }
            },
            onCovenantPathClicked = {
                externalIntents.getUrlIntent(myCovenantPathLink)?.let(navigateIntent)
            },
            onCardClicked = { viewDetailsClicked(it, coroutineScope, navigate) },
            onNotificationButtonClicked = { summary, context -> notificationButtonClicked(summary, context, showSnackBar) },
            getFormattedSacramentDate = { value: LocalDate -> dateUtil.formatDayEventDate(value, showYear = false, abbrevMonth = true) },
            getFormattedFirstTaughtDate = { value: LocalDate -> dateUtil.formatDayEventDate(value, showYear = true, abbrevMonth = true) },
            getAppointmentDate = { value: LocalDate -> dateUtil.formatDayEventDate(value, true) },
            getFormattedPriesthoodDate = { value: PartialDate -> dateUtil.formatDayEventDate(value, showYear = true) },
        )
    }


    /**
     * A null attendance is ignored. Otherwise the record is sent with its attended flag flipped,
     * so an attended date becomes not attended and an unattended date becomes attended.
     */
    private fun onSacramentAttendanceClicked(sacramentAttendance: CovenantPathSacramentAttendance?) {
        sacramentAttendance ?: return
        covenantPathRepository.setSacramentAttendanceAsync(
            sacramentAttendance.recordId, sacramentAttendance.date, !sacramentAttendance.attended, false
        )
    }

    /**
     * Every value the repository emits is passed to setLoading. Both refresh callbacks write to
     * the same refreshing flow, so one flag reflects whichever refresh emitted last.
     */
    private fun refresh(coroutineScope: CoroutineScope, type: CovenantPathType, setLoading: (Boolean) -> Unit) {
        // The refresh is for the report unit chosen at the time of the call.
        coroutineScope.launch {
            // first() takes the unit current at the moment of the call and suspends until that
            // flow emits. A later change of unit does not redirect this refresh.
            covenantPathRepository.refreshCovenantPathRecordsAsync(type, userPreferenceDataSource.currentReportUnitNumberFlow.first())
                .collect { setLoading(it) }
        }
    }

    /**
     * A null record is ignored. Navigation runs before the analytics work, so the uuid lookup and
     * event logging do not hold up opening the details screen.
     */
    private fun viewDetailsClicked(
        record: CovenantPathSummary?,
        coroutineScope: CoroutineScope,
        navigate: (NavRoute) -> Unit,
    ) {
        record ?: return

        coroutineScope.launch {
            navigate(
                CovenantPathDetailsRoute.createRoute(
                    recordId = record.id,
                    type = record.type
                )
            )

            // isUser is true only when the signed-in uuid from settings matches the record's
            // individual uuid.
            val eventName = "View Individual DPR"
            analytics.logEvent(
                eventName, Analytics.CovenantPath.getViewParams(
                    type = record.type,
                    isUser = settingsRepository.getUuid() == record.individualUuid
                )
            )
        }
    }

    /**
     * A null item does nothing. The toggle is only requested here, and both the event and the
     * message are chosen from the item's old state.
     */
    private fun notificationButtonClicked(item: CovenantPathSummary?, context: Context, showSnackBar: (String) -> Unit) {
        item?.run {
            covenantPathRepository.toggleNotificationsForPersonAsync(id)

            // item still holds the notification state from before the toggle
            val eventName = if (notificationsEnabled)
                "Disable Individual DPR Notifications"
            else
                "Enable Individual DPR Notifications"
            // Clicked from the summary list, so the event's location is the summary.
            analytics.logEvent(eventName, Analytics.CovenantPath.getNotificationParams(type = type, summary = true))

            // For example, if notificationsEnabled is true, the toggle turns them off, so the
            // turned-off message is shown.
            val messageRes = if (notificationsEnabled)
                R.string.notifications_turned_off_for
            else
                R.string.notifications_turned_on_for
            // The person's name is filled into the chosen string resource. The snackbar text is
            // resolved with the given context.
            showSnackBar(context.getString(messageRes, name))
        }
    }
}
