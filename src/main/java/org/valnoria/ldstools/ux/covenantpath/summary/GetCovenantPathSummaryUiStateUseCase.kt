/*
 * Builds the UI state for one covenant path summary section by feeding the current report unit, a
 * search string and the section's filter selections into a repository query, then narrowing the
 * results by the selected organization. The invoke method creates its own mutable flows for search
 * text, screen messages and the refresh flag, and picks a section-specific filter use case whose
 * flows drive the query chain. Each change to unit, search or filters restarts the query, and each
 * change to the organization selection refilters the latest records. Callbacks in the returned
 * state send refresh, notification, attendance, navigation and card actions to the repository,
 * analytics or the caller's lambdas, and every collector runs in the scope passed to invoke.
 */
package org.valnoria.ldstools.ux.covenantpath.summary

import android.app.Application
import android.content.Context
import android.content.Intent

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.ReportAnalytics
import org.valnoria.ldstools.core.common.DateUtil
import org.valnoria.ldstools.core.common.analytics.Analytics
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.ext.shareInDefaults
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.ldstools.core.common.filter.OrganizationFilter
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.core.member.organizations.DisplayOrganization
import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CovenantPathSacramentAttendance
import org.valnoria.ldstools.database.member.entities.covenantpath.record.CovenantPathSummary
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathSummary
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.organization.OrganizationRepository
import org.valnoria.ldstools.model.repository.tools.SettingsRepository
import org.valnoria.ldstools.repo.covenantpath.CovenantPathRepository
import org.valnoria.ldstools.repo.member.covenantpath.CovenantPathSection
import org.valnoria.ldstools.ux.covenantpath.summary.filter.GetNewMembersCovenantPathFilterUiStateUseCase
import org.valnoria.ldstools.ux.covenantpath.summary.filter.GetReturningMembersCovenantPathFilterUiStateUseCase
import org.valnoria.ldstools.ux.covenantpath.summary.filter.GetTeachingCovenantPathFilterUiStateUseCase

/**
 * Keeps no mutable state in fields, so each invoke call gets its own search, message and refresh
 * flows.
 */
