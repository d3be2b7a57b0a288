/*
 * Shows how many sacrament meetings were missed, as localized plural text.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import org.valnoria.ldstools.R

@Composable
internal fun SacramentMeetingsMissedText(
    missedSacramentMeetings: Int,
) {
    // The count is passed twice: first to choose the plural form, then as the format argument that
    // fills in the number.
    Text(
        text = LocalContext.current.resources.getQuantityString(R.plurals.missed_sacraments, missedSacramentMeetings, missedSacramentMeetings),
    )
}
