/*
 * Suspends while collecting the flow, passing each emitted Boolean to the fragment's app bar
 * update.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.friend

import kotlinx.coroutines.flow.Flow

private suspend fun collectAppBarProperties(flow: Flow<Boolean>, fragment: AddFriendFragment) {
    flow.collect {
        fragment.updateAppBarProperties(it)
    }
}
