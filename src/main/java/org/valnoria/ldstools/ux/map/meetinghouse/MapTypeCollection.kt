package org.valnoria.ldstools.ux.map.meetinghouse

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

import org.valnoria.mobile.ext.LifecycleGroup

/**
 * This function collects the current Map Type from the View Model to the Meetinghouse Maps Fragment.
 */
private suspend fun collectMapTypeWhenStarted(
    group: LifecycleGroup, state: Lifecycle.State, flow: Flow<Int>, fragment: MeetinghouseMapsFragment
) {
    // Collection runs only while the lifecycle is at least the given state. It is cancelled below
    // it and restarts from the flow on return.
    group.lifecycleOwner.repeatOnLifecycle(state) {
        flow.collect { fragment.updateMapType(it) }
    }
}
