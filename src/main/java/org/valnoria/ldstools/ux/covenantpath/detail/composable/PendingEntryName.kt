/*
 * Shows only a summary's name as a plain Text, with the theme's default text styling.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.valnoria.ldstools.database.member.entities.covenantpath.record.CovenantPathSummary

@Composable
internal fun PendingEntryName(summary: CovenantPathSummary) {
    Text(text = summary.name)
}
