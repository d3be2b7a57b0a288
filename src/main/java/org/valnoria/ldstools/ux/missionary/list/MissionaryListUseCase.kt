/*
 * Turns repository data for a missionary list screen into one MissionaryUiState of state flows and
 * click callbacks. invoke collects assigned, ward and serving missionaries into flows tied to the
 * caller's scope, and keeps the selected filter in a MutableStateFlow. The filter chips are
 * derived from that same flow. Each callback turns a user action into an Event passed to the
 * caller's sendEvent, and sends nothing when the data it needs is missing.
 */
package org.valnoria.ldstools.ux.missionary.list

import android.content.Context
import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import org.valroro.membertools.shared.sync.data.MissionType
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.database.missionary.entities.missionary.Missionary
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository
import org.valnoria.ldstools.model.repository.organization.OrganizationRepository
import org.valnoria.ldstools.repo.member.individual.DisplayCallingIndividualPhoto
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.ldstools.ux.missionary.map.MissionMapRoute
import org.valnoria.ldstools.ux.missionary.photo.MissionaryPhotoRoute
import org.valnoria.mobile.ext.stateInDefault

class MissionaryListUseCase @Inject constructor(
    private val missionaryRepository: MissionaryRepository,
    private val organizationRepository: OrganizationRepository,
) {
    /**
     * Each call builds new flows and a new filter selection, tied to the given scope, so calls
     * never share state. All navigation and contact actions leave through sendEvent.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        initialPage: MissionaryPages,
        sendEvent: (event: Event) -> Unit,
    ): MissionaryUiState {
        // The screen starts on ASSIGNED. Both the chips' onClick and onFilterClicked write here,
        // so the chip highlight and selectedFilterFlow always agree.
        val selectedChipFlow = MutableStateFlow(MissionaryFilter.ASSIGNED)

        // Missionaries are grouped by prosAreaId so that those sharing an area show as one entry.
        // For example, area ids 7, 7, 9 give [[a, b], [c]], in order of first appearance.
        // emptyList() is passed as the initial value.
        val displayAssignedMissionariesFlow = missionaryRepository.getAssignedMissionariesFlow()
            .mapLatest { it.groupBy { missionary -> missionary.prosAreaId }.values.filter { it.isNotEmpty() } }
            .stateInDefault(coroutineScope, emptyList())

        // Ward missionaries are keyed by their calling, with emptyMap() as the initial value.
        val wardMissionariesByCallingFlow = organizationRepository.getWardMissionariesForCurrentUnitFlow()
            .mapLatest { it.groupBy { it.calling } }
            .stateInDefault(coroutineScope, emptyMap())

        val servingMissionariesFlow = missionaryRepository.getServingMissionariesFlow()
            .stateInDefault(coroutineScope, emptyList())

        val filterChipsFlow = getFilterChipsFlow(
            selectedChipFlow = selectedChipFlow.asStateFlow(),
            onChipSelected = { selectedChipFlow.value = it },
            coroutineScope = coroutineScope,
        )

        // The starting page is exposed as its ordinal. Nothing here writes to it after creation.
        val pageFlow: StateFlow<Int> = MutableStateFlow(initialPage.ordinal).asStateFlow()

        return MissionaryUiState(
            assignedMissionaryListFlow = displayAssignedMissionariesFlow,
            wardMissionaryListFlow = wardMissionariesByCallingFlow,
            servingMissionaryListFlow = servingMissionariesFlow,
            filterChipsFlow = filterChipsFlow,
            selectedFilterFlow = selectedChipFlow,
            initialPageFlow = pageFlow,
            onFilterClicked = { selectedChipFlow.value = it },
            onMissionaryClicked = { onMissionaryClicked(it, sendEvent) },
            onAddressClicked = { missionary, context -> onAddressClicked(missionary, context, sendEvent) },
            onMapClicked = { onMapClicked(it, sendEvent) },
            onMessageClicked = { missionaries, context -> onMessageClicked(missionaries, context, sendEvent) },
            onPhoneClicked = { missionaries, context -> onPhoneClicked(missionaries, context, sendEvent) },
            onEmailClicked = { missionaries, context -> onEmailClicked(missionaries, context, sendEvent) },
            onIndividualClicked = { onIndividualClicked(it, sendEvent) },
        )
    }

    /**
     * Only the first missionary's mission is used. An empty list, a missing unit number or a
     * missing mission name means no event is sent.
     */
    private fun onMapClicked(missionaries: List<Missionary>, sendEvent: (event: Event) -> Unit) {
        val missionary = missionaries.firstOrNull() ?: return
        val missionUnitNumber = missionary.missionUnitNumber ?: return
        val missionName = missionary.missionName ?: return
        sendEvent(Event.Navigate(MissionMapRoute.createRoute(missionUnitNumber, missionName)))
    }

    private fun onMessageClicked(
        missionaries: List<Missionary>,
        context: Context,
        sendEvent: (event: Event) -> Unit,
    ) {
        // The set drops duplicate and null numbers. Two companions sharing one number give size 1
        // and message it directly. Two different numbers show a picker keyed by the first
        // missionary's area id. No numbers at all sends nothing.
        val missionPhones = missionaries.mapNotNull { it.areaPhoneNumber }.toSet()
        if (missionPhones.size > 1) {
            // Need area ID to display phone picker
            missionaries.firstOrNull()?.prosAreaId?.apply {
                sendEvent(Event.ShowNumberPicker(prosAreaId = this, intent = Intent.MESSAGE))
            }
        } else {
            missionPhones.firstOrNull()
                ?.let { sendEvent(Event.MessagePhone(context, it, Analytics.Phone.Source.MISSIONARY_CONTACT)) }
        }
    }

    private fun onPhoneClicked(
        missionaries: List<Missionary>,
        context: Context,
        sendEvent: (event: Event) -> Unit,
    ) {
        // Same choice as messaging. Several distinct area numbers open the picker with the CALL
        // intent, one number is dialled directly, and none sends nothing.
        val missionPhones = missionaries.mapNotNull { it.areaPhoneNumber }.toSet()
        if (missionPhones.size > 1) {
            // Need area ID to display phone picker
            missionaries.firstOrNull()?.prosAreaId?.apply {
                sendEvent(Event.ShowNumberPicker(prosAreaId = this, intent = Intent.CALL))
            }
        } else {
            missionPhones.firstOrNull()
                ?.let { sendEvent(Event.CallPhone(context, it, Analytics.Phone.Source.MISSIONARY_CONTACT)) }
        }
    }

    private fun onEmailClicked(
        missionaries: List<Missionary>,
        context: Context,
        sendEvent: (event: Event) -> Unit,
    ) {
        val missionPersonalEmails = missionaries.mapNotNull { it.personalEmailAddress }
        val missionAreaEmails = missionaries.mapNotNull { it.areaEmailAddress }
        // The union removes addresses that appear as both personal and area email, with personal
        // addresses first. The event is sent even when the list is empty.
        val emails = (missionPersonalEmails union missionAreaEmails).toList()

        sendEvent(Event.SendEmail(context, emails, Analytics.Email.Source.MISSIONARY_CONTACT))
    }

    private fun onIndividualClicked(individual: DisplayCallingIndividualPhoto, sendEvent: (event: Event) -> Unit) {
        sendEvent(
            Event.Navigate(
                IndividualProfileRoute.createRoute(
                    unitNumber = individual.unitNumber,
                    individualUuid = individual.individualUuid,
                )
            )
        )
    }

    private fun onAddressClicked(missionary: Missionary, context: Context, sendEvent: (event: Event) -> Unit) {
        // The return inside the argument leaves before sendEvent when the missionary has no
        // mission address.
        sendEvent(Event.ShowAddress(context, missionary.missionAddress ?: return))
    }

    /**
     * All three chips are rebuilt on every selection change, and only the chip equal to the
     * current selection is marked selected. Text is a lambda because stringResource is composable
     * and must be resolved during composition.
     */
    private fun getFilterChipsFlow(
        selectedChipFlow: StateFlow<MissionaryFilter>,
        onChipSelected: (MissionaryFilter) -> Unit,
        coroutineScope: CoroutineScope,
    ) = selectedChipFlow.mapLatest { selectedChip ->
        listOf(
            FilterChipState(text = { stringResource(MissionaryFilter.ASSIGNED.text) },
                showDropdown = false,
                selected = selectedChip == MissionaryFilter.ASSIGNED,
                onClick = { onChipSelected(MissionaryFilter.ASSIGNED) }),
            FilterChipState(text = { stringResource(MissionaryFilter.WARD.text) },
                showDropdown = false,
                selected = selectedChip == MissionaryFilter.WARD,
                onClick = { onChipSelected(MissionaryFilter.WARD) }),
            FilterChipState(text = { stringResource(MissionaryFilter.SERVING.text) },
                showDropdown = false,
                selected = selectedChip == MissionaryFilter.SERVING,
                onClick = { onChipSelected(MissionaryFilter.SERVING) }),
        )
    }.stateInDefault(coroutineScope, emptyList())

    private fun onMissionaryClicked(missionary: Missionary, sendEvent: (event: Event) -> Unit) {
        // FULL_TIME missionaries open the photo screen only when a photoRef exists. SERVICE and
        // SERVICE_YOUNG open the individual profile by unit number and uuid. Any other type does
        // nothing.
        when (missionary.missionaryType) {
            MissionType.FULL_TIME -> {
                if (missionary.photoRef != null) sendEvent(Event.Navigate(MissionaryPhotoRoute.createRoute(missionary.uuid)))
            }

            MissionType.SERVICE, MissionType.SERVICE_YOUNG -> sendEvent(
                Event.Navigate(IndividualProfileRoute.createRoute(missionary.unitNumber, missionary.uuid))
            )

            else -> Unit
        }
    }
}
