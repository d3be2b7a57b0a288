/*
 * Drives the screen that lists pending and proposed priesthood ordinations. It turns repository
 * flows into StateFlows and bundles them with click handlers in RecordOrdinancesUiState. A single
 * Filter state feeds both the Aaronic and the Melchizedek query, and each result list is combined
 * with the unit-name map to make UI items with a details text and a photo flow gated by the photos
 * setting. Feature access decides which speed-dial actions appear, and clicks become routes passed
 * to navigate. The filter bottom sheet appears when its fixed state object is put into a nullable
 * flow and closes when that flow is set back to null.
 */
package org.valnoria.ldstools.ux.record.ordinances

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.domain.recordmemberinfo.ordinance.PendingOrdinance
import org.valnoria.ldstools.model.data.record.ordinance.RecordOrdinanceType
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.feature.FeatureRepository
import org.valnoria.ldstools.model.repository.record.RecordMemberInfoRepository
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.util.ext.toFileUri
import org.valnoria.ldstools.ux.record.ordinances.UiOrdinance as PendingUiOrdinance
import org.valnoria.ldstools.ux.record.ordinances.candidate.CandidateListRoute
import org.valnoria.ldstools.ux.record.ordinances.ordination.RecordOrdinationRoute
import org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek.SubmitMelchizedekRecommendationRoute
import org.valnoria.mobile.ext.isLoading
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.flow.RefreshFlow
import org.valnoria.mobile.network.connectionInfoFlow
import org.valnoria.mobile.network.NetworkUtil

