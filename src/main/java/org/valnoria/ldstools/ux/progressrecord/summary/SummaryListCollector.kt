/*
 * Pushes each emitted summary list to the fragment's adapter and toggles the empty-state text to
 * match, suspending until the flow ends.
 */
package org.valnoria.ldstools.ux.progressrecord.summary

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/** Collector for summary list items. */
internal suspend fun Flow<List<ProgressRecordSummaryViewModel.SummaryListItem>>.collectSummaryList(fragment: ProgressRecordSummaryFragment) =
    collect { list ->
        fragment.adapter.submitList(list)
        with(fragment.binding) {
            // Set again on every emission, so the text hides once a non-empty list arrives.
            emptyTextView.isVisible = list.isEmpty()
        }
    }
