/*
 * Feeds each paging snapshot emitted by the flow into the fragment's adapter, tied to the
 * fragment's view lifecycle, suspending until collection ends.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.friend

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

private suspend fun collectPagingData(flow: Flow<PagingData<AddFriendViewModel.UiModel>>, fragment: AddFriendFragment) {
    flow.collect {
        fragment.adapter.submitData(fragment.viewLifecycleOwner.lifecycle, it)
    }
}
