/*
 * Keeps saving-progress collection running only while the lifecycle owner is at least the given
 * state.
 */
package org.valnoria.ldstools.ux.map.droppin

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import org.valnoria.mobile.ext.LifecycleGroup

suspend fun LifecycleGroup.collectSavingProgressWhenStarted(
    state: Lifecycle.State,
    flow: Flow<Boolean>,
    activity: DropPinOnMapActivity,
) = lifecycleOwner.repeatOnLifecycle(state) {
    flow.collectSavingProgress(activity)
}
