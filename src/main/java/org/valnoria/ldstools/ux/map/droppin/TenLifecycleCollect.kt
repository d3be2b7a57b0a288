/*
 * Runs TenCollect on the flow only while the group's lifecycle owner is at least in the given
 * state. Collection is cancelled below that state and started again when the owner returns to it.
 */
package org.valnoria.ldstools.ux.map.droppin

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.flow.Flow

import org.valnoria.mobile.ext.LifecycleGroup

internal class TenLifecycleCollect(
    private val group: LifecycleGroup,
    private val state: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val activity: DropPinOnMapActivity
) {
    /**
     * Returns only once the owner is destroyed.
     */
    suspend operator fun invoke() {
        // Restarts collection each time the owner reaches the given state
        group.lifecycleOwner.repeatOnLifecycle(state) {
            TenCollect(flow, activity)()
        }
    }
}
