/*
 * Passes each view model event from the channel to handleEvent, in arrival order.
 */
package org.valnoria.ldstools.ux.progressrecord.detail

import kotlinx.coroutines.channels.ReceiveChannel

private suspend fun ProgressRecordDetailsFragment.collectEventChannel(channel: ReceiveChannel<ProgressRecordDetailsViewModel.Event>) {
    // Suspends while the channel is empty and ends only once it closes.
    for (event in channel) {
        handleEvent(event)
    }
}
