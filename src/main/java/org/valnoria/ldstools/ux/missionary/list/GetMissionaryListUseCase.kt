/*
 * Builds the state and callbacks for a missionary list screen from two repositories, plus a filter
 * held in a local flow. Each call creates its own filter flow starting at ASSIGNED. The chip list,
 * the updater and the chip clicks all read or write that one flow, so the chips stay in step with
 * the selection. The repository flows are grouped by area or by calling, then turned into state
 * flows tied to the caller's scope. No click handler navigates or contacts anyone itself: each one
 * turns its input into an Event passed to onEvent, or does nothing when the data it needs is
 * missing.
 */
package org.valnoria.ldstools.ux.missionary.list

import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import org.valroro.membertools.shared.sync.data.MissionType
import org.valnoria.ldstools.analytics.ContactAnalytics
import org.valnoria.ldstools.core.ui.filter.FilterChipState
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository
import org.valnoria.ldstools.model.repository.organization.OrganizationRepository
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.ldstools.ux.missionary.map.MissionMapRoute
import org.valnoria.ldstools.ux.missionary.photo.MissionaryPhotoRoute

/**
 * Holds only the two injected repositories, so nothing carries over from one invoke call to the
 * next.
 */
class GetMissionaryListUseCase @Inject constructor(
    private val missionaryRepository: MissionaryRepository,
    private val organizationRepository: OrganizationRepository,
) {
    /**
     * Returns a new MissionaryUiState on every call, so two calls give two separate filters. The
     * scope bounds the lifetime of the state flows, and onEvent receives every navigation and
     * contact request.
     */
    operator fun invoke(scope: CloseableCoroutineScope, onEvent: (Event) -> Unit): MissionaryUiState {
        // The same flow backs filterChips, missionaryFilter and updateMissionaryFilter, so a write
        // through any one of them is seen by the other two.
        val missionaryFilterState = MutableStateFlow(MissionaryFilter.ASSIGNED)

        // Groups assigned missionaries by prosAreaId, so each inner list holds one area. For
        // example, two missionaries in one area and one in another give two lists, of sizes 2 and
        // 1, in the order groupBy first meets each area.
        val assignedMissionaryListFlow = missionaryRepository.getAssignedMissionariesFlow()
            .mapLatest { missionaries -> missionaries.groupBy { it.prosAreaId }.values.filter { it.isNotEmpty() } }

        // Keys ward missionaries by calling, so each calling maps to the list of people who hold
        // it.
        val wardMissionaryListFlow = organizationRepository.getWardMissionariesForCurrentUnitFlow()
            .mapLatest { missionaryDetailsList ->
                missionaryDetailsList.groupBy { missionaryDetail -> missionaryDetail.calling }
            }

        // Each state flow holds an empty list or map until its source first emits.
        return MissionaryUiState(
            assignedMissionaryList = assignedMissionaryListFlow.stateInDefault(scope, emptyList()),
            wardMissionaryList = wardMissionaryListFlow.stateInDefault(scope, emptyMap()),
            servingMissionaryList = missionaryRepository.getServingMissionariesFlow().stateInDefault(scope, emptyList()),
            filterChips = missionaryFilterState.asStateFlow()
                .mapLatest { missionaryFilter ->
                    listOf(
                        FilterChipState(
                            false,
                            missionaryFilter == MissionaryFilter.ASSIGNED,
                            { stringResource(MissionaryFilter.ASSIGNED.text) },
                            onClick = { missionaryFilterState.value = MissionaryFilter.ASSIGNED },
                        ),
                        FilterChipState(
                            false,
                            missionaryFilter == MissionaryFilter.WARD,
                            { stringResource(MissionaryFilter.WARD.text) },
                            onClick = { missionaryFilterState.value = MissionaryFilter.WARD },
                        ),
                        FilterChipState(
                            false,
                            missionaryFilter == MissionaryFilter.SERVING,
                            { stringResource(MissionaryFilter.SERVING.text) },
                            onClick = { missionaryFilterState.value = MissionaryFilter.SERVING },
                        ),
                    )
                }
                .stateInDefault(scope, emptyList()),
            missionaryFilter = missionaryFilterState,
            updateMissionaryFilter = { missionaryFilterState.value = it },
            onMissionaryClick = { missionary ->
                when (missionary.missionaryType) {
                    // Only full-time missionaries open the photo screen, keyed by uuid. Any type
                    // not listed here falls to the empty else branch and does nothing.
                    MissionType.FULL_TIME -> onEvent(Event.Navigate(MissionaryPhotoRoute.createRoute(missionary.uuid)))
                    // Service missionaries open the individual profile instead, which needs the
                    // unit number as well as the uuid.
                    MissionType.SERVICE -> {
                        onEvent(Event.Navigate(IndividualProfileRoute.createRoute(missionary.unitNumber, missionary.uuid)))
                    }

                    MissionType.SERVICE_YOUNG -> {
                        onEvent(Event.Navigate(IndividualProfileRoute.createRoute(missionary.unitNumber, missionary.uuid)))
                    }

                    else -> {}
                }
            },
            onMissionaryAddressClick = { missionary, context ->
                missionary.missionAddress?.also {
                    // Nothing is sent when the missionary has no mission address.
                    onEvent(Event.ShowAddress(context, it))
                }
            },
            onMissionaryMapClick = { missionaryList ->
                missionaryList.firstOrNull()?.also { missionary ->
                    missionary.missionUnitNumber?.also { missionUnitNumber ->
                        missionary.missionName?.also { missionName ->
                            onEvent(Event.Navigate(MissionMapRoute.createRoute(missionUnitNumber, missionName)))
                        }
                    }
                }
            },
            onMissionaryMessageClick = { missionaryList, context ->
                val uniquePhoneNumberList = missionaryList
                    .mapNotNull { missionary -> missionary.areaPhoneNumber }
                    .toSet()
                if (uniquePhoneNumberList.size > 1) {
                    // More than one distinct area number means the user must choose, so the picker
                    // is keyed by the first missionary's area id. If that id is null, the labeled
                    // return leaves the handler with no event. For example, the numbers P, P and Q
                    // form a set of two and open the picker.
                    onEvent(Event.ShowNumberPicker(missionaryList.firstOrNull()?.prosAreaId ?: return@MissionaryUiState, Intent.MESSAGE))
                } else {
                    // With exactly one distinct number, it is used directly. With none, because
                    // the list is empty or every number is null, nothing happens.
                    uniquePhoneNumberList.firstOrNull()?.also {
                        onEvent(Event.MessagePhone(context, it, ContactAnalytics.Phone.Source.MISSIONARY_CONTACT))
                    }
                }
            },
            onMissionaryCallClick = { missionaryList, context ->
                val uniquePhoneNumberList = missionaryList
                    .mapNotNull { missionary -> missionary.areaPhoneNumber }
                    .toSet()
                if (uniquePhoneNumberList.size > 1) {
                    // Makes the same choice as the message handler, but passes the CALL intent to
                    // the picker.
                    onEvent(Event.ShowNumberPicker(missionaryList.firstOrNull()?.prosAreaId ?: return@MissionaryUiState, Intent.CALL))
                } else {
                    uniquePhoneNumberList.firstOrNull()?.also {
                        // Reached only when every non-null area number in the group is the same
                        // one.
                        onEvent(Event.CallPhone(context, it, ContactAnalytics.Phone.Source.MISSIONARY_CONTACT))
                    }
                }
            },
            onMissionaryEmailClick = { missionaryList, context ->
                val personalEmailAddresses = missionaryList.mapNotNull { it.personalEmailAddress }
                val areaEmailAddresses = missionaryList.mapNotNull { it.areaEmailAddress }
                val uniqueEmailAddresses = (personalEmailAddresses.toMutableSet() + areaEmailAddresses).toList()
                onEvent(Event.SendEmail(context, uniqueEmailAddresses, ContactAnalytics.Email.Source.MISSIONARY_CONTACT))
            },
            onWardMissionaryClick = {
                onEvent(Event.Navigate(IndividualProfileRoute.createRoute(it.unitNumber, it.individualUuid)))
            },
        )
    }
}
