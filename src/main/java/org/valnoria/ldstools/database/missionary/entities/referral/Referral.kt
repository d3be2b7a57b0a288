/*
 * Holds one referral record: the person's names, status and assignment times, the mission's
 * contact details, the assigned unit's place, meeting times and contact, and a cache time.
 */
package org.valnoria.ldstools.database.missionary.entities.referral

import java.time.DayOfWeek
import java.time.LocalTime
import java.time.OffsetDateTime

/**
 * Every property is mutable and defaulted, and only uuid is non-null. Equality and copy cover all
 * of these constructor properties, including cacheTime.
 */
data class Referral(
    var uuid: String = "",
    var familyName: String? = null,
    var givenName: String? = null,
    var referralAssignedDate: OffsetDateTime? = null,

    var status: ReferralStatus? = null,
    var statusDate: OffsetDateTime? = null,
    var missionName: String? = null,
    var missionPhone: String? = null,
    var missionEmail: String? = null,
    var missionUnitNumber: Long? = null,

    var assignedUnitNumber: Long? = null,
    var assignedUnitName: String? = null,
    var assignedUnitAddress: String? = null,
    var assignedUnitLat: Double? = null,
    var assignedUnitLng: Double? = null,
    var assignedUnitMeetingDay: DayOfWeek? = null,
    var assignedUnitSacrament: LocalTime? = null,
    var assignedUnitFirstMeeting: LocalTime? = null,
    var assignedUnitContactName: String? = null,
    var assignedUnitContactPhone: String? = null,
    var assignedUnitContactPosition: String? = null,

    var cacheTime: OffsetDateTime? = null
) {

    /**
     * Trim drops the joining space when a part is missing, so givenName "Ana" with a null
     * familyName gives "Ana", and both null give "".
     */
    val fullName: String get() = "${givenName ?: ""} ${familyName ?: ""}".trim()

}
