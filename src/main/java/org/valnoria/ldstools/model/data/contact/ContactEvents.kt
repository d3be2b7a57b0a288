/*
 * Turns queued contact events into one-shot actions from composition. The event list is collected
 * with lifecycle awareness, and only its first entry is dispatched by type. Each private handler
 * reads the current context, runs the event's action and removes the event, which changes the
 * state and lets the next recomposition reach the following event. Calling needs the CALL_PHONE
 * permission, so that branch may wait for the system dialog before acting.
 */
package org.valnoria.ldstools.model.data.contact

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldstools.core.common.coroutine.EventsStateFlow

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun HandleContactEvents(
    eventsFlow: EventsStateFlow<ContactEvent>,
    coroutineScope: CoroutineScope,
    navController: NavController,
) {
    val contactEvents by eventsFlow.collectAsStateWithLifecycle()
    // An empty list yields null and does nothing; an EmailListEvent at the head is neither acted
    // on nor removed here.
    when (val contactEvent = contactEvents.firstOrNull()) {
        is AddressEvent -> AddressLookup(coroutineScope, contactEvent, eventsFlow, navController)
        is DirectionsEvent -> GetDirections(contactEvent, eventsFlow)
        is PhoneEvent -> CallPhone(contactEvent, eventsFlow)
        is WhatsAppEvent -> NavToWhatsApp(contactEvent, eventsFlow)
        is MessageEvent -> TextPhone(contactEvent, eventsFlow)
        is EmailEvent -> SendEmail(contactEvent, eventsFlow)
        is EmailListEvent -> Unit
        null -> Unit
    }
}

@Composable
private fun GetDirections(
    event: DirectionsEvent,
    eventsFlow: EventsStateFlow<ContactEvent>,
) {
    val context = LocalContext.current
    event.getDirections(context)
    // The actions run directly in composition, so removing the event right away keeps a later
    // recomposition from repeating it.
    eventsFlow.remove(event)
}

@Composable
private fun AddressLookup(
    coroutineScope: CoroutineScope,
    event: AddressEvent,
    eventsFlow: EventsStateFlow<ContactEvent>,
    navController: NavController
) {
    val context = LocalContext.current
    event.showMap(coroutineScope, context, navController)
    eventsFlow.remove(event)
}

@OptIn(ExperimentalPermissionsApi::class)
@SuppressLint("MissingPermission")
@Composable
private fun CallPhone(
    event: PhoneEvent,
    eventsFlow: EventsStateFlow<ContactEvent>,
) {
    val context = LocalContext.current
    // Runs when the permission dialog returns: the grant result goes to callNumber and the event
    // is removed either way.
    val callPermissionState = rememberPermissionState(android.Manifest.permission.CALL_PHONE) { isGranted ->
        event.callNumber(context, isGranted)
        eventsFlow.remove(event)
    }
    // Granted calls at once; denied with a rationale calls with false without asking again; a
    // first denial requests permission.
    when (callPermissionState.status) {
        PermissionStatus.Granted -> {
            event.callNumber(context, true)
            eventsFlow.remove(event)
        }
        is PermissionStatus.Denied -> {
            // Re-cast because the status getter can't be smart-cast after the is-check.
            with(callPermissionState.status as PermissionStatus.Denied) {
                if (shouldShowRationale) {
                    event.callNumber(context, false)
                    eventsFlow.remove(event)
                } else {
                    // SideEffect defers the request until the composition is applied; the event
                    // stays queued until the callback above removes it.
                    SideEffect {
                        callPermissionState.launchPermissionRequest()
                    }
                }
            }
        }
    }
}

@Composable
private fun TextPhone(
    event: MessageEvent,
    eventsFlow: EventsStateFlow<ContactEvent>,
) {
    val context = LocalContext.current
    event.messageNumber(context)
    eventsFlow.remove(event)
}

@Composable
private fun SendEmail(
    event: EmailEvent,
    eventsFlow: EventsStateFlow<ContactEvent>,
) {
    val context = LocalContext.current
    event.sendEmail(context)
    eventsFlow.remove(event)
}

@Composable
private fun NavToWhatsApp(
    event: WhatsAppEvent,
    eventsFlow: EventsStateFlow<ContactEvent>,
) {
    val context = LocalContext.current
    event.navToWhatsApp(context)
    eventsFlow.remove(event)
}
