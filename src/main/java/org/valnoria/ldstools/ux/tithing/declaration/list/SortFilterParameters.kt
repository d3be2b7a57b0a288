package org.valnoria.ldstools.ux.tithing.declaration.list

import kotlinx.coroutines.flow.Flow

/**
 * Holds a sort flow and a click handler, both untyped.
 */
internal data class SortFilterParameters(
    val sortFlow: Flow<*>,
    val onSortClicked: (Nothing) -> Unit,
)
