/*
 * Wraps a date string in a composable lambda that shows it as plain Material text.
 */
package org.valnoria.ldstools.ux.members.move.movein

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal fun MoveInCardDate(date: String): @Composable () -> Unit = {
    Text(
        date
    )
}
