/*
 * Passes each Boolean from the flow to the activity's invalid-selection layout, but only while the
 * group's lifecycle owner is at or above the given state.
 */
package org.valnoria.ldstools.ux.map.droppin

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import org.valnoria.mobile.ext.LifecycleGroup

class InvalidSelectionCollector(
    private val group: LifecycleGroup,
    private val state: Lifecycle.State,
    private val flow: Flow<Boolean>,
    private val activity: DropPinOnMapActivity,
) {

    /**
     * Collection restarts on each re-entry to the state, and this call suspends until the owner is
     * destroyed.
     */
    suspend fun collect() = group.lifecycleOwner.repeatOnLifecycle(state) {
        flow.collect {
            activity.displayInvalidSelectionLayout(it)
        }
    }
}
