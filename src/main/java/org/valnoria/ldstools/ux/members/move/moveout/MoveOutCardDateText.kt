/*
 * Renders a move-out card's date string as plain, unstyled text.
 */
package org.valnoria.ldstools.ux.members.move.moveout

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun MoveOutCardDateText(date: String) {
    Text(text = date)
}
