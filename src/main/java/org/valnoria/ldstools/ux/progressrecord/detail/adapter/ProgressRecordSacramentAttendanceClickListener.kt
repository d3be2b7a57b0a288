/*
 * Callback the sacrament adapter calls with the tapped attendance entry or button, passing null
 * when the row no longer matches.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.adapter

import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CovenantPathSacramentAttendance
import org.valnoria.ldstools.ux.progressrecord.detail.data.ProgressRecordButton

interface ProgressRecordSacramentAttendanceClickListener {
    fun onSacramentAttendanceClick(attendance: CovenantPathSacramentAttendance?)
    fun onButtonClicked(button: ProgressRecordButton?)
}
