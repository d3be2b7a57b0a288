/*
 * Maps each ordinance type to the snackbar text resource. The when has no else branch, so any new
 * RecordOrdinanceType must be given a message here before it compiles.
 */
package org.valnoria.ldstools.ux.record.ordinances.candidate

import androidx.annotation.StringRes
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.record.ordinance.RecordOrdinanceType

@StringRes
fun getSubmittedSnackbar(ordinance: RecordOrdinanceType) =
    when (ordinance) {
        RecordOrdinanceType.BAPTISM_CONFIRMATION,
        RecordOrdinanceType.RECORD_MELCHIZEDEK,
        RecordOrdinanceType.RECORD_AARONIC,
            -> R.string.recorded

        RecordOrdinanceType.SUBMIT_MELCHIZEDEK,
            -> R.string.submitted
    }
