/*
 * Shows the baptism date through the caller's formatter, or a "not set" string resource when there
 * is no date.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import java.time.LocalDate

import org.valnoria.ldstools.R

@Composable
internal fun PersonDetailsBaptismDate(
    baptismDate: LocalDate?,
    getAppointmentDate: (LocalDate?) -> String,
) {
    // The formatter accepts null, but it is only called here with a non-null date.
    if (baptismDate != null) {
        Text(
            text = getAppointmentDate(baptismDate)
        )
    } else {
        Text(text = stringResource(R.string.date_not_set))
    }
}
