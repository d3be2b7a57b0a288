/*
 * Holds one missionary's identity, contact and mission details. Every field has a default, so an
 * instance can be built empty. The class also formats a display name with a title.
 */
package org.valnoria.ldstools.model.db.missionary.missionary

import android.content.Context
import androidx.room.Ignore
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.Sex
import org.valnoria.ldstools.model.data.missionary.MissionaryType
import org.valnoria.ldstools.model.data.missionary.SourceType

data class Missionary(
    var uuid: String = "",
    var sourceType: SourceType = SourceType.UNKNOWN,
    var unitNumber: Long = 0L,
    var prosAreaId: Long? = null,
    var sex: Sex = Sex.UNKNOWN,
    var missionaryType: MissionaryType = MissionaryType.UNKNOWN,
    var preferredName: String = "",
    var sortName: String = "",

    var personalEmailAddress: String? = null,
    var personalPhoneNumber: String? = null,
    var areaEmailAddress: String? = null,
    var areaPhoneNumber: String? = null,

    var missionName: String? = null,
    var missionPhone: String? = null,
    var missionAddress: String? = null,
    var missionUnitNumber: Long? = null,
) {
    // not stored in the database
    @Ignore var photoUrl: String? = null

    /**
     * The title comes from sex. A MALE missionary with preferredName "Smith" yields the elder
     * string followed by " Smith". A blank name gives an empty string whatever the sex, and
     * UNKNOWN sex returns the bare name.
     */
    fun getMissionaryNameWithTitle(context: Context): String = when {
        preferredName.isBlank() -> ""
        sex == Sex.MALE -> "${context.getString(R.string.elder)} $preferredName"
        sex == Sex.FEMALE -> "${context.getString(R.string.sister)} $preferredName"
        else -> preferredName
    }
}
