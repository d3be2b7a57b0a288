/*
 * Hands each event received on the channel to the fragment in arrival order, suspending until the
 * channel is closed.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.friend

import kotlinx.coroutines.channels.ReceiveChannel

private suspend fun receiveEvents(channel: ReceiveChannel<AddFriendViewModel.Event>, fragment: AddFriendFragment) {
    for (event in channel) fragment.handleEvent(event)
}
