/*
 * Turns one stats list into table rows and emits them again each time the selected status changes.
 * The selected status flow never completes, so this runs until a newer stats list cancels it.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.database.finance.tithingdeclaration.DeclarationStats

internal suspend inline fun FlowCollector<List<DeclarationTableEntry>>.emitTableEntries(
    stats: List<DeclarationStats>,
    selectedStatusFlow: MutableStateFlow<TithingDeclarationSummaryType>,
) {
    emitAll(selectedStatusFlow.mapLatest { tableEntriesFor(stats, it) })
}
