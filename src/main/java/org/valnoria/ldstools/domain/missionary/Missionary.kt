/*
 * Defines a missionary record with display and contact helpers: a gendered title for the directory
 * name, field-by-field equality, and checks for which contact details are present.
 */
package org.valnoria.ldstools.domain.missionary

import android.content.Context
import org.apache.commons.lang3.StringUtils
import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.types.Gender

class Missionary : MissionaryBaseRecord() {

    /**
     * Prefixes the directory name with the localized elder string for male or sister string for
     * female. Other genders get the bare name, and a null name gives an empty result.
     */
    fun getMissionaryNameWithTitle(context: Context): String {
        if (directoryName == null) {
            return ""
        }

        return when (gender) {
            Gender.MALE -> context.getString(R.string.elder) + " " + directoryName
            Gender.FEMALE -> context.getString(R.string.sister) + " " + directoryName
            else -> directoryName ?: ""
        }
    }

    override fun equals(other: Any?): Boolean {
        // Any MissionaryBaseRecord can compare equal, not only a Missionary, as long as all
        // sixteen fields listed below match.
        if (other !is MissionaryBaseRecord) {
            return false
        }

        return other.id == id
                && other.individualId == individualId
                && other.stakeUnitId == stakeUnitId
                && other.unitId == unitId
                && other.prosAreaId == prosAreaId
                && other.gender == gender
                && other.missionaryType == missionaryType
                && other.directoryName == directoryName
                && other.emailAddress == emailAddress
                && other.missionName == missionName
                && other.missionPhone == missionPhone
                && other.missionAddress == missionAddress
                && other.missionUnitNumber == missionUnitNumber
                && other.imageLastUpdate == imageLastUpdate
                && other.imageWidth == imageWidth
                && other.imageHeight == imageHeight
    }

    /**
     * True when at least one of phone, address or email is present. StringUtils.isNotEmpty treats
     * null and zero-length text as absent but counts whitespace-only text as present.
     */
    fun hasContactInfo(): Boolean {
        return hasMissionPhone() || hasMissionAddress() || hasEmailAddress()
    }

    fun hasMissionPhone(): Boolean {
        return StringUtils.isNotEmpty(missionPhone)
    }

    fun hasMissionAddress(): Boolean {
        return StringUtils.isNotEmpty(missionAddress)
    }

    fun hasEmailAddress(): Boolean {
        return StringUtils.isNotEmpty(emailAddress)
    }
}
