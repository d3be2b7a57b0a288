/*
 * Collects the selected status for one fixed stats list and emits the rows for each status. It
 * starts with the current status, because the source is a StateFlow.
 */
package org.valnoria.ldstools.ux.tithing.declaration.multiunit

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest

import org.valnoria.ldstools.database.finance.tithingdeclaration.DeclarationStats
import org.valnoria.ldstools.ux.tithing.declaration.list.DeclarationTableEntry
import org.valnoria.ldstools.ux.tithing.declaration.list.TithingDeclarationSummaryType

// Maps the stats to table entries each time the selected status changes
class SelectedStatusMapLatest(
    private val selectedStatusFlow: MutableStateFlow<TithingDeclarationSummaryType>,
) {
    suspend operator fun FlowCollector<List<DeclarationTableEntry>>.invoke(stats: List<DeclarationStats>) {
        // mapLatest drops an unfinished mapping when the status changes again.
        val latest = selectedStatusFlow.mapLatest { type ->
            TableEntriesMapper(stats).map(type)
        }
        // This never returns on its own, because a StateFlow never completes; the caller must
        // cancel it, as transformLatest does when new stats arrive.
        emitAll(latest)
    }

}
