/*
 * Turns the selected report and section filters into the state for a temple recommend status
 * screen. Each time either selection changes, the matching repository flow is swapped in. Its data
 * becomes individual rows, with a header row wherever the grouping key changes: the first letter
 * of the name, or the detailed status. The same two selections also drive an active-filter flag
 * and two filter chips that open bottom sheets. Each output flow is turned into a StateFlow with
 * stateInDefault in the caller's coroutine scope, starting from an empty list or false.
 */
package org.valnoria.ldstools.ux.templerecommend

import android.app.Application
import androidx.compose.ui.res.stringResource
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendDetailStatus
import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendReportFilter
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.data.temple.TempleRecommendStatusSection
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository
import org.valnoria.ldstools.model.templerecommend.TempleRecommendStatusData
import org.valnoria.ldstools.model.webservice.tools.templerecommend.getLabel
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.mobile.ext.insertSeparators
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute

/**
 * Gathers recommend data, member photo references, date formatting and string resources (through
 * the Application) to build the screen state.
 */
class TempleRecommendStatusUseCase @Inject constructor(
    private val templeRecommendRepository: TempleRecommendRepository,
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
    private val dateUtil: DateUtil,
    private val application: Application,
) {
    /**
     * Builds the whole screen state in one call; the returned flows live in coroutineScope, and
     * navigation and bottom sheet requests go back through the navigate and openBottomSheet
     * callbacks.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        defaultSection: TempleRecommendStatusSection,
        defaultReport: TempleRecommendReportFilter,
        selectedSectionFiltersFlow: StateFlow<TempleRecommendStatusSection>,
        selectedReportFiltersFlow: StateFlow<TempleRecommendReportFilter>,
        navigate: (NavRoute) -> Unit,
        openBottomSheet: (BottomSheet) -> Unit,
    ): TempleRecommendStatusUiState {
        // Pairs the latest report and section choices so that a change to either one restarts the
        // lookup; flatMapLatest cancels the previous repository flow, so rows for an old filter
        // stop arriving once a new one is chosen.
        val displayIndividualsFlow = combine(selectedReportFiltersFlow, selectedSectionFiltersFlow, { reportFilter, sectionFilter -> reportFilter to sectionFilter })
            .flatMapLatest { filters ->
                val (reportFilter, sectionFilter) = filters

                // The youth report uses its own repository call, which takes only the section;
                // every other report passes both filters.
                if (reportFilter == TempleRecommendReportFilter.YOUTH) {
                    templeRecommendRepository.getYouthRecommendStatusFlow(sectionFilter)
                        .mapLatest { mapData(it, sectionFilter) }
                        .filterNotNull()
                } else {
                    templeRecommendRepository.getTempleRecommendStatusFlow(sectionFilter, reportFilter)
                        .mapLatest { mapData(it, sectionFilter) }
                        .filterNotNull()
                }
            }

        // Screens see an empty list until the first non-null mapped result arrives.
        val displayIndividuals = displayIndividualsFlow.stateInDefault(coroutineScope, emptyList())

        // A filter is active when either selection differs from its default.
        val activeFilterFlow = combine(
            selectedReportFiltersFlow,
            selectedSectionFiltersFlow,
        ) { reportFilter, sectionFilter ->
            reportFilter != defaultReport || sectionFilter != defaultSection
        }.stateInDefault(coroutineScope, false)

        // The section options are every enum entry, emitted once and never filtered by report.
        val sectionsFlow = flowOf(TempleRecommendStatusSection.entries)
            .stateInDefault(coroutineScope, emptyList())

        // Chip taps are passed straight to openBottomSheet with the sheet each chip asks for.
        val filterChipsFlow = getFilterChipsFlow(
            coroutineScope = coroutineScope,
            defaultSectionFilterValue = defaultSection,
            defaultReportFilterValue = defaultReport,
            selectedSectionFiltersFlow = selectedSectionFiltersFlow,
            selectedReportFiltersFlow = selectedReportFiltersFlow,
            onChipClicked = { openBottomSheet(it) },
        )

        // Clicking a row opens that person's profile, keyed by their unit number and UUID.
        return TempleRecommendStatusUiState(
            activeFilter = activeFilterFlow,
            displayIndividualsFlow = displayIndividuals,
            filterChipsFlow = filterChipsFlow,
            filterOptionsFlow = sectionsFlow,
            onIndividualClicked = {
                navigate(IndividualProfileRoute.createRoute(it.unitNumber, it.individualUuid))
            },
        )
    }

    /**
     * Turns one data snapshot into rows for the given section and returns null when either input
     * is missing.
     */
    private suspend fun mapData(
        data: TempleRecommendStatusData?,
        reportSection: TempleRecommendStatusSection?
    ): List<RecommendUiModel>? {
        // A null result is dropped by filterNotNull upstream, so the screen keeps showing its
        // previous list instead of clearing.
        if (data == null || reportSection == null) return null

        return data.statuses.map { reportItem ->
            var alertPriority = AlertPriority.LOW
            val expirationText = dateUtil.formatMonthYear(reportItem.templeRecommendExpiration)

            // Alert text appears only in the ALL and ACTIVE sections, and not for ACTIVE or
            // NEVER_ISSUED statuses; in all other sections alertPriority stays LOW.
            val alertText = when (reportSection) {
                TempleRecommendStatusSection.ALL,
                TempleRecommendStatusSection.ACTIVE,
                    -> {
                    val statusDetail = reportItem.statusDetail
                    alertPriority = getAlertPriority(statusDetail)
                    if (statusDetail == TempleRecommendDetailStatus.ACTIVE || statusDetail == TempleRecommendDetailStatus.NEVER_ISSUED) null
                    else application.getString(statusDetail.stringResId)
                }
                else -> null
            }

            // The formatted expiration shows in ALL, ACTIVE, EXPIRED, CANCELED and LOST; EXPIRING,
            // NEVER_ISSUED, UNORDAINED and NOT_BAPTIZED rows get no date text, and EXPIRING rows
            // carry the date in their header instead.
            val statusText = when (reportSection) {
                TempleRecommendStatusSection.ALL,
                TempleRecommendStatusSection.ACTIVE,
                TempleRecommendStatusSection.EXPIRED,
                TempleRecommendStatusSection.CANCELED,
                TempleRecommendStatusSection.LOST,
                    -> {
                    expirationText
                }
                else -> null
            }

            // The expiration text is stored in expireDateText and the alert text in statusText. A
            // recommend type label of 0 means there is no type. hasSubText is true when there is a
            // type label or either text is not blank.
            RecommendUiModel.Individual(
                IndividualUiModel(
                    displayName = reportItem.displayName,
                    individualUuid = reportItem.uuid,
                    householdUuid = reportItem.householdUuid,
                    unitNumber = reportItem.unitNumber,
                    thumbnail = getIndividualPhotoRefUseCase(reportItem.unitNumber, reportItem.uuid),
                    statusDetail = reportItem.statusDetail,
                    expirationDate = reportItem.templeRecommendExpiration,
                    status = reportItem.templeRecommendStatus,
                    recommendTypeTextId = reportItem.templeRecommendType?.getLabel() ?: 0,
                    expireDateText = statusText,
                    statusText = alertText,
                    hasSubText = (reportItem.templeRecommendType?.getLabel() ?: 0) != 0 || !statusText.isNullOrBlank() || !alertText.isNullOrBlank(),
                    alertPriority = alertPriority,
                )
            )
        }.insertSeparators { before, after ->
            when {
                // No header is added after the last row; a header is always put before the first
                // row, and then one wherever the header id changes. Example: names "adam", "Amy",
                // "Ben" give "A", adam, Amy, "B", Ben. This relies on the list already being
                // ordered by that key, because a group that appears again later gets a second
                // header.
                after == null -> null
                before == null -> RecommendUiModel.Header(getHeaderText(after.value, reportSection))
                getHeaderId(before.value, reportSection) != getHeaderId(after.value, reportSection) -> {
                    RecommendUiModel.Header(getHeaderText(after.value, reportSection))
                }
                else -> null
            }
        }
    }

    /**
     * Sorts every detailed status into an urgency level: expired and lost recommends are HIGH,
     * those expiring this or next month are MEDIUM, and the rest are LOW. Because the when has no
     * else branch, a new status must be added here.
     */
    private fun getAlertPriority(
        statusDetail: TempleRecommendDetailStatus,
    ): AlertPriority =
        when (statusDetail) {
            TempleRecommendDetailStatus.ACTIVE -> AlertPriority.LOW
            TempleRecommendDetailStatus.EXPIRED -> AlertPriority.HIGH
            TempleRecommendDetailStatus.LOST_OR_STOLEN -> AlertPriority.HIGH
            TempleRecommendDetailStatus.CANCELLED -> AlertPriority.LOW
            TempleRecommendDetailStatus.EXPIRING_THIS_MONTH -> AlertPriority.MEDIUM
            TempleRecommendDetailStatus.EXPIRING_NEXT_MONTH -> AlertPriority.MEDIUM
            TempleRecommendDetailStatus.EXPIRED_LESS_THAN_1_MONTHS -> AlertPriority.HIGH
            TempleRecommendDetailStatus.EXPIRED_LESS_THAN_3_MONTHS -> AlertPriority.HIGH
            TempleRecommendDetailStatus.NEVER_ISSUED -> AlertPriority.LOW
            TempleRecommendDetailStatus.NOT_BAPTIZED -> AlertPriority.LOW
            TempleRecommendDetailStatus.UNORDAINED -> AlertPriority.LOW
            TempleRecommendDetailStatus.ISSUED -> AlertPriority.LOW
        }

    /**
     * Gives each row a grouping key. Name-based sections use the hash of the uppercased first
     * letter, and EXPIRED and EXPIRING use the detailed status ordinal. For EXPIRING, rows with
     * the same status but different months therefore share one header, which takes its month from
     * the first row in the group.
     */
    private fun getHeaderId(
        reportItem: IndividualUiModel,
        reportSection: TempleRecommendStatusSection
    ): Long =
        when (reportSection) {
            TempleRecommendStatusSection.ALL,
            TempleRecommendStatusSection.ACTIVE,
            TempleRecommendStatusSection.CANCELED,
            TempleRecommendStatusSection.LOST,
            TempleRecommendStatusSection.NEVER_ISSUED,
            TempleRecommendStatusSection.UNORDAINED,
            TempleRecommendStatusSection.NOT_BAPTIZED,
                -> getFirstCharacter(reportItem.displayName).hashCode().toLong()

            TempleRecommendStatusSection.EXPIRED,
            TempleRecommendStatusSection.EXPIRING,
                -> reportItem.statusDetail.ordinal.toLong()
        }


    /**
     * Text for a header, built from the first row of its group; it uses the same section split as
     * getHeaderId, so text and grouping stay in step.
     */
    private fun getHeaderText(
        item: IndividualUiModel,
        reportSection: TempleRecommendStatusSection
    ): String =
        when (reportSection) {
            TempleRecommendStatusSection.ALL,
            TempleRecommendStatusSection.ACTIVE,
            TempleRecommendStatusSection.CANCELED,
            TempleRecommendStatusSection.LOST,
            TempleRecommendStatusSection.NEVER_ISSUED,
            TempleRecommendStatusSection.UNORDAINED,
            TempleRecommendStatusSection.NOT_BAPTIZED,
                -> getFirstCharacter(item.displayName)

            TempleRecommendStatusSection.EXPIRED,
            TempleRecommendStatusSection.EXPIRING,
                -> getExpirationHeader(item, reportSection)
        }

    private fun getExpirationHeader(
        item: IndividualUiModel,
        reportSection: TempleRecommendStatusSection?
    ): String {
        val statusText = application.getString(item.statusDetail.stringResId)
        // Only EXPIRING headers with a known expiration date add the year and month after the
        // status label; EXPIRED headers, or rows with no date, show the status label alone.
        return if (reportSection == TempleRecommendStatusSection.EXPIRING && item.expirationDate != null) {
            "$statusText - ${dateUtil.formatTempleHeaderYearMonth(item.expirationDate)}"
        } else {
            statusText
        }
    }

    /**
     * A blank name gives an empty string, so all such rows fall into one group under an empty
     * header; the uppercasing follows the device's default locale.
     */
    private fun getFirstCharacter(memberName: CharSequence): String =
        memberName.firstOrNull()?.toString()?.uppercase(Locale.getDefault()) ?: ""

    /**
     * Builds the report chip first and the section chip second. Each chip is marked selected when
     * its value differs from the default. The text lambdas resolve strings with stringResource, so
     * they must be called from composition, not here.
     */
    private fun getFilterChipsFlow(
        coroutineScope: CoroutineScope,
        defaultSectionFilterValue: TempleRecommendStatusSection,
        defaultReportFilterValue: TempleRecommendReportFilter,
        selectedSectionFiltersFlow: StateFlow<TempleRecommendStatusSection>,
        selectedReportFiltersFlow: StateFlow<TempleRecommendReportFilter>,
        onChipClicked: (BottomSheet) -> Unit,
    ) = combine(
        selectedReportFiltersFlow,
        selectedSectionFiltersFlow,
    ) { selectedReportFilter, selectedSectionFilter ->
        listOf(
            FilterChipState(
                showDropdown = true,
                selected = selectedReportFilter != defaultReportFilterValue,
                text = { stringResource(selectedReportFilter.nameResId) },
                onClick = { onChipClicked(BottomSheet.REPORT) },
            ),
            FilterChipState(
                showDropdown = true,
                selected = selectedSectionFilter != defaultSectionFilterValue,
                text = { stringResource(selectedSectionFilter.stringResId) },
                onClick = { onChipClicked(BottomSheet.SECTION) },
            ),
        )
    }.stateInDefault(coroutineScope, listOf())
}
