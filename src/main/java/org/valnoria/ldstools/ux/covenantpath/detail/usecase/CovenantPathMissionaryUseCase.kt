/*
 * Builds the UI state for the assigned-missionaries section of a covenant path detail screen. The
 * invoke operator exposes a missionary list flow and a set of click handlers. The handlers never
 * navigate or contact anyone directly: each turns a click into an Event and passes it to the
 * caller-supplied dispatch function. The caller's CoroutineScope bounds how long the repository
 * flow stays collected.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import org.valroro.membertools.shared.sync.data.MissionType
import org.valnoria.ldstools.analytics.ContactAnalytics
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository
import org.valnoria.ldstools.ux.covenantpath.detail.CovenantPathMissionaryUiState
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.ldstools.ux.missionary.list.Event
import org.valnoria.ldstools.ux.missionary.list.Intent
import org.valnoria.ldstools.ux.missionary.map.MissionMapRoute
import org.valnoria.ldstools.ux.missionary.photo.MissionaryPhotoRoute

class CovenantPathMissionaryUseCase @Inject constructor(
    private val missionaryRepository: MissionaryRepository,
    private val toolsConfig: ToolsConfig,
) {
    operator fun invoke(
        scope: CoroutineScope,
        dispatch: (Event) -> Unit,
    ): CovenantPathMissionaryUiState {
        // When the config flag is off, the repository flow is never touched, and a constant empty
        // MutableStateFlow is used instead, so the UI state always has a flow to read.
        val assignedMissionariesFlow = if (toolsConfig.covenantPathProgressAssignedMissionariesEnabled) {
            missionaryRepository.assignedMissionariesForReportUnitFlow
                .stateInDefault(scope, emptyList())
        } else MutableStateFlow(emptyList())

        return CovenantPathMissionaryUiState(
            assignedMissionariesFlow = assignedMissionariesFlow,
            onAssignedMissionariesMapClick = { missionaryList ->
                missionaryList.firstOrNull()?.let { missionary ->
                    val missionUnitNumber = missionary.missionUnitNumber
                    val missionName = missionary.missionName
                    // Only the first missionary's mission is used, and both fields must be
                    // present; otherwise the click does nothing.
                    if (missionUnitNumber != null && missionName != null) {
                        val route = MissionMapRoute.createRoute(
                            missionUnitNumber,
                            missionName,
                        )
                        dispatch(Event.Navigate(route))
                    }
                }
            },
            onAssignedMissionariesTextClick = { missionaries, context ->
                val phoneNumbers = missionaries.mapNotNull { it.areaPhoneNumber }.toSet()
                if (phoneNumbers.size > 1) {
                    // More than one distinct number opens a picker keyed by the first missionary's
                    // prosAreaId, e.g. numbers A and B give a set size of 2. If that id is null,
                    // nothing is dispatched.
                    missionaries.firstOrNull()?.prosAreaId?.let { prosAreaId ->
                        dispatch(Event.ShowNumberPicker(prosAreaId, Intent.MESSAGE))
                    }

                } else {
                    // Zero or one distinct number ends up here. Companions sharing one area phone
                    // collapse to a single entry in the set, so the message goes straight out;
                    // with no numbers the click does nothing.
                    phoneNumbers.firstOrNull()?.let {
                        dispatch(Event.MessagePhone(context, it, ContactAnalytics.Phone.Source.MISSIONARY_CONTACT))
                    }
                }
            },
            onAssignedMissionariesCallClick = { missionaries, context ->
                val phoneNumbers = missionaries.mapNotNull { it.areaPhoneNumber }.toSet()
                if (phoneNumbers.size > 1) {
                    // Same rule as the text handler, but it uses Intent.CALL and Event.CallPhone.
                    missionaries.firstOrNull()?.prosAreaId?.let { prosAreaId ->
                        dispatch(Event.ShowNumberPicker(prosAreaId, Intent.CALL))
                    }
                } else {
                    phoneNumbers.firstOrNull()?.let {
                        dispatch(Event.CallPhone(context, it, ContactAnalytics.Phone.Source.MISSIONARY_CONTACT))
                    }
                }
            },
            onAssignedMissionariesSendEmail = { missionaries, context ->
                val emailAddresses = buildSet {
                    // The set merges personal and area addresses without duplicates, keeping
                    // personal ones first. The event is dispatched even when the list is empty.
                    addAll(missionaries.mapNotNull { it.personalEmailAddress })
                    addAll(missionaries.mapNotNull { it.areaEmailAddress })
                }.toList()
                dispatch(Event.SendEmail(context, emailAddresses, ContactAnalytics.Email.Source.MISSIONARY_CONTACT))
            },
            onAssignedMissionaryClick = { missionary ->
                when (missionary.missionaryType) {
                    // Full-time missionaries open the photo route by uuid. Both service types open
                    // the individual profile, which also needs unitNumber, and any other type is
                    // ignored.
                    MissionType.FULL_TIME -> dispatch(Event.Navigate(MissionaryPhotoRoute.createRoute(missionary.uuid)))
                    MissionType.SERVICE,
                    MissionType.SERVICE_YOUNG -> dispatch(Event.Navigate(IndividualProfileRoute.createRoute(missionary.unitNumber, missionary.uuid)))
                    else -> {}
                }
            },
        )
    }
}
