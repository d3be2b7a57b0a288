/*
 * Pairs a week's date with editable and attended flags and maps them to a check-circle display
 * state.
 */
package org.valnoria.ldstools.database.member.classquorumattendance

import java.time.LocalDate

import org.valnoria.ldstools.core.data.CheckCircleStatus

data class DisplayClassQuorumAttendance(
    val date: LocalDate,
    val editable: Boolean,
    val attended: Boolean
) {
    /**
     * attended picks done or not done, and editable picks the enabled or disabled form, so
     * attended with editable false gives DONE_DISABLED.
     */
    val status: CheckCircleStatus
        get() = if (attended && editable) {
            CheckCircleStatus.DONE
        } else if (attended) {
            CheckCircleStatus.DONE_DISABLED
        } else if (editable) {
            CheckCircleStatus.NOT_DONE
        } else {
            CheckCircleStatus.NOT_DONE_DISABLED
        }
}
