/*
 * Collects pin-launch values only while the group's lifecycle owner is at least the given state,
 * restarting collection each time it returns there.
 */
package org.valnoria.ldstools.ux.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import org.valnoria.mobile.ext.LifecycleGroup

internal suspend inline fun MainActivity.repeatCollectPinLaunch(group: LifecycleGroup, state: Lifecycle.State, flow: Flow<Long>) {
    group.lifecycleOwner.repeatOnLifecycle(state) {
        collectPinLaunch(flow)
    }
}