class GetCovenantPathSummaryUiStateUseCase @Inject constructor(
    private val covenantPathRepository: CovenantPathRepository,
    private val settingsRepository: SettingsRepository,
    private val organizationRepository: OrganizationRepository,
    private val unitRepository: UnitRepository,
    private val analytics: Analytics,
    private val dateUtil: DateUtil,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val toolsConfig: ToolsConfig,
    private val externalIntents: ExternalIntents,
    private val application: Application,
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
    private val getNewMembersCovenantPathFilterUiStateUseCase: GetNewMembersCovenantPathFilterUiStateUseCase,
    private val getTeachingCovenantPathFilterUiStateUseCase: GetTeachingCovenantPathFilterUiStateUseCase,
    private val getReturningMembersCovenantPathFilterUiStateUseCase: GetReturningMembersCovenantPathFilterUiStateUseCase,
) {
    /**
     * The returned state's flows are shared into the given scope, so they stay live only while
     * that scope is open.
     */
    operator fun invoke(
        scope: CloseableCoroutineScope,
        recordType: CovenantPathSection,
        showCardFlow: StateFlow<Boolean>,
        includeImagesFlow: StateFlow<Boolean>,
        navigateToDetail: (String) -> Unit,
        launchIntent: (Intent) -> Unit,
        setCurrentReportUnitNumber: (String) -> Unit,
        showSnackbarMessage: (String) -> Unit,
    ): CovenantPathSummaryUiState {
        // Both lambdas below write this flow; null means no message is shown.
        val currentScreenMessageFlow = MutableStateFlow<CovenantPathSummaryState?>(null)
        val myCovenantPathLink = toolsConfig.myCovenantPathLink

        // Holds the search string and starts empty. It is the second input to the query, and the
        // onUpdateSearch in the returned state emits into it, while the local onUpdateSearch below
        // writes the screen message instead.
        val bottomSheetDetailsFlow = MutableStateFlow("")
        val filterBottomSheetIsOpenFlow = MutableStateFlow(false)
        val isRefreshingFlow = MutableStateFlow(false)
        val onUpdateSearch: (CovenantPathSummaryState?) -> Unit = { currentScreenMessageFlow.value = it }
        val updateCurrentScreenMessage: (CovenantPathSummaryState?) -> Unit = { currentScreenMessageFlow.value = it }
        // Puts an "All" entry at index 0 of each organization list, built with the report unit
        // number read when that list arrives; mapLatest drops a build still running if a newer
        // list comes in.
        val organizationsFlow = organizationRepository.findTopLevelBirthdayOrgsFlow()
            .mapLatest {
                it.toMutableList().apply {
                    add(0, getAllMembers(unitRepository.getCurrentReportUnitNumber()))
                }
            }.shareInDefaults(scope)

        // The when covers every section. The teaching filter use case gets no organization flow,
        // while the new and returning member ones do.
        val filtersUiStateUseCase = when (recordType) {
            CovenantPathSection.NEW_MEMBERS -> getNewMembersCovenantPathFilterUiStateUseCase.invoke(
                scope,
                organizationsFlow,
                includeImagesFlow,
                onUpdateSearch,
                updateCurrentScreenMessage
            )

            CovenantPathSection.RETURNING -> getReturningMembersCovenantPathFilterUiStateUseCase.invoke(
                scope,
                organizationsFlow,
                includeImagesFlow,
                onUpdateSearch,
                updateCurrentScreenMessage
            )

            CovenantPathSection.TEACHING -> getTeachingCovenantPathFilterUiStateUseCase.invoke(
                scope,
                includeImagesFlow,
                onUpdateSearch,
                updateCurrentScreenMessage
            )
        }

        // Run query
        val currentReportUnitNumberFlow = userPreferenceDataSource.currentReportUnitNumberFlow
        // combine waits until unit, search and filters have each emitted once. transformLatest
        // then cancels the previous repository query on any change, so typing "a" and then "ab"
        // quickly leaves only the "ab" query running.
        val summariesFlow = combine(
            currentReportUnitNumberFlow,
            bottomSheetDetailsFlow,
            filtersUiStateUseCase.filterSelectionsFlow
        ) { unitNumber, searchString, filters ->
            Triple(unitNumber, searchString, filters)
        }
            .transformLatest { (unitNumber, searchString, filters) ->
                emitAll(
                    covenantPathRepository.getSummaryFlow(
                        recordType,
                        unitNumber,
                        searchString,
                        filters.selectedGeneralFilters,
                        filters.selectedAgeFilter,
                        filters.selectedGenderFilter,
                        filters.selectedSort,
                    )
                )
            }
            .transformLatest { records ->
                emitAll(
                    filtersUiStateUseCase.selectedOrganizationUuidAndUnitFlow.mapLatest { (orgUuid, unitNumber) ->
                        records.mapNotNull { record ->
                            if (record.optedOut && record.type == CovenantPathType.RETURNING_MEMBERS) return@mapNotNull null
                            // Records of type RETURNING_MEMBERS that have opted out are dropped
                            // before this point. The organization check applies only when a
                            // non-empty org uuid and a unit are both set, so a record with a null
                            // individual uuid is kept under an empty uuid but dropped once an org
                            // is chosen.
                            if (!orgUuid.isNullOrEmpty() && unitNumber != null) {
                                val individualUuid = record.individualUuid
                                    ?: return@mapNotNull null
                                // This membership lookup runs for each record on every
                                // organization change, and mapLatest cancels a pass that is still
                                // running when the selection changes again.
                                if (!organizationRepository.isIndividualInOrg(unitNumber, individualUuid, orgUuid)) {
                                    return@mapNotNull null
                                }
                            }
                            // A photo ref is looked up again for every kept record each time the
                            // list is rebuilt.
                            DisplayCovenantPathSummary(
                                summary = record,
                                photoRef = getIndividualPhotoRefUseCase(
                                    record.individualUuid,
                                    record.unitNumber
                                )
                            )
                        }
                    }
                )
            }

        // Stays Loading until the first filtered list arrives. After that it is always Data, which
        // may hold an empty list.
        val screenStateFlow = summariesFlow.mapLatest { CovenantPathSummaryState.Data(it) }
            .stateInDefault(scope, CovenantPathSummaryState.Loading)

        // Stores the opposite of the attendance's current attended flag, so an attended entry
        // becomes not attended, and asks the repository not to sync automatically.
        val onToggleCovenantPathMessages: (CovenantPathSacramentAttendance) -> Unit = { attendance ->
            covenantPathRepository.setSacramentAttendanceAsync(
                recordUuid = attendance.recordId,
                date = attendance.date,
                attended = !attendance.attended,
                autoSync = false
            )
        }

        // The returning members card and the unit number setter exist only for the RETURNING
        // section and are null for the others. tryEmit on a MutableStateFlow always succeeds, so
        // search updates are never dropped.
        return CovenantPathSummaryUiState(
            filterUiState = filtersUiStateUseCase,
            bottomSheetDetailsFlow = bottomSheetDetailsFlow.asStateFlow(),
            filterBottomSheetIsOpenFlow = filterBottomSheetIsOpenFlow.asStateFlow(),
            isRefreshingFlow = isRefreshingFlow.asStateFlow(),
            showCardFlow = showCardFlow,
            currentScreenMessageFlow = currentScreenMessageFlow.asStateFlow(),
            onUpdateSearch = bottomSheetDetailsFlow::tryEmit,
            screenStateFlow = screenStateFlow,
            returningCardUiState = if (recordType == CovenantPathSection.RETURNING) ReturningMembersVideoCardUiState(
                showCardFlow = covenantPathRepository.showCovenantPathReturningCardFlow().stateInDefault(scope, false),
                dismissReturningCard = ::dismissReturningMembersCard,
                onClickReturningCard = { openReturningMembersHelp(launchIntent) }
            ) else null,
            onToggleCovenantPathMessages = onToggleCovenantPathMessages,
            refresh = {
                refresh(scope, recordType.type, currentReportUnitNumberFlow) { isRefreshingFlow.value = it }
            },
            onClickHelp = {
                externalIntents.getUrlIntent(myCovenantPathLink)?.let(launchIntent)
            },
            onClickPerson = { record ->
                record?.let {
                    /**
                     * Navigation runs first and the analytics event follows. The viewer counts as
                     * "Member" only when the stored settings uuid equals the record's individual
                     * uuid; otherwise it is "Leader".
                     */
                    scope.launch {
                        navigateToDetail(record.id)
                        analytics.logEvent(
                            "View Individual DPR",
                            params = mapOf(
                                "Type" to record.type.analtyicsName,
                                "Viewer" to if (settingsRepository.getUuid() == record.individualUuid) "Member" else "Leader"
                            )
                        )
                    }
                }
            },
            onToggleNotifications = { uiState, context ->
                toggleNotifications(showSnackbarMessage, uiState, context)
            },
            formatDateLong = { dateUtil.formatDayEventDate(it, abbreviated = false, includeYear = true) },
            formatDateMedium = { dateUtil.formatDayEventDate(it, abbreviated = true, includeYear = true) },
            formatDateShort = { dateUtil.formatDayEventDate(it, true) },
            formatPartialDate = { dateUtil.formatDayEventDate(it) },
            onSetCurrentReportUnitNumber = if (recordType == CovenantPathSection.RETURNING) {
                { setCurrentReportUnitNumber(it) }
            } else null,
        )
    }

    /**
     * Gives the "All" entry the localized label and the ALL filter value, so it can be told apart
     * from real organizations.
     */
    private fun getAllMembers(unitNumber: UnitNumber): DisplayOrganization =
        DisplayOrganization(unitNumber, "", application.getString(R.string.all), OrganizationFilter.ALL.value)

    /**
     * Each call starts a new collector in the scope that forwards every loading flag from the
     * repository to setLoading. The unit is passed on as a flow, not as one value.
     */
    fun refresh(
        scope: CloseableCoroutineScope,
        type: CovenantPathType,
        currentReportUnitNumberFlow: Flow<UnitNumber>,
        setLoading: (Boolean) -> Unit
    ) {
        covenantPathRepository.refreshCovenantPathRecordsAsync(type, currentReportUnitNumberFlow)
            .onEach {
                setLoading(it)
            }
            .launchIn(scope)
    }

    /**
     * When getUrlIntent returns null, no intent is launched and the card flag is left unchanged.
     */
    private fun openReturningMembersHelp(launchIntent: (Intent) -> Unit) {
        externalIntents.getUrlIntent(toolsConfig.returningMembersHelpLink)?.let {
            launchIntent(it)
            covenantPathRepository.setShowCovenantPathReturningCardAsync()
        }
    }

    /**
     * Makes the same repository call that opening the help link makes after launching it.
     */
    private fun dismissReturningMembersCard() {
        covenantPathRepository.setShowCovenantPathReturningCardAsync()
    }

    /**
     * A null uiState does nothing. The event name and snackbar text use notificationsEnabled as
     * read before the async toggle runs, so a person with notifications on gets "Disable
     * Individual DPR Notifications" and the turned-off message.
     */
    private fun toggleNotifications(
        showSnackbarMessage: (String) -> Unit,
        uiState: CovenantPathSummary?,
        context: Context
    ) {
        if (uiState != null) {
            covenantPathRepository.toggleNotificationsForPersonAsync(uiState.id)
            analytics.logEvent(
                if (uiState.notificationsEnabled) "Disable Individual DPR Notifications" else "Enable Individual DPR Notifications",
                params = ReportAnalytics.CovenantPath.getNotificationParams(uiState.type, true)
            )
            showSnackbarMessage(
                context.getString(
                    if (uiState.notificationsEnabled) R.string.messages_turned_off_for else R.string.messages_turned_on_for,
                    uiState.name
                )
            )
        }
    }
}
