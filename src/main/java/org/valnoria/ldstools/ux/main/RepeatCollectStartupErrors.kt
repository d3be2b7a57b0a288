/*
 * Collects startup errors only while the group's lifecycle owner is at least the given state,
 * cancelling below it and restarting on re-entry.
 */
package org.valnoria.ldstools.ux.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import org.valnoria.mobile.ext.LifecycleGroup

internal suspend inline fun MainActivity.repeatCollectStartupErrors(group: LifecycleGroup, state: Lifecycle.State, flow: Flow<StartupError>) {
    group.lifecycleOwner.repeatOnLifecycle(state) {
        collectStartupErrors(flow)
    }
}
