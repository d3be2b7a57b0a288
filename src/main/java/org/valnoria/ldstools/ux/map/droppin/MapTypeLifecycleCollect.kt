/*
 * Keeps map type collection in step with the group's lifecycle owner. At or above the given state,
 * a MapTypeCollect runs on the flow; below it, that collection is cancelled.
 */
package org.valnoria.ldstools.ux.map.droppin

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.flow.Flow

import org.valnoria.mobile.ext.LifecycleGroup

internal class MapTypeLifecycleCollect(
    private val group: LifecycleGroup,
    private val state: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val activity: DropPinOnMapActivity
) {
    /**
     * Suspends until the owner is destroyed, keeping the calling coroutine occupied until then.
     */
    suspend operator fun invoke() {
        // Restarts collection each time the owner reaches the given state
        group.lifecycleOwner.repeatOnLifecycle(state) {
            MapTypeCollect(flow, activity)()
        }
    }
}
