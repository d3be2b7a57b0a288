/*
 * Ties move search checking to a lifecycle. repeatOnLifecycle starts collection whenever the
 * group's owner reaches the given state, cancels it when the owner drops below that state, and
 * suspends until the owner is destroyed.
 */
package org.valnoria.ldstools.model.security

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.model.datastore.MoveSearchData
import org.valnoria.mobile.ext.LifecycleGroup

internal suspend fun SecurityManager.collectMoveSearchWhenStarted(
    group: LifecycleGroup,
    state: Lifecycle.State,
    flow: Flow<MoveSearchData>
) {
    group.lifecycleOwner.repeatOnLifecycle(state = state) {
        collectMoveSearchData(flow)
    }
}
