/*
 * Runs a block built from the flow and activity whenever the group's lifecycle owner reaches the
 * given state, and cancels it when the owner drops below that state.
 */
package org.valnoria.ldstools.ux.map.droppin

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import org.valnoria.mobile.ext.LifecycleGroup

class CollectFlowWhenStarted(
    private val group: LifecycleGroup,
    private val state: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val activity: DropPinOnMapActivity,
) {

    /**
     * Suspends until the owner is destroyed, so the caller must launch it in its own coroutine.
     */
    suspend fun collect() = group.lifecycleOwner.repeatOnLifecycle(state, CollectFlowWhenStartedBlock(flow, activity))
}