@HiltViewModel
class RecordOrdinancesViewModel @Inject constructor(
    private val application: Application,
    private val analytics: Analytics,
    private val recordMemberInfoRepository: RecordMemberInfoRepository,
    featureRepository: FeatureRepository,
    unitRepository: UnitRepository,
    networkUtil: NetworkUtil,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    sealed class Event {
        class Navigate(val route: String) : Event()
    }

    /**
     * Speed-dial actions follow the user's manageRecords access in a fixed order: submit
     * Melchizedek recommendation, record Aaronic, then record Melchizedek. With no matching access
     * the list is empty, which is also its value before the first emission.
     */
    private val speedDialFlow = featureRepository.getAccessFlow(FeatureType.manageRecords)
        .mapLatest { list ->
            buildList {
                if (list.contains(FeatureType.RECORD_PRIESTHOOD_MELCHIZEDEK_RECOMMEND)) {
                    add(RecordOrdinanceType.SUBMIT_MELCHIZEDEK)
                }

                if (list.contains(FeatureType.RECORD_PRIESTHOOD_AARONIC)) {
                    add(RecordOrdinanceType.RECORD_AARONIC)
                }

                if (list.contains(FeatureType.RECORD_PRIESTHOOD_MELCHIZEDEK)) {
                    add(RecordOrdinanceType.RECORD_MELCHIZEDEK)
                }
            }
        }
        .stateInDefault(viewModelScope, listOf())

    /**
     * Starts as false, so the screen counts as offline until the first connection report arrives.
     */
    val networkConnectedFlow: StateFlow<Boolean> = networkUtil.connectionInfoFlow().mapLatest { it.isConnected }
        .stateInDefault(viewModelScope, false)

    private val refreshFlow = RefreshFlow()
    /**
     * A zero value from refreshFlow starts no refresh, and every other value starts
     * refreshRecommendations. transformLatest cancels a refresh that is still running when a newer
     * value arrives. The flow reports whether the latest result is still loading. Lazily starts
     * sharing on the first subscriber and keeps it going.
     */
    val refreshingFlow: StateFlow<Boolean> =
        refreshFlow.filter { it != 0 }
            .transformLatest { emitAll(recordMemberInfoRepository.refreshRecommendations()) }
            .mapLatest { it.isLoading() }
            .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Both toggles start on, so by default proposed and pending ordinations are both listed.
     */
    private val filterFlow = MutableStateFlow(Filter())
    private val filterAppliedFlow = filterFlow
        .mapLatest { it.filterApplied }
        .stateInDefault(viewModelScope, false)

    private val photosEnabledFlow = recordMemberInfoRepository.getPhotosEnabledFlow()
        .stateInDefault(viewModelScope, false)

    /**
     * Starts as an empty map, so the details text leaves out unit names until the names have
     * loaded.
     */
    private val unitNameMap: Flow<Map<Long, String?>> = unitRepository.getUnitNameMapFlow()
        .stateInDefault(viewModelScope, mapOf())

    /**
     * Each filter change cancels collection of the previous query and collects a new one built
     * from both flags.
     */
    private val aaOrdinations = filterFlow
        .transformLatest { filter ->
            val result = recordMemberInfoRepository.getAaronicPriesthoodOrdinations(filter.proposedOrdinations, filter.pendingOrdinations)
            emitAll(result)
        }
    /**
     * Re-maps the list whenever either the unit names or the ordinations change. The value is null
     * until the first combined result, so "no data yet" stays distinct from an empty list.
     */
    private val aaronicOrdinationsFlow = combine(unitNameMap, aaOrdinations) { unitMap, aaOrdinations -> aaOrdinations.mapOrdinance(unitMap) }
        .stateInDefault(viewModelScope, null)

    private val melOrdinations = filterFlow
        .transformLatest { filter ->
            val result = recordMemberInfoRepository.getMelchizedekPriesthoodOrdinations(filter.proposedOrdinations, filter.pendingOrdinations)
            emitAll(result)
        }
    /**
     * Same pipeline as the Aaronic list, applied to Melchizedek ordinations.
     */
    private val melchizedekOrdinationsFlow = combine(unitNameMap, melOrdinations) { unitMap, melOrdinations -> melOrdinations.mapOrdinance(unitMap) }
        .stateInDefault(viewModelScope, null)

    /**
     * Each item gets its own photo flow. It yields the photo URI while photos are enabled and null
     * otherwise, and it follows later changes to that setting.
     */
    private fun List<PendingOrdinance>.mapOrdinance(unitNames: Map<Long, String?>) = this.map {
        PendingUiOrdinance(it, it.getDetails(unitNames), photosEnabledFlow.mapLatest { enabled -> if (enabled) it.getPhotoUri() else null })
    }

    /**
     * The member's downloaded photo, as a file URI string for the image loader.
     */
    private fun PendingOrdinance.getPhotoUri(): String =
        FileUtil2.getPhotoPath(application, FeatureType.MEMBERS_PHOTOS, unitNumber, individualUuid, false).toFileUri().toString()

    /**
     * Builds up to three lines: an interviewed or submitted date, an office line, and, for
     * recommendations only, the unit name. trim drops the newline left at the end when no unit
     * name follows. For example, a pending priest ordination gives two lines: the submitted date,
     * then the office.
     */
    private fun PendingOrdinance.getDetails(unitNames: Map<Long, String?>) = buildString {
        val date = DateUtil.formatDayEventDate(application, date)
        if (recommendation)
            append(application.getString(R.string.interviewed_date, date))
        else
            append(application.getString(R.string.submitted_date, date))
        append('\n')

        // Types with no office mapping add no office line. Recommendations label the office as
        // proposed, and other items use the plain office label.
        val office = getPriesthoodOffice(type)?.let { application.getString(it.label) }
            ?.let { if (recommendation) application.getString(R.string.proposed_office, it) else application.getString(R.string.office, it) }
        if (office != null) {
            append(office)
            append('\n')
        }

        // The unit name is added only for recommendations, and only when the map has an entry for
        // that unit number.
        val unit = unitNames[unitNumber]
        if (recommendation && unit != null)
            append(unit)
    }.trim()

    /**
     * Only these ordination types map to an office; every other OrdinanceType gives null.
     */
    private fun getPriesthoodOffice(ordinanceType: OrdinanceType): PriesthoodOffice? = when (ordinanceType) {
        OrdinanceType.ORDAIN_DEACON -> PriesthoodOffice.DEACON
        OrdinanceType.ORDAIN_TEACHER -> PriesthoodOffice.TEACHER
        OrdinanceType.ORDAIN_PRIEST -> PriesthoodOffice.PRIEST
        OrdinanceType.ORDAIN_BISHOP -> PriesthoodOffice.BISHOP
        OrdinanceType.ORDAIN_ELDER -> PriesthoodOffice.ELDER
        OrdinanceType.ORDAIN_SEVENTY -> PriesthoodOffice.SEVENTY
        OrdinanceType.ORDAIN_HIGH_PRIEST -> PriesthoodOffice.HIGH_PRIEST
        OrdinanceType.ORDAIN_PATRIARCH -> PriesthoodOffice.PATRIARCH
        OrdinanceType.ORDAIN_APOSTLE -> PriesthoodOffice.APOSTLE
        else -> null
    }


    private fun onSpeedDialItemClick(item: RecordOrdinanceType) {
        navigate(CandidateListRoute.createRoute(item))
    }

    /**
     * Runs in viewModelScope because the permission check is a suspend call. A recommendation the
     * user cannot record opens the submit screen; every other item, including a recommendation the
     * user may record, opens the record screen.
     */
    private fun onOrdinanceClick(ordinance: PendingUiOrdinance) {
        viewModelScope.launch {
            if (ordinance.recommendation && !recordMemberInfoRepository.userHasRecordPermission(ordinance.type, ordinance.unitNumber.value)) {
                // Without record permission a recommendation can only be submitted
                val route = SubmitMelchizedekRecommendationRoute.createRoute(
                    unitNumber = ordinance.unitNumber.value,
                    individualUuid = ordinance.individualUuid.value,
                    type = ordinance.type,
                )
                navigate(route)
            } else {
                val route = RecordOrdinationRoute.createRoute(
                    ordinance = ordinance.type.getRecordOrdinanceType(),
                    unitNumber = ordinance.unitNumber.value,
                    individualUuid = ordinance.individualUuid.value,
                    type = ordinance.type,
                )
                navigate(route)
            }
        }
    }

    /**
     * Throws for any type outside the two priesthood groups, so only priesthood ordinations can
     * reach the record route.
     */
    private fun OrdinanceType.getRecordOrdinanceType() = when {
        this in OrdinanceType.AARONIC_PRIESTHOOD -> RecordOrdinanceType.RECORD_AARONIC
        this in OrdinanceType.MELCHIZEDEK_PRIESTHOOD -> RecordOrdinanceType.RECORD_MELCHIZEDEK
        else -> error("Invalid type $this")
    }

    /**
     * Each pull restarts the recommendations refresh and also retries sending ordinations through
     * the repository.
     */
    fun onRefresh() {
        refreshFlow.refresh()
        recordMemberInfoRepository.retrySendingOrdinationsAsync()
    }

    private fun onShowProposedClick() {
        // The toggled filter is stored first, and then its new value is logged. For example, if
        // proposed was true, it becomes false and false is logged.
        val filter = filterFlow.value.let { it.copy(proposedOrdinations = !it.proposedOrdinations) }
        filterFlow.value = filter
        analytics.logEvent("Record Ordinance - Show Proposed Ordinations Toggle", Analytics.RecordMemberInfo.getFilterParams(filter.proposedOrdinations))
    }

    private fun onShowPendingClick() {
        val filter = filterFlow.value.let { it.copy(pendingOrdinations = !it.pendingOrdinations) }
        filterFlow.value = filter
        analytics.logEvent("Record Ordinance - Show Pending Ordinations Toggle", Analytics.RecordMemberInfo.getFilterParams(filter.pendingOrdinations))
    }

    data class Filter(
        val proposedOrdinations: Boolean = true,
        val pendingOrdinations: Boolean = true,
    ) {
        /**
         * Filter(true, false) gives true; only Filter(true, true), the default, gives false. This
         * lets the UI show that the results are narrowed.
         */
        val filterApplied = proposedOrdinations != true || pendingOrdinations != true
    }

    private val filterBottomSheetDialogUiStateFlow = MutableStateFlow<FilterBottomSheetUiState?>(null)
    /**
     * filterBottomSheetUiState is declared further down, but it is read only when this runs, after
     * construction has finished.
     */
    private fun showFilter() {
        filterBottomSheetDialogUiStateFlow.value = filterBottomSheetUiState
    }

    class UiOrdinance(val data: PendingOrdinance, val details: String) {
        val unitNumber = data.unitNumber
        val individualUuid = data.individualUuid
        val individualId = data.individualId.toString()
        val displayName = data.displayName
        val type = data.type
        val workerId: String? = data.workerId
        val error = data.error
        val recommendation = data.recommendation

        /**
         * Type plus UUID, with RECOMMENDED appended for recommendations, so a recommendation and a
         * pending ordination for the same person and type get different ids.
         */
        val adapterId = "$type $individualUuid ${if (recommendation) "RECOMMENDED" else ""}"
    }

    /**
     * Hands the screen every flow and callback as one object. The callbacks are method references
     * bound to this instance.
     */
    val uiState: RecordOrdinancesUiState = RecordOrdinancesUiState(
        filterAppliedFlow = filterAppliedFlow,
        speedDialItemsFlow = speedDialFlow,
        aaronicOrdinationsFlow = aaronicOrdinationsFlow,
        melchizedekOrdinationsFlow = melchizedekOrdinationsFlow,
        photosEnabledFlow = photosEnabledFlow,
        networkConnectedFlow = networkConnectedFlow,
        refreshingFlow = refreshingFlow,
        filterBottomSheetUiStateFlow = filterBottomSheetDialogUiStateFlow.asStateFlow(),
        onSpeedDialItemClick = ::onSpeedDialItemClick,
        onOrdinanceClick = ::onOrdinanceClick,
        onRefresh = ::onRefresh,
        onFilterClick = ::showFilter,
    )

    /**
     * Created once. onDismiss clears the nullable flow, which hides the sheet until showFilter
     * publishes this same object again; the filter itself is kept.
     */
    private val filterBottomSheetUiState: FilterBottomSheetUiState = FilterBottomSheetUiState(
        filterFlow = filterFlow.asStateFlow(),
        onDismiss = { filterBottomSheetDialogUiStateFlow.value = null },
        onShowProposedClick = ::onShowProposedClick,
        onShowPendingClick = ::onShowPendingClick,
    )
}
