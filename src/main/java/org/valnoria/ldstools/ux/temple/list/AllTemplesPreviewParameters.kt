/*
 * Bundles the all-temples and nearest-temples UI states into one preview argument.
 */
package org.valnoria.ldstools.ux.temple.list

import org.valnoria.ldstools.ux.temple.nearest.NearestTemplesUiState

data class AllTemplesPreviewParameters(
    val allTemplesUiState: AllTemplesUiState,
    val nearestTemplesUiState: NearestTemplesUiState,
)
