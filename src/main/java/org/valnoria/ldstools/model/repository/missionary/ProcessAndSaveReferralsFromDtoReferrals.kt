/*
 * Rebuilds the cached referral data from a list of DTOs. It first clears the stored referrals and
 * the missionaries matching SourceType.REFERRAL. It then turns each DTO that has an id into a
 * Referral, and collects that DTO's companionship missionaries along with one ReferralMap linking
 * each missionary to the referral. Finally it bulk-inserts the three lists, all stamped with the
 * same cacheTime.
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

internal suspend fun processAndSaveReferralsFromDtoReferrals(
    database: MissionaryDatabase,
    dtoReferrals: List<DtoReferral>,
    cacheTime: OffsetDateTime
) {
    // Deleting everything first means referrals missing from dtoReferrals do not survive, and an
    // empty list leaves no referrals stored.
    database.referralDao().deleteAll()
    // Removes the missionary rows matching SourceType.REFERRAL and the unit list given here, ahead
    // of the fresh missionary inserts at the end.
    database.missionaryDao().deleteBySourceTypeAndUnits(SourceType.REFERRAL, listOf(0))

    val referrals = mutableListOf<Referral>()
    val missionariesList = mutableListOf<Missionary>()
    val maps = mutableListOf<ReferralMap>()

    dtoReferrals.forEach {
        // A DTO without an id is skipped entirely, including its companionship, because the id
        // serves as both the referral uuid and the map key.
        val id = it.id ?: return@forEach

        val referral = Referral(
            uuid = id,
            familyName = it.familyName,
            givenName = it.givenName,
            referralAssignedDate = it.referralAssignedDate?.toOffsetDateTimeOrNull(),
            status = try {
                // An unknown status string makes valueOf throw; the exception is caught and stored
                // as null, so one bad value does not abort the whole batch.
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
                // valueOf needs the exact constant name, so "SUNDAY" maps to a day while "Sunday"
                // ends up null.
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

        // A referral with no companionship is still saved, just without missionaries or map rows.
        it.companionship?.let { dtoCompanionship ->
            val missionaries = dtoCompanionship.mapToMissionaryReferral()
            missionariesList.addAll(missionaries)
            // Adds one map row per missionary, so a companionship of two yields two rows sharing
            // this referral id, each carrying the missionary's own unitNumber.
            missionaries.forEach { missionary ->
                maps.add(ReferralMap(
                    referralUuid = id,
                    missionaryUuid = missionary.uuid,
                    unitNumber = missionary.unitNumber,
                ))
            }
        }
    }

    // The writes happen only after the whole list is built: referrals first, then missionaries,
    // then the maps that refer to both by uuid.
    database.referralDao().insertAll(referrals)
    database.missionaryDao().insertAll(missionariesList)
    database.referralMapDao().insertAll(maps)
}
