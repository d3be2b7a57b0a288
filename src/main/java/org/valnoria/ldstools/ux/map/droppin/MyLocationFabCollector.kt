/*
 * Shows or hides the activity's my-location button from each flow value, collecting only while the
 * group's lifecycle owner is at or above the given state.
 */
package org.valnoria.ldstools.ux.map.droppin

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import org.valnoria.mobile.ext.LifecycleGroup

class MyLocationFabCollector(
    private val group: LifecycleGroup,
    private val state: Lifecycle.State,
    private val flow: Flow<Boolean>,
    private val activity: DropPinOnMapActivity,
) {

    /**
     * This call suspends until the owner is destroyed, and values emitted below the state are not
     * collected.
     */
    suspend fun collect() = group.lifecycleOwner.repeatOnLifecycle(state) {
        flow.collect {
            activity.showMyLocationFab(it)
        }
    }
}
