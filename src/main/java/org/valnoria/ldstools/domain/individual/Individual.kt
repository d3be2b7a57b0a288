/*
 * Adds display helpers and image bookkeeping on top of the fields inherited from
 * IndividualBaseRecord, and each method reads or writes only this record's own fields.
 */
package org.valnoria.ldstools.domain.individual

import android.content.res.Resources
import org.apache.commons.lang3.StringUtils
import org.joda.time.DateTime
import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.types.Gender
import org.valnoria.ldstools.domain.types.ImageStatus

class Individual : IndividualBaseRecord() {
    fun getGenderString(resources: Resources): String =
        when (gender) {
            Gender.MALE -> resources.getString(R.string.male)
            Gender.FEMALE -> resources.getString(R.string.female)
            else -> ""
        }

    fun refreshImageLastUpdate() {
        imageLastUpdate = DateTime.now()
    }

    /**
     * Empties the image fields, but imageLastUpdate still becomes the current instant because
     * Joda's no-argument DateTime constructor reads the clock.
     */
    fun resetImage() {
        imageId = ""
        imageSubmittedDateId = 0
        imageLastUpdate = DateTime()
        imageStatus = ImageStatus.NO_IMAGE
    }

    /**
     * Joins location and language with a comma and skips null or empty parts: "Lima" and "Spanish"
     * give "Lima, Spanish", only "Spanish" gives "Spanish", and neither gives "".
     */
    fun getMissionAndLanguage(): String {
        var missionInfo = ""
        if (StringUtils.isNotEmpty(missionLocation)) {
            missionInfo = missionLocation ?: ""
        }
        if (StringUtils.isNotEmpty(missionLanguage)) {
            if (StringUtils.isNotEmpty(missionInfo)) {
                missionInfo += ", "
            }
            missionInfo += missionLanguage
        }
        return missionInfo
    }

    /**
     * The number is added only when positive, in parentheses after a name: "Oak Ward" with 4021
     * gives "Oak Ward (4021)", no name gives "4021", and 0 leaves just the name.
     */
    fun getPriorUnitInfo(): String {
        var priorUnitInfo = ""
        if (StringUtils.isNotEmpty(priorUnitName)) {
            priorUnitInfo = priorUnitName ?: ""
        }
        if (priorUnitNumber > 0) {
            if (StringUtils.isNotEmpty(priorUnitInfo)) {
                priorUnitInfo += " ($priorUnitNumber)"
            } else {
                priorUnitInfo += priorUnitNumber
            }
        }
        return priorUnitInfo
    }

    fun hasMrn() = !mrn.isNullOrBlank()

    fun isLdsMember() = isLdsMember(ldsIndividualId)

    companion object {
        @JvmStatic
        fun isLdsMember(ldsIndividualId: Long): Boolean = ldsIndividualId > 0
    }
}
