/*
 * Holds two suspend loaders, which must be called from a coroutine.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination

data class RecordOrdinationLoaderUiState(
    val loadData: suspend () -> Unit,
    val loadPriesthoodOffice: suspend () -> Unit,
)
