/*
 * Holds one date's attendance entry and derives a display status from whether it was attended and
 * whether it can be edited.
 */
package org.valnoria.ldstools.ux.classquorumattendance

import java.time.LocalDate

import org.valnoria.ldstools.core.data.classquorumattendance.Status

data class Attendance(
    val date: LocalDate,
    val editable: Boolean,
    val attended: Boolean,
) {
    /**
     * Attendance decides DONE versus NOT_DONE, and editable picks the plain or disabled form; e.g.
     * attended=true, editable=false gives DONE_DISABLED.
     */
    val status: Status = when {
        attended && editable -> Status.DONE
        attended -> Status.DONE_DISABLED
        editable -> Status.NOT_DONE
        else -> Status.NOT_DONE_DISABLED
    }
}
