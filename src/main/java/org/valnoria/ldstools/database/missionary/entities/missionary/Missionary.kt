/*
 * Holds one missionary's contact, mission and unit data, and turns it into display text and
 * position records. The two member functions read localized strings from a Context. The three
 * extension functions reuse getMissionName, so every position shows either the stored mission name
 * or a fallback chosen by missionary type. photoRef sits outside the constructor, so it is left
 * out of equals, hashCode, copy and toString.
 */
package org.valnoria.ldstools.database.missionary.entities.missionary

import android.content.Context
import org.valroro.membertools.shared.sync.data.MissionType
import org.valroro.membertools.shared.sync.data.Sex
import org.valnoria.ldstools.database.member.entities.position.MemberPosition
import org.valnoria.ldstools.database.member.entities.position.PositionEntity
import org.valnoria.ldstools.database.member.entities.position.UnitPosition
import org.valnoria.ldstools.database.missionary.entities.R

data class Missionary(
    val uuid: String,
    val sourceType: SourceType,
    val unitNumber: Long,
    val prosAreaId: Long?,

    val sex: Sex,
    val missionaryType: MissionType,

    /** The preferred name with no leading title.  The title is determined by the sex field */
    val preferredName: String,
    val sortName: String,

    val personalEmailAddress: String?,
    val personalPhoneNumber: String?,

    val areaEmailAddress: String?,
    val areaPhoneNumber: String?,
    val missionName: String?,
    val missionPhone: String?,
    val missionAddress: String?,
    val missionUnitNumber: Long?,

    val viewPhoto: Boolean,
) {
    /**
     * Mutable and untyped; a copy made with copy() starts with null here.
     */
    var photoRef: Any? = null

    fun getMissionaryNameWithTitle(context: Context): String {
        // A blank name yields an empty string rather than a bare title.
        if (preferredName.isBlank()) return ""

        // For example, MALE with "Smith" gives the elder string plus " Smith"; any other sex value
        // gets the name with no title.
        return when (sex) {
            Sex.MALE -> context.getString(R.string.elder) + " " + preferredName
            Sex.FEMALE -> context.getString(R.string.sister) + " " + preferredName
            else -> preferredName
        }
    }

    fun getMissionName(context: Context): String {
        val displayMissionName = missionName.orEmpty()
        // A whitespace-only name such as "  " counts as missing and falls through to the
        // type-based text.
        if (displayMissionName.isNotBlank()) return displayMissionName

        // Both service kinds share one label; every other type, including full-time, shows the
        // unknown-assignment text.
        return when (missionaryType) {
            MissionType.SERVICE,
            MissionType.SERVICE_YOUNG,
            -> context.getString(R.string.service_missionary)

            else -> context.getString(R.string.assignment_unknown)
        }
    }
}

/**
 * A null missionUnitNumber becomes 0 for the position's unitNumber. The uuid fills the individualUuid slot.
 */
fun Missionary.toPosition(context: Context) = PositionEntity(
    individualUuid = uuid,
    individualUnitNumber = unitNumber,
    unitNumber = missionUnitNumber ?: 0,
    type = context.getString(R.string.label_missionary),
    name = getMissionName(context),
)

/**
 * unitNumber takes missionUnitNumber, so a null value (stored as 0) sorts first.
 */
fun Missionary.toUnitPosition(context: Context) = UnitPosition(
    name = context.getString(R.string.label_missionary),
    unitNumber = missionUnitNumber ?: 0,
    unitName = getMissionName(context),
)

/**
 * Only the label and mission name are filled; the three remaining constructor arguments are passed
 * as null.
 */
fun Missionary.toMemberPosition(context: Context) = MemberPosition(
    name = context.getString(R.string.label_missionary),
    unitName = getMissionName(context),
    null,
    null,
    null,
)
