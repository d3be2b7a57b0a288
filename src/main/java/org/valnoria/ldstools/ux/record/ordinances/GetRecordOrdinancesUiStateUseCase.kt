/*
 * Builds the reactive state for the record ordinances screen from one coroutine scope. Two filter
 * toggles drive both the filter chips and the repository queries for Aaronic and Melchizedek
 * ordinations. Those query results are joined with unit names and mapped to display rows. Feature
 * access decides which speed-dial actions appear, while network state and a refresh counter feed
 * the connection and loading flags. The click callbacks close over the same local mutable flows,
 * so each call to invoke produces its own independent state, tied to the lifetime of the scope it
 * is given.
 */
package org.valnoria.ldstools.ux.record.ordinances

import android.app.Application
import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.DateUtil
import org.valnoria.ldstools.core.common.analytics.Analytics
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.ui.filter.FilterChipState
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.domain.recordmemberinfo.ordinance.PendingOrdinance
import org.valnoria.ldstools.model.data.record.ordinance.RecordOrdinanceType
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.feature.FeatureRepository
import org.valnoria.ldstools.model.repository.record.RecordMemberInfoRepository
import org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek.SubmitMelchizedekRecommendationRoute
import org.valnoria.mobile.ext.isLoading
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.flow.RefreshFlow
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.network.connectionInfoFlow

/**
 * A use case that encapsulates all the state flows required to display the
 * Record Ordinances UI.
 *
 * This class acts as a factory for the [RecordOrdinancesUiState], taking a
 * [CoroutineScope] to manage the lifecycle and sharing of all the underlying
 * flows. It combines data from various sources, including the record member
 * info repository, unit repository, and feature access flows, to provide a
 * comprehensive and reactive dataset to the view.
 */
