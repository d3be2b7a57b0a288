package org.valnoria.ldstools.ux.progressrecord.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

// Submits each section of the record to its adapter; on the first load the list is scrolled to the top.
suspend fun ProgressRecordDetailsFragment.observeProgressRecordData2(
    flow: Flow<ProgressRecordDetailsViewModel.ProgressRecordData>
) {
    flow.collectLatest {
        // Destructuring is positional, so reordering the data class properties would silently
        // route lists to the wrong adapters.
        val (headerItems, appointmentItems, memberInfoItems, templeRecommends, bishopInfo, beingTaughtList, optOuts) = it

        headerAdapter.submitList(headerItems)
        appointmentAdapter.submitList(appointmentItems)
        memberInfoAdapter.submitList(memberInfoItems)
        templeAdapter.submitList(templeRecommends)
        bishopAdapter.submitList(bishopInfo)
        beingTaughtAdapter.submitList(beingTaughtList)
        optOutAdapter.submitList(optOuts)

        // The flag is cleared before scrolling, so later emissions keep the user's scroll position
        // instead of jumping back to the top.
        if (firstLoad) {
            firstLoad = false
            binding.recyclerView.scrollToPosition(0)
        }
    }
}
