/*
 * Menu entries that pair a string-resource title with typed content; the vector variant adds an
 * icon.
 */
package org.valnoria.ldstools.ui.widget

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector

sealed class SpeedDialMenuItem<T>(@StringRes val titleRes: Int, val content: T) {
    class VectorMenuItem<T>(val imageVector: ImageVector, @StringRes titleRes: Int, content: T) : SpeedDialMenuItem<T>(titleRes, content)
}
