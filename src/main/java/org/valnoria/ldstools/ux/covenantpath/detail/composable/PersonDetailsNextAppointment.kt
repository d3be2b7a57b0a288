/*
 * Shows the next appointment date the same way as the baptism date: the caller's formatter handles
 * a present date, and a "not set" resource covers null.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import java.time.LocalDate

import org.valnoria.ldstools.R

@Composable
internal fun PersonDetailsNextAppointment(
    nextAppointment: LocalDate?,
    getAppointmentDate: (LocalDate?) -> String,
) {
    if (nextAppointment != null) {
        Text(
            text = getAppointmentDate(nextAppointment)
        )
    } else {
        Text(text = stringResource(R.string.date_not_set))
    }
}