class GetRecordOrdinancesUiStateUseCase @Inject constructor(
    private val unitRepository: UnitRepository,
    private val recordMemberInfoRepository: RecordMemberInfoRepository,
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
    private val featureRepository: FeatureRepository,
    private val networkUtil: NetworkUtil,
    private val dateUtil: DateUtil,
    private val application: Application,
    private val analytics: Analytics,
) {

    /**
     * Every flow is shared in the given scope, so cancelling that scope stops all of them.
     * Callbacks that need async work launch into the same scope. subtitleFlow is passed through
     * unchanged, and navigateDetail receives the destination chosen when a row is clicked.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        subtitleFlow: Flow<String?>,
        navigateDetail: (detail: DetailNavigation) -> Unit,
        onSpeedDialClick: (RecordOrdinanceType) -> Unit,
    ): RecordOrdinancesUiState {
        // Filter toggles
        val showProposedOrdinationsFlow = MutableStateFlow(true)
        val showPendingOrdinationsFlow = MutableStateFlow(true)
        // Null means the filter sheet is closed. onShowFilter sets it to true and onDismissFilter
        // resets it to null, so the state flow never moves to false.
        val filtersOpenFlow = MutableStateFlow<Boolean?>(null)

        // Each chip's onClick captures the boolean from the emission that built it and writes its
        // negation. Analytics logs the new state: with proposed shown (true), a click logs "Off"
        // and stores false. Both chips are rebuilt on every change, so the captured values stay
        // current.
        val filtersFlow: StateFlow<List<FilterChipState>> = combine(
            showProposedOrdinationsFlow,
            showPendingOrdinationsFlow,
        ) { showProposedOrdinations, showPendingOrdinations ->
            listOf(
                FilterChipState(
                    false,
                    showProposedOrdinations,
                    { stringResource(R.string.show_proposed_ordinations) },
                    onClick = {
                        analytics.logEvent(
                            "Record Ordinance - Show Proposed Ordinations Toggle",
                            mapOf(Pair("State", if (showProposedOrdinations) "Off" else "On"))
                        )
                        showProposedOrdinationsFlow.value = !showProposedOrdinations
                    }
                ),
                FilterChipState(
                    false,
                    showPendingOrdinations,
                    { stringResource(R.string.show_pending_ordinations) },
                    onClick = {
                        analytics.logEvent(
                            "Record Ordinance - Show Pending Ordinations Toggle",
                            mapOf(Pair("State", if (showPendingOrdinations) "Off" else "On"))
                        )
                        showPendingOrdinationsFlow.value = !showPendingOrdinations
                    }
                ),
            )
        }.stateInDefault(coroutineScope, emptyList())

        // refreshingFlow drops emissions equal to 0, so only non-zero values start a refresh.
        // onRetryClick calls refresh() on this instance.
        val refreshFlow = RefreshFlow()

        // Shared by both ordination lists. It starts as an empty map, so unit names are left out
        // of subtitles until the map arrives.
        val unitNameMapFlow = unitRepository.unitNameMapFlow
            .stateInDefault(coroutineScope, emptyMap())

        // Actions are added in a fixed order: submit Melchizedek, record Aaronic, record
        // Melchizedek. For example, access containing only the Aaronic feature yields
        // [RECORD_AARONIC]. The list is empty until the first access value arrives.
        val speedDialFlow: StateFlow<List<RecordOrdinanceType>> = featureRepository
            .getAccessFlow(FeatureType.manageRecords).mapLatest { featureAccess ->
                buildList {
                    if (featureAccess.contains(FeatureType.RECORD_PRIESTHOOD_MELCHIZEDEK_RECOMMEND)) {
                        add(RecordOrdinanceType.SUBMIT_MELCHIZEDEK)
                    }
                    if (featureAccess.contains(FeatureType.RECORD_PRIESTHOOD_AARONIC)) {
                        add(RecordOrdinanceType.RECORD_AARONIC)
                    }
                    if (featureAccess.contains(FeatureType.RECORD_PRIESTHOOD_MELCHIZEDEK)) {
                        add(RecordOrdinanceType.RECORD_MELCHIZEDEK)
                    }
                }
            }.stateInDefault(coroutineScope, emptyList())

        // Reports false until the first connection info is received.
        val connectionFlow =
            connectionInfoFlow(networkUtil).mapLatest { it.isConnected }
                .stateInDefault(coroutineScope, false)

        // Refreshing
        val refreshingFlow = refreshFlow.filter { it != 0 }.transformLatest {
            // transformLatest cancels a running refresh collection when a newer non-zero value
            // arrives, and isLoading turns each result into the flag. SharingStarted.Lazily means
            // no refresh begins until something first collects this flow.
            emitAll(recordMemberInfoRepository.refreshRecommendations())
        }.mapLatest { it.isLoading }.stateIn(coroutineScope, SharingStarted.Lazily, false)

        // Aaronic Priesthood Ordinations
        val aaronicOrdinations: StateFlow<List<UiOrdinance>?> = combine(
            unitNameMapFlow,
            combine(
                showProposedOrdinationsFlow,
                showPendingOrdinationsFlow,
            ) { showProposedOrdinations, showPendingOrdinations ->
                Pair(showProposedOrdinations, showPendingOrdinations)
            }.flatMapLatest { (showProposedOrdinations, showPendingOrdinations) ->
                recordMemberInfoRepository.getOrdinationsFlow(
                    showProposedOrdinations,
                    showPendingOrdinations,
                    OrdinanceType.AARONIC_PRIESTHOOD
                )
            },
        ) { unitNameMap, pendingOrdinances ->
            mapOrdinance(pendingOrdinances, unitNameMap)
        }.stateInDefault(coroutineScope, null)

        // Melchizedek Priesthood Ordinations
        val melchizedekOrdinations: StateFlow<List<UiOrdinance>?> = combine(
            unitNameMapFlow,
            combine(
                showProposedOrdinationsFlow,
                showPendingOrdinationsFlow,
            ) { showProposedOrdinations, showPendingOrdinations ->
                Pair(showProposedOrdinations, showPendingOrdinations)
            }.flatMapLatest { (showProposedOrdinations, showPendingOrdinations) ->
                recordMemberInfoRepository.getOrdinationsFlow(
                    showProposedOrdinations,
                    showPendingOrdinations,
                    OrdinanceType.MELCHIZEDEK_PRIESTHOOD
                )
            },
        ) { unitNameMap, pendingOrdinances ->
            mapOrdinance(pendingOrdinances, unitNameMap)
        }.stateInDefault(coroutineScope, null)

        // Rows that are not recommendations count as permitted without any repository call. For
        // recommendations the permission check runs inside a coroutine on the given scope, and
        // navigation happens after it completes.
        val onOrdinanceClick: (UiOrdinance) -> Unit = { ordinance ->
            coroutineScope.launch {
                val hasRecordPermission =
                    if (!ordinance.recommendation) true
                    else recordMemberInfoRepository.userHasRecordPermission(
                        ordinance.type,
                        ordinance.unitNumber
                    )
                if (!hasRecordPermission) {
                    SubmitMelchizedekRecommendationRoute.createRoute(
                        ordinance.unitNumber,
                        ordinance.individualUuid,
                        ordinance.type,
                    )
                    // Without record permission the user is sent to the Melchizedek recommendation
                    // submission for the same unit, individual and ordinance type.
                    val detail = DetailNavigation.SubmitMelchizedekRecommendation(
                        unitNumber = ordinance.unitNumber,
                        individualUuid = ordinance.individualUuid,
                        ordinanceType = ordinance.type,
                    )
                    navigateDetail(detail)

                } else {
                    // The specific ordinance type is mapped to its recording screen through the
                    // priesthood group that contains it. A type in neither group throws
                    // IllegalStateException inside the launched coroutine.
                    val type = when {
                        OrdinanceType.AARONIC_PRIESTHOOD.contains(ordinance.type) -> RecordOrdinanceType.RECORD_AARONIC
                        OrdinanceType.MELCHIZEDEK_PRIESTHOOD.contains(ordinance.type) -> RecordOrdinanceType.RECORD_MELCHIZEDEK
                        else -> error("Invalid type ${ordinance.type}")
                    }
                    navigateDetail(
                        DetailNavigation.RecordOrdinances(
                            recordOrdinanceType = type,
                            unitNumber = ordinance.unitNumber,
                            individualUuid = ordinance.individualUuid,
                            ordinanceType = ordinance.type,
                        )
                    )
                }
            }
        }

        // Retry does two things: it re-triggers the loading flag through refreshFlow and asks the
        // repository to resend ordinations.
        val onRetryClick: () -> Unit = {
            refreshFlow.refresh()
            recordMemberInfoRepository.retrySendingOrdinationsAsync()
        }

        val onDismissFilter: () -> Unit = { filtersOpenFlow.value = null }

        // filtersOpenFlow is exposed read-only, so only onShowFilter and onDismissFilter can
        // change it.
        return RecordOrdinancesUiState(
            filtersFlow = filtersFlow,
            speedDialFlow = speedDialFlow,
            aaronicOrdinations = aaronicOrdinations,
            melchizedekOrdinations = melchizedekOrdinations,
            connectionFlow = connectionFlow,
            refreshingFlow = refreshingFlow,
            filtersOpenFlow = filtersOpenFlow.asStateFlow(),
            subtitleFlow = subtitleFlow,
            onSpeedDialClick = { onSpeedDialClick(it) },
            onOrdinanceClick = onOrdinanceClick,
            onRetryClick = onRetryClick,
            onShowFilter = { filtersOpenFlow.value = true },
            onDismissFilter = onDismissFilter,
        )
    }

    /**
     * Used by both ordination lists. Each list passes the repository result for the current filter
     * pair and the latest unit-name map. Through flatMapLatest, toggling a filter drops the
     * previous query, and each list is null until its first result arrives.
     */
    private fun mapOrdinance(
        pendingOrdinances: List<PendingOrdinance>,
        unitNameMap: Map<UnitNumber, String>,
    ): List<UiOrdinance> = pendingOrdinances.map {
        // The subtitle has up to three lines: date, office and unit name. trim removes the
        // trailing newline left when later parts are absent. For example, a non-recommended
        // ORDAIN_PRIEST produces two lines, the submitted date and the office.
        val subscript = buildString {
            // Date
            val date = dateUtil.formatDayEventDate(it.date)
            // Recommendations show the interviewed wording. Every other ordinance shows the
            // submitted wording with the same formatted date.
            val dateString =
                if (it.recommendation) application.getString(R.string.interviewed_date, date)
                else application.getString(R.string.submitted_date, date)
            appendLine(dateString)

            // Office
            val office = when (it.type) {
                // Only the ordination types listed here have an office. Any other type maps to
                // null, so no office line is written.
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
            }?.label?.let(application::getString)
            // Recommendations label the office as proposed. Otherwise the plain office string is
            // used.
            val officeString = office?.let { officeName ->
                if (it.recommendation) application.getString(R.string.proposed_office, officeName)
                else application.getString(R.string.office, officeName)
            }
            if (officeString != null) appendLine(officeString)

            // Unit
            val unitName = unitNameMap[it.unitNumber]
            // The unit name is appended only for recommendations, and only when the map already
            // holds that unit number.
            if (it.recommendation && unitName != null) append(unitName)
        }.trim()

        val unitNumber = it.unitNumber
        // Looked up per row during mapping, so it runs again on every emission of either source
        // flow.
        val individualPhotoRef =
            getIndividualPhotoRefUseCase(it.individualUuid, unitNumber)

        // The row keeps the source ordinance alongside the built subtitle and photo reference.
        UiOrdinance(it, subscript, individualPhotoRef)
    }
}
