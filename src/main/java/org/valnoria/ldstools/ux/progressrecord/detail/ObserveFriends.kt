/*
 * Passes each emitted list to the friends adapter; the call suspends until the flow ends or is
 * cancelled.
 */
package org.valnoria.ldstools.ux.progressrecord.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun <T> ProgressRecordDetailsFragment.observeFriends(flow: Flow<List<T>>) {
    flow
        .collectLatest { friends ->
            friendsAdapter.submitList(friends)
        }
}
