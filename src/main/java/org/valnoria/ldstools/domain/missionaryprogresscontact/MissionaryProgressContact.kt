/*
 * Contact record that converts raw stored values into typed fields and builds a localized baptism
 * line; the gender and status setters take the stored forms, while getBaptismStatus reads the date
 * fields.
 */
package org.valnoria.ldstools.domain.missionaryprogresscontact

import android.content.res.Resources
import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.missionaryprogress.MissionaryProgressContactStatus
import org.valnoria.ldstools.domain.types.Gender
import org.valnoria.ldstools.util.DateUtil

class MissionaryProgressContact : MissionaryProgressContactBaseRecord() {

    private val M: String = "M"
    private val F: String = "F"

    fun setGender(genderStr: String?) {
        // Only an exact "M" or "F" matches; null, lowercase or any other string becomes
        // Gender.UNKNOWN.
        when (genderStr) {
            M -> gender = Gender.MALE
            F -> gender = Gender.FEMALE
            else -> gender = Gender.UNKNOWN
        }
    }

    fun setStatus(status: Int) {
        this.status = MissionaryProgressContactStatus.findById(status)
    }

    fun getBaptismStatus(resources: Resources, dateUtil: DateUtil): String? {
        // A recorded baptismDate takes precedence over baptismGoal; with neither set, the result
        // is null.
        return when {
            baptismDate != null -> resources.getString(R.string.baptized, dateUtil.formatDayEventDate(baptismDate, false))
            baptismGoal != null -> resources.getString(R.string.baptism_goal, dateUtil.formatDayEventDate(baptismGoal, false))
            else -> null
        }
    }

}
