/*
 * Holds one person's directory contact details and a privacy level for each of them, and works out
 * a single summary level to show. getSummaryTypeText calls getSummaryType, which gathers the
 * non-null levels through getPrivacyLevels and tests them with levelsAllSame and
 * containsLowerLevel. A null result becomes the multiple-values text. copy and sameAs let an
 * edited item be checked against its starting state, and sameAs logs the first field that differs
 * through Timber.
 */
package org.valnoria.ldstools.webservice.directory.directoryprofile

import android.content.Context

import java.io.Serializable

import org.valnoria.ldstools.R

import timber.log.Timber

class DtoEditProfileItem : Serializable {
    /**
     * This defaults to 0 rather than null, so a fresh item and an item with a null id never match
     * in sameAs.
     */
    var individualId: Long? = 0
    var phone: String? = null
    var email: String? = null
    var phoneLevel: PrivacySetting? = null
    var emailLevel: PrivacySetting? = null
    var addressLevel: PrivacySetting? = null
    /**
     * This level starts as PRIVATE, while the other levels start as null.
     */
    var birthDateLevel: PrivacySetting? = PrivacySetting.PRIVATE
    var mapLevel: PrivacySetting? = null
    var imageLevel: PrivacySetting? = null
    var photoUrl: String? = null
    var imageId: String? = null
    var masterLevel: PrivacySetting? = null
    var photoApproved: Boolean? = false
    var hasPersonalInfoEditPriv: Boolean? = false
    var hasPersonalPhotoEditPriv: Boolean? = false

    /**
     * Returns a string resource id, not text: the textResId of the summary level, or
     * R.string.multiple_values when the levels are mixed.
     */
    fun getSummaryTypeText(context: Context, masterLevel: PrivacySetting, showAll: Boolean): Int {
        val summaryLevel = getSummaryType(masterLevel, showAll)
        return summaryLevel?.textResId ?: R.string.multiple_values
    }

    // find most private status to display to user if we can
    private fun getSummaryType(selectedLevel: PrivacySetting, showAll: Boolean): PrivacySetting? {
        // Takes whichever is more private by ordinal, the chosen level or phoneLevel. phoneLevel
        // must be set, or the !! throws. For example, a selected level of WARD and a phone level
        // of STAKE give WARD.
        val masterPrivacySetting = if (selectedLevel.ordinal > phoneLevel!!.ordinal) selectedLevel else phoneLevel

        val levels = getPrivacyLevels(showAll)

        // Example with showAll false and WARD selected: image STAKE, phone STAKE and email WARD
        // are mixed, but none is above WARD, so WARD is returned. An email level of PRIVATE would
        // exceed WARD, and the result would be null.
        return if (levelsAllSame(levels) || containsLowerLevel(levels, selectedLevel)) {
            masterPrivacySetting
        } else null // mixed privacy settings
    }

    private fun getPrivacyLevels(showAll: Boolean): List<PrivacySetting> {
        // showAll adds the address and map levels to the image, phone and email levels.
        val levels = if (showAll) {
            listOf(imageLevel, phoneLevel, emailLevel, addressLevel, mapLevel)
        } else {
            listOf(imageLevel, phoneLevel, emailLevel)
        }

        // Unset levels are dropped here, so they never count as a difference.
        return levels.filterNotNull()
    }

    private fun levelsAllSame(list: List<PrivacySetting?>): Boolean {
        var allSame = true
        // An empty list counts as all the same.
        if (!list.isEmpty()) {
            val first = list[0]
            for (level in list) {
                if (first != level) {
                    allSame = false
                    break
                }
            }
        }
        return allSame
    }

    /**
     * Returns true when no entry has a higher ordinal, meaning more private, than the given level.
     * An empty list also returns true.
     */
    private fun containsLowerLevel(list: List<PrivacySetting>, level: PrivacySetting): Boolean {
        var allSame = true
        if (!list.isEmpty()) {
            for (listLevel in list) {
                if (listLevel.ordinal > level.ordinal) {
                    allSame = false
                    break
                }
            }
        }
        return allSame
    }

    /**
     * Copies the id, phone, email and every privacy level. photoUrl, imageId, photoApproved and
     * the edit privilege flags keep their defaults in the copy.
     */
    fun copy(): DtoEditProfileItem {
        val copy = DtoEditProfileItem()
        copy.individualId = individualId
        copy.phone = phone
        copy.email = email
        copy.phoneLevel = phoneLevel
        copy.emailLevel = emailLevel
        copy.addressLevel = addressLevel
        copy.birthDateLevel = birthDateLevel
        copy.mapLevel = mapLevel
        copy.imageLevel = imageLevel
        copy.masterLevel = masterLevel
        return copy
    }

    /**
     * Compares the id first, then phone, email and each privacy level. The && chain stops at the
     * first mismatch, so only that field is logged. Photo fields and privilege flags are not
     * compared.
     */
    fun sameAs(other: DtoEditProfileItem?): Boolean {
        if (other == null) {
            return false
        }

        if (other.individualId != individualId) {
            Timber.d("equals individualId ${other.individualId} != $individualId")
            return false
        }

        return areStringsEqual("phone", other.phone, phone) &&
                areStringsEqual("email", other.email, email) &&
                arePrivacyTypesEqual("phoneLevel", other.phoneLevel, phoneLevel) &&
                arePrivacyTypesEqual("emailLevel", other.emailLevel, emailLevel) &&
                arePrivacyTypesEqual("addressLevel", other.addressLevel, addressLevel) &&
                arePrivacyTypesEqual("birthDateLevel", other.birthDateLevel, birthDateLevel) &&
                arePrivacyTypesEqual("mapLevel", other.mapLevel, mapLevel) &&
                arePrivacyTypesEqual("imageLevel", other.imageLevel, imageLevel) &&
                arePrivacyTypesEqual("masterLevel", other.masterLevel, masterLevel)
    }

    private fun areStringsEqual(name: String, otherValue: String?, thisValue: String?): Boolean {
        // Null and blank count as equal, so null against "  " gives true. A blank value against a
        // non-blank one falls through to the log and returns false.
        if (otherValue.isNullOrBlank()) {
            if (thisValue.isNullOrBlank()) {
                return true
            }
        } else if (!thisValue.isNullOrBlank()) {
            return if (otherValue == thisValue) {
                true
            } else {
                Timber.d("areStringsEqual == false - $name: $otherValue != $thisValue")
                false
            }
        }

        Timber.d("areStringsEqual == false - $name: $otherValue != $thisValue")
        return false
    }

    private fun arePrivacyTypesEqual(name: String, otherObj: PrivacySetting?, thisObj: PrivacySetting?): Boolean {
        // Two nulls match, and a null against a set level fails. Otherwise the enum values must be
        // equal.
        return if (otherObj == null && thisObj == null) {
            true
        } else {
            if (otherObj == null || thisObj == null) {
                Timber.d("arePrivacyTypesEqual failed $name: $otherObj != $thisObj")
                false
            } else if (otherObj == thisObj) {
                true
            } else {
                Timber.d("arePrivacyTypesEqual failed $name: $otherObj != $thisObj")
                false
            }
        }
    }
}
