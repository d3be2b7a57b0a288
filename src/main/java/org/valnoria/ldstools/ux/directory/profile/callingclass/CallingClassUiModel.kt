/*
 * Holds the list rows: a calling whose details text is resolved during composition, or a group of
 * class names.
 */
package org.valnoria.ldstools.ux.directory.profile.callingclass

import androidx.compose.runtime.Composable

sealed interface CallingClassUiModel {

    data class Calling(
        val name: String,
        val details: @Composable () -> String,
    ) : CallingClassUiModel

    data class Classes(
        val classes: List<String>,
    ) : CallingClassUiModel
}
