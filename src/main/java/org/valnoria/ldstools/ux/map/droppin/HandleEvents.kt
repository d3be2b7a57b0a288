/*
 * Passes channel events to the activity one at a time.
 */
package org.valnoria.ldstools.ux.map.droppin

import kotlinx.coroutines.channels.ReceiveChannel

suspend fun ReceiveChannel<DropPinOnMapViewModel.Event>.handleEvents(activity: DropPinOnMapActivity) {
    // Each event is received once and handled in order, and the loop ends when the channel closes.
    for (event in this) activity.handleEvent(event)
}
