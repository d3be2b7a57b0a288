package org.valnoria.ldstools.ux.tithing.declaration.list

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType

/**
 * Table view state. Chip counts map each stat type to an optional count, where null means unknown.
 * A null bottom sheet value means no sheet is shown.
 */
data class DeclarationTableSummaryUiState(
    val tableEntriesFlow: StateFlow<ImmutableList<DeclarationTableEntry>>,
    val filterChipsFlow: StateFlow<ImmutableMap<TithingDeclarationStatType, Int?>>,
    val bottomSheetFlow: StateFlow<PersonSummaryFilterUiModel?>,
)
