package org.valnoria.ldstools.ux.progressrecord.summary

import kotlinx.coroutines.channels.ReceiveChannel

/** Process [ProgressRecordSummaryViewModel.Event]s sent from the view model. */
internal suspend fun ReceiveChannel<ProgressRecordSummaryViewModel.Event>.collectEvents(fragment: ProgressRecordSummaryFragment) {
    // The loop suspends per event and ends only when the channel is closed or the collecting
    // coroutine is cancelled.
    for (event in this) fragment.handleEvent(event)
}
