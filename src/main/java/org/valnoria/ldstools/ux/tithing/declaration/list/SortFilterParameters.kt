package org.valnoria.ldstools.ux.tithing.declaration.list

import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationSort

/**
 * Holds the sort flow and the handler of a chosen sort.
 */
data class SortFilterParameters(
    val sortFlow: Flow<TithingDeclarationSort>,
    val onSortClicked: (TithingDeclarationSort) -> Unit,
)
