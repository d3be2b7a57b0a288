/*
 * Backs a screen that lists members who moved out of the current unit, grouped by month. The
 * repository's moved-out flow is mapped to Member rows with formatted dates, and a month Header is
 * inserted wherever adjacent rows differ in move-out year-month. The result is kept as state that
 * starts at null. Clicking a member that has a next unit number opens that unit's moved-in report
 * for the same person.
 */
package org.valnoria.ldstools.ux.members.movereport.movedout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.flow.mapLatest
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.core.common.date.toYearMonth
import org.valnoria.ldstools.database.member.entities.membermovedout.MemberMovedOut
import org.valnoria.ldstools.model.repository.membersmoved.MembersMovedRepository
import org.valnoria.ldstools.model.repository.report.ReportUnitSelectionUseCase
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.unitleader.ReportType
import org.valnoria.ldstools.ux.unitleader.UnitLeaderRoute
import org.valnoria.mobile.ext.insertSeparators
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class MovedOutReportViewModel @Inject constructor(
    membersMovedRepository: MembersMovedRepository,
    reportUnitSelectionUseCase: ReportUnitSelectionUseCase,
    private val dateUtil: DateUtil,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Holds false until the repository emits.
     */
    val cdolAccessFlow = membersMovedRepository.getCdolAccessForCurrentUnitFlow().stateInDefault(viewModelScope, false)

    /**
     * mapLatest cancels an unfinished mapping when a newer list arrives. Months are only compared
     * between neighbouring rows, so the repository's ordering decides the grouping.
     */
    val membersMovedOutFlow = membersMovedRepository
        .findAllMovedOutForCurrentUnitFlow()
        .mapLatest { list ->
            val members = list.map { record ->
                UiModel.Member(record = record, date = dateUtil.formatDayEventDate(record.moveOutDate))
            }
            // For moves in March, March and February, a March header goes first and nothing goes
            // between the two March rows. The second March row then gets extra padding, and a
            // February header follows it.
            members.insertSeparators { before, after ->
                val beforeYearMonth = before?.record?.moveOutDate?.toYearMonth()
                val afterYearMonth = after?.record?.moveOutDate?.toYearMonth()

                when {
                    // Adds nothing after the last row, or before a row whose move-out date yields
                    // no year-month.
                    afterYearMonth == null -> null

                    before == null -> UiModel.Header(getHeaderValue(afterYearMonth))

                    // a new month starts: pad the previous entry and add a month header
                    afterYearMonth != beforeYearMonth -> {
                        before.extraBottomPadding = true
                        UiModel.Header(getHeaderValue(afterYearMonth))
                    }

                    else -> null
                }
            }
        }
        .stateInDefault(viewModelScope, null)

    val unitSelectionUiState = reportUnitSelectionUseCase(FeatureType.MEMBERS_MOVED_OUT, viewModelScope)

    /**
     * Clicking a row without a next unit number does nothing.
     */
    fun onMemberClicked(member: UiModel.Member) {
        member.record.nextUnitNumber?.let { nextUnitNumber ->
            navigate(
                UnitLeaderRoute.createRoute(
                    unitNumber = nextUnitNumber,
                    reportType = ReportType.MOVED_IN,
                    name = member.record.displayName,
                    householdUuid = member.record.householdUuid,
                    individualUuid = member.record.individualUuid,
                    moveDate = member.record.moveOutDate,
                )
            )
        }
    }

    /**
     * A null month label becomes an empty header.
     */
    private fun getHeaderValue(yearMonth: YearMonth): String =
        dateUtil.formatMonth(yearMonth).orEmpty()

    sealed class UiModel {
        data class Header(val value: String) : UiModel()
        // extraBottomPadding is mutable so the separator step can set it after the row is built.
        // As a constructor property, it also takes part in equals and hashCode.
        data class Member(
            val record: MemberMovedOut,
            val date: String?,
            var extraBottomPadding: Boolean = false,
        ) : UiModel()
    }
}
