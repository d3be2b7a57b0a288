/*
 * Hands every event received from the view model channel to handleEvent, one at a time.
 */
package org.valnoria.ldstools.ux.progressrecord.detail

import kotlinx.coroutines.channels.ReceiveChannel

private suspend fun ProgressRecordDetailsFragment.collectEvents(channel: ReceiveChannel<ProgressRecordDetailsViewModel.Event>) {
    // Iteration finishes only when the channel is closed.
    for (event in channel) {
        handleEvent(event)
    }
}
