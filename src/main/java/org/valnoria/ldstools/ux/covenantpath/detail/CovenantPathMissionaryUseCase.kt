/*
 * Builds the missionary section's state from the repository and config, turning each user tap into
 * an Event passed to the caller's sendEvent. The caller supplies the coroutine scope that keeps
 * the list flow alive and the sink that receives navigation, call, message, picker and email
 * events. Each handler is a lambda closing over sendEvent, so the use case keeps no state of its
 * own between calls.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import org.valroro.membertools.shared.sync.data.MissionType
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.database.missionary.entities.missionary.Missionary
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.ldstools.ux.missionary.list.Event
import org.valnoria.ldstools.ux.missionary.list.Intent
import org.valnoria.ldstools.ux.missionary.map.MissionMapRoute
import org.valnoria.ldstools.ux.missionary.photo.MissionaryPhotoRoute
import org.valnoria.mobile.ext.stateInDefault

class CovenantPathMissionaryUseCase @Inject constructor(
    private val missionaryRepository: MissionaryRepository,
    private val toolsConfig: ToolsConfig,
) {
    /**
     * Call once per screen scope; every returned callback sends its events through the sendEvent
     * given here.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        sendEvent: (Event) -> Unit,
    ) = CovenantPathMissionaryUiState(
        missionariesFlow = with(toolsConfig) {
            // With the feature off, the section gets a flow fixed at an empty list, so no
            // missionaries are ever shown.
            if (covenantPathProgressAssignedMissionariesEnabled) {
                // Starts with an empty list until the repository's flow emits, within the caller's
                // coroutineScope.
                missionaryRepository.assignedMissionariesForReportUnitFlow.stateInDefault(coroutineScope, emptyList())
            } else {
                MutableStateFlow(emptyList())
            }
        },
        onMapClicked = { missionaries: List<Missionary> -> onMapClicked(missionaries, sendEvent) },
        onMessageClicked = { missionaries: List<Missionary>, context: Context -> onMessageClicked(missionaries, context, sendEvent) },
        onPhoneClicked = { missionaries: List<Missionary>, context: Context -> onPhoneClicked(missionaries, context, sendEvent) },
        onEmailClicked = { missionaries: List<Missionary>, context: Context -> onEmailClicked(missionaries, context, sendEvent) },
        onMissionaryClicked = { missionary: Missionary -> onMissionaryClicked(missionary, sendEvent) },
    )

    private fun onMissionaryClicked(
        missionary: Missionary,
        sendEvent: (Event) -> Unit,
    ) {
        // Full-time missionaries open their photo, service missionaries open a member profile, and
        // any other type ignores the tap.
        when (missionary.missionaryType) {
            MissionType.FULL_TIME -> {
                // With no photo reference the tap does nothing, rather than opening an empty photo
                // screen.
                if (missionary.photoRef != null) {
                    sendEvent(
                        Event.Navigate(
                            MissionaryPhotoRoute.createRoute(missionary.uuid),
                        )
                    )
                }
            }

            MissionType.SERVICE,
            MissionType.SERVICE_YOUNG,
                -> {
                sendEvent(
                    Event.Navigate(
                        IndividualProfileRoute.createRoute(
                            missionary.unitNumber,
                            missionary.uuid,
                        ),
                    )
                )
            }

            else -> {}
        }
    }

    private fun onMapClicked(missionaries: List<Missionary>, sendEvent: (Event) -> Unit) {
        // Only the first missionary decides the mission; an empty list, a null mission unit number
        // or a null mission name sends nothing.
        missionaries.firstOrNull()?.let { missionary ->
            val missionUnitNumber = missionary.missionUnitNumber ?: return@let
            val missionName = missionary.missionName ?: return@let

            sendEvent(
                Event.Navigate(
                    MissionMapRoute.createRoute(
                        missionUnitNumber,
                        missionName,
                    ),
                )
            )
        }
    }

    private fun onMessageClicked(
        missionaries: List<Missionary>,
        context: Context,
        sendEvent: (Event) -> Unit,
    ) {
        // A Set collapses companions sharing one area phone, e.g. two missionaries both with one
        // number give size 1 and a direct message.
        val uniquePhoneNumbers = missionaries.mapNotNull { it.areaPhoneNumber }.toSet()
        // Several distinct numbers: let the user pick one for the area
        if (uniquePhoneNumbers.size > 1) {
            // The picker is keyed by the first missionary's area id; if that id is null, nothing
            // is sent even though numbers exist.
            missionaries.firstOrNull()?.prosAreaId?.let { prosAreaId ->
                sendEvent(Event.ShowNumberPicker(prosAreaId, Intent.MESSAGE))
            }
        } else {
            // Reached with zero or one number; with none, such as an empty list, no event is sent.
            uniquePhoneNumbers.firstOrNull()?.let { phoneNumber ->
                sendEvent(Event.MessagePhone(context, phoneNumber, Analytics.Phone.Source.MISSIONARY_CONTACT))
            }
        }
    }

    private fun onPhoneClicked(
        missionaries: List<Missionary>,
        context: Context,
        sendEvent: (Event) -> Unit,
    ) {
        // Same dedupe and choice as onMessageClicked, but with the CALL intent and a CallPhone
        // event.
        val uniquePhoneNumbers = missionaries.mapNotNull { it.areaPhoneNumber }.toSet()
        // Several distinct numbers: let the user pick one for the area
        if (uniquePhoneNumbers.size > 1) {
            missionaries.firstOrNull()?.prosAreaId?.let { prosAreaId ->
                sendEvent(Event.ShowNumberPicker(prosAreaId, Intent.CALL))
            }
        } else {
            uniquePhoneNumbers.firstOrNull()?.let { phoneNumber ->
                sendEvent(Event.CallPhone(context, phoneNumber, Analytics.Phone.Source.MISSIONARY_CONTACT))
            }
        }
    }

    private fun onEmailClicked(
        missionaries: List<Missionary>,
        context: Context,
        sendEvent: (Event) -> Unit,
    ) {
        val personalEmails = missionaries.mapNotNull { it.personalEmailAddress }
        val areaEmails = missionaries.mapNotNull { it.areaEmailAddress }
        // The union drops duplicates, so an address that is both personal and area appears once,
        // with personal addresses listed first.
        val emailAddresses = (personalEmails union areaEmails).toList()
        // Sent even when no addresses were found, in which case the event carries an empty list.
        sendEvent(Event.SendEmail(context, emailAddresses, Analytics.Email.Source.MISSIONARY_CONTACT))
    }
}
