/*
 * Runs checkMoveSearchData on each emitted value; collectLatest cancels an unfinished check when a
 * newer value arrives.
 */
package org.valnoria.ldstools.model.security

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import org.valnoria.ldstools.model.datastore.MoveSearchData

internal suspend fun SecurityManager.collectMoveSearchData(flow: Flow<MoveSearchData>) {
    flow.collectLatest { data ->
        checkMoveSearchData(data)
    }
}
