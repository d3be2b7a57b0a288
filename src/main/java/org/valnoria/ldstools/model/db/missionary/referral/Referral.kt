/*
 * Holds one cached referral as a Room row in the referrals table, with names, status, dates and
 * mission contact details; every field but uuid may be null.
 */
package org.valnoria.ldstools.model.db.missionary.referral

import androidx.compose.runtime.Stable
import androidx.room.Entity
import java.time.OffsetDateTime
import org.valnoria.ldstools.database.missionary.entities.referral.ReferralStatus

/**
 * uuid is the only key, so a REPLACE insert of a referral with an existing uuid overwrites that
 * row.
 */
@Entity(
    tableName = "referrals",
    primaryKeys = ["uuid"],
)
@Stable
data class Referral(

    var uuid: String = "",
    var familyName: String? = null,
    var givenName: String? = null,
    var referralAssignedDate: OffsetDateTime? = null,
    var status: ReferralStatus? = null,
    var statusDate: OffsetDateTime? = null,
    var unitNumber: Long? = null,
    var missionName: String? = null,
    var missionPhone: String? = null,
    var missionEmail: String? = null,
    var missionUnitNumber: Long? = null,
    var cacheTime: OffsetDateTime? = null,

    ) {
    /**
     * Null parts become empty and trim drops the leftover space, so a given name with a null
     * familyName yields just the given name, and both null yield an empty string.
     */
    fun getFullName() = "${givenName ?: ""} ${familyName ?: ""}".trim()
}
