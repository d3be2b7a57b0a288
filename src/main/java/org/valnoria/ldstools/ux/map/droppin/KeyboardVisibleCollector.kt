/*
 * Passes each Boolean from the flow to the activity's keyboard-visibility setter while the group's
 * lifecycle owner is at or above the given state.
 */
package org.valnoria.ldstools.ux.map.droppin

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import org.valnoria.mobile.ext.LifecycleGroup

class KeyboardVisibleCollector(
    private val group: LifecycleGroup,
    private val state: Lifecycle.State,
    private val flow: Flow<Boolean>,
    private val activity: DropPinOnMapActivity,
) {

    /**
     * Leaving the state cancels collection and returning restarts it, so a cold flow is collected
     * again from its start.
     */
    suspend fun collect() = group.lifecycleOwner.repeatOnLifecycle(state) {
        flow.collect {
            activity.setKeyboardVisible(it)
        }
    }
}
