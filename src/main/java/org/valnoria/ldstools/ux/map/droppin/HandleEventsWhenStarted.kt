/*
 * Handles view-model events only while the lifecycle owner is at least the given state.
 */
package org.valnoria.ldstools.ux.map.droppin

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.channels.ReceiveChannel
import org.valnoria.mobile.ext.LifecycleGroup

suspend fun LifecycleGroup.handleEventsWhenStarted(
    state: Lifecycle.State,
    channel: ReceiveChannel<DropPinOnMapViewModel.Event>,
    activity: DropPinOnMapActivity,
) = lifecycleOwner.repeatOnLifecycle(state) {
    channel.handleEvents(activity)
}
