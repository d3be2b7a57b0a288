/*
 * Turns the current unit's moved-in records into a list of month headers and member rows, and also
 * exposes state flows for network connectivity, CDOL access and unit selection. Each repository
 * emission is rebuilt with mapLatest, so a newer emission cancels the formatting of the previous
 * one. The result is held in a StateFlow scoped to the view model. Clicks on a row or on the prior
 * leader build routes and pass them to navigate, which comes from the delegated ViewModelNavImpl.
 */
package org.valnoria.ldstools.ux.members.movereport.movedin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.core.common.date.toYearMonth
import org.valnoria.ldstools.model.repository.household.GetAHeadOfHouseholdUuidUseCase
import org.valnoria.ldstools.model.repository.membersmoved.MembersMovedRepository
import org.valnoria.ldstools.model.repository.report.ReportUnitSelectionUseCase
import org.valnoria.ldstools.repo.member.membermovedin.MovedInRecord
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.ldstools.ux.unitleader.ReportType
import org.valnoria.ldstools.ux.unitleader.UnitLeaderRoute
import org.valnoria.mobile.ext.insertSeparators
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.network.connectionInfoFlow

@HiltViewModel
class MovedInReportViewModel @Inject constructor(
    membersMovedRepository: MembersMovedRepository,
    reportUnitSelectionUseCase: ReportUnitSelectionUseCase,
    private val getAHeadOfHouseholdUuidUseCase: GetAHeadOfHouseholdUuidUseCase,
    networkUtil: NetworkUtil,
    private val dateUtil: DateUtil,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Reports false until the first connection info arrives, so the UI treats the unknown state as
     * offline.
     */
    val networkConnectedFlow = networkUtil.connectionInfoFlow()
        .mapLatest { it.isConnected }
        .stateInDefault(viewModelScope, false)

    val cdolAccessFlow = membersMovedRepository.getCdolAccessForCurrentUnitFlow()
        .stateInDefault(viewModelScope, false)

    /**
     * Holds null until the repository first emits, so the screen can tell a load in progress from
     * an empty result.
     */
    val membersMovedInFlow =
        membersMovedRepository
            .findAllMovedInForCurrentUnitFlow()
            .mapLatest { membersMovedIn ->
                membersMovedIn
                    .map {
                        UiModel.Member(
                            record = it,
                            moveInDate = dateUtil.formatDayEventDate(it.moveDate),
                        )
                    }
                    // A month header goes before the first record of each move-in month
                    .insertSeparators { before, after ->
                        val beforeYearMonth = before?.record?.moveDate?.toYearMonth()
                        val afterYearMonth = after?.record?.moveDate?.toYearMonth()
                        // When there is no following record, nothing is inserted.
                        if (afterYearMonth != null) {
                            when {
                                before == null -> UiModel.Header(getHeaderValue(afterYearMonth))
                                // For records dated 5 Mar, 2 Mar and 20 Feb, the list becomes:
                                // header March, 5 Mar, 2 Mar, header February, 20 Feb. A month
                                // that reappears after a different month gets a second header.
                                afterYearMonth != beforeYearMonth -> {
                                    // Marks the last row of the previous month by changing the
                                    // Member already built, which is why that field is a var.
                                    before.extraBottomPadding = true
                                    UiModel.Header(getHeaderValue(afterYearMonth))
                                }

                                else -> null
                            }
                        } else null
                    }
            }
            .stateInDefault(viewModelScope, null)

    val unitSelectionUiState = reportUnitSelectionUseCase(FeatureType.MEMBERS_MOVED_IN, viewModelScope)

    /**
     * Falls back to an empty header title when the month cannot be formatted.
     */
    internal fun getHeaderValue(yearMonth: YearMonth) =
        dateUtil.formatMonth(yearMonth) ?: ""

    fun onRecordClicked(record: MovedInRecord) {
        viewModelScope.launch {
            // Records with counts open the profile of a head of household found from the household
            // UUID. If none is found, no navigation happens.
            if (record.hasCounts()) {
                val headOfHouseholdUuid = getAHeadOfHouseholdUuidUseCase.invoke(
                    record.unitNumber,
                    record.householdUuid
                )
                headOfHouseholdUuid
                    ?.let { IndividualProfileRoute.createRoute(record.unitNumber, it) }
                    ?.also { navigate(it) }
            } else {
                val route = IndividualProfileRoute.createRoute(record.unitNumber, record.individualUuid)
                navigate(route)
            }
        }
    }

    fun onContactPriorLeaderClicked(record: MovedInRecord) {
        // Without a prior unit number the click is ignored. The individual UUID is sent only for
        // records without counts, matching onRecordClicked.
        record.priorUnitNumber?.also { priorUnitNumber ->
            navigate(
                UnitLeaderRoute.createRoute(
                    unitNumber = priorUnitNumber,
                    reportType = ReportType.MOVED_IN,
                    name = record.displayName,
                    householdUuid = record.householdUuid,
                    individualUuid = if (record.hasCounts()) null else record.individualUuid,
                    moveDate = record.moveDate,
                )
            )
        }
    }

    sealed class UiModel {
        data class Member(
            val record: MovedInRecord,
            val moveInDate: String?,
            var extraBottomPadding: Boolean = false
        ) : UiModel()

        data class Header(val value: String) : UiModel()
    }
}
