/*
 * Switches the collector to a paged directory stream combined with the sort preference, so each
 * new page set or sort change emits again.
 */
package org.valnoria.ldstools.ux.directory.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.prefs.DirectorySort

class DirectoryPagingTransform(
    private val useCase: GetDirectoryListUiStateUseCase,
    private val directorySortFlow: Flow<DirectorySort>,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Pair<String?, Boolean>) {
        val (it, _) = value
        // The current month is read once per call, and a null month falls back to 1.
        collector.emitAll(
            useCase.directoryRepository.findPagingDirectory(it, PartialDate.now().month ?: 1)
                .combine(directorySortFlow, DirectoryFlowTransform(value.second))
        )
    }
}
