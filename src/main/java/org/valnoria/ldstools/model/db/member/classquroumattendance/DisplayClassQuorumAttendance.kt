/*
 * Pairs a week's date with its editable and attended flags, and maps the two flags to one of four
 * check-circle states for display.
 */
package org.valnoria.ldstools.model.db.member.classquroumattendance

import java.time.LocalDate

import org.valnoria.ldstools.ui.widgets.CheckCircleView

data class DisplayClassQuorumAttendance(
    val date: LocalDate,
    val editable: Boolean,
    val attended: Boolean,
) {
    val status: CheckCircleView.Status
        get() =
            when {
                // Attended is checked first, so attended=true with editable=false gives
                // DONE_DISABLED.
                attended && editable -> CheckCircleView.Status.DONE
                attended -> CheckCircleView.Status.DONE_DISABLED
                editable -> CheckCircleView.Status.NOT_DONE
                else -> CheckCircleView.Status.NOT_DONE_DISABLED
            }
}
