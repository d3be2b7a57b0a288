/*
 * Replaces the stored referral cache with the contents of dtos. It wipes all referrals and the
 * missionaries matching SourceType.REFERRAL, then walks the DTOs. Each DTO with an id becomes a
 * Referral, and its companionship yields missionaries plus ReferralMap rows joining them to that
 * referral. The three collected lists are then inserted in bulk.
 */
package org.valnoria.ldstools.model.repository.missionary

import java.time.DayOfWeek
import java.time.OffsetDateTime
import org.valroro.membertools.shared.sync.dto.DtoReferral
import org.valnoria.ldstools.database.missionary.MissionaryDatabase
import org.valnoria.ldstools.database.missionary.entities.missionary.Missionary
import org.valnoria.ldstools.database.missionary.entities.missionary.SourceType
import org.valnoria.ldstools.database.missionary.entities.referral.Referral
import org.valnoria.ldstools.database.missionary.entities.referral.ReferralMap
import org.valnoria.ldstools.database.missionary.entities.referral.ReferralStatus
import org.valnoria.ldstools.util.toLocalTimeOrNull
import org.valnoria.ldstools.util.toOffsetDateTimeOrNull

internal suspend fun processAndSaveReferralsFromDtos(
    database: MissionaryDatabase,
    dtos: List<DtoReferral>,
    cacheTime: OffsetDateTime
) {
    // Because of this full delete, a referral left out of dtos disappears, and passing an empty
    // list clears every referral.
    database.referralDao().deleteAll()
    // Drops the missionary rows matching SourceType.REFERRAL and this unit list so the
    // missionaries gathered below replace them.
    database.missionaryDao().deleteBySourceTypeAndUnits(SourceType.REFERRAL, listOf(0L))

    val referrals = mutableListOf<Referral>()
    val missionariesList = mutableListOf<Missionary>()
    val maps = mutableListOf<ReferralMap>()

    dtos.forEach {
        // Without an id the DTO contributes nothing: no referral, no missionaries, no maps.
        val id = it.id ?: return@forEach

        val referral = Referral(
            uuid = id,
            familyName = it.familyName,
            givenName = it.givenName,
            referralAssignedDate = it.referralAssignedDate?.toOffsetDateTimeOrNull(),
            status = try {
                // A status string that names no ReferralStatus constant throws inside valueOf and
                // is turned into null instead of failing the sync.
                it.status?.let { status -> ReferralStatus.valueOf(status) }
            } catch (_: Exception) { null },
            statusDate = it.statusDate?.toOffsetDateTimeOrNull(),
            missionName = it.mission?.name,
            missionPhone = it.mission?.phone,
            missionEmail = it.mission?.email,
            missionUnitNumber = it.mission?.unitNumber,
            assignedUnitNumber = it.unitNumber,
            assignedUnitName = it.unit?.name,
            assignedUnitAddress = it.unit?.address?.formatted,
            assignedUnitLat = it.unit?.coordinates?.lat,
            assignedUnitLng = it.unit?.coordinates?.long,
            assignedUnitMeetingDay = try {
                // The match is case-sensitive, so "MONDAY" becomes DayOfWeek.MONDAY, while
                // "monday" or an abbreviation becomes null.
                it.unit?.meetingDay?.let { day -> DayOfWeek.valueOf(day) }
            } catch (_: Exception) { null },
            assignedUnitSacrament = it.unit?.sacrament?.toLocalTimeOrNull(),
            assignedUnitFirstMeeting = it.unit?.firstMeeting?.toLocalTimeOrNull(),
            assignedUnitContactName = it.unit?.contact?.displayName,
            assignedUnitContactPhone = it.unit?.contact?.phone,
            assignedUnitContactPosition = it.unit?.contact?.position,
            cacheTime = cacheTime
        )
        referrals.add(referral)

        // Companionship is optional; without it the referral is kept with no linked missionaries.
        it.companionship?.let { dtoCompanionship ->
            val missionaries = dtoCompanionship.mapToMissionaryReferral()
            missionariesList.addAll(missionaries)
            // Each missionary gets its own map row, with its unitNumber taken from the missionary
            // rather than from the referral's assigned unit.
            missionaries.forEach { missionary ->
                maps.add(ReferralMap(
                    referralUuid = id,
                    missionaryUuid = missionary.uuid,
                    unitNumber = missionary.unitNumber,
                ))
            }
        }
    }

    // Inserts run once after the loop, in this order: referrals, then missionaries, then the
    // joining map rows.
    database.referralDao().insertAll(referrals)
    database.missionaryDao().insertAll(missionariesList)
    database.referralMapDao().insertAll(maps)
}
