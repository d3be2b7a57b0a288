/*
 * Turns a referral DTO into a Referral row plus missionary rows and referral-to-missionary links,
 * writing the referral first, then the missionaries, then the map rows. It opens no transaction
 * itself and is called from inside one, so all these writes commit together.
 */
package org.valnoria.ldstools.model.repository.missionary

import java.time.DayOfWeek
import java.time.LocalTime
import java.time.OffsetDateTime
import org.valroro.membertools.shared.sync.dto.DtoReferral
import org.valnoria.ldstools.core.common.ext.nullIfEmpty
import org.valnoria.ldstools.database.missionary.MissionaryDatabase
import org.valnoria.ldstools.database.missionary.entities.referral.Referral
import org.valnoria.ldstools.database.missionary.entities.referral.ReferralMap
import org.valnoria.ldstools.database.missionary.entities.referral.ReferralStatus

internal suspend fun saveReferralTransaction(
    database: MissionaryDatabase,
    referralUuid: String,
    dto: DtoReferral
) {
    // An unknown status name becomes null instead of failing; valueOf is case-sensitive, so the
    // text must match an enum constant exactly.
    val status = dto.status?.let {
        try {
            ReferralStatus.valueOf(it)
        } catch (e: Exception) {
            null
        }
    }
    // Dates and times go through the java.time ISO parsers, which throw on malformed text, unlike
    // status and meeting day, which fall back to null; the last field is stamped with the current
    // time.
    val referral = Referral(
        referralUuid,
        dto.familyName,
        dto.givenName,
        dto.referralAssignedDate?.let { OffsetDateTime.parse(it) },
        status,
        dto.statusDate?.let { OffsetDateTime.parse(it) },
        dto.mission?.name,
        dto.mission?.phone,
        dto.mission?.email,
        dto.mission?.unitNumber,
        dto.unitNumber,
        dto.unit?.name,
        dto.unit?.address?.formatted,
        dto.unit?.coordinates?.lat,
        dto.unit?.coordinates?.long,
        dto.unit?.meetingDay?.let { try { DayOfWeek.valueOf(it) } catch (e: Exception) { null } },
        dto.unit?.sacrament?.let { LocalTime.parse(it) },
        dto.unit?.firstMeeting?.let { LocalTime.parse(it) },
        dto.unit?.contact?.displayName,
        dto.unit?.contact?.phone,
        dto.unit?.contact?.position,
        OffsetDateTime.now()
    )
    database.referralDao().insert(referral)

    dto.companionship?.let { dtoCompanionship ->
        val missionaries = dtoCompanionship.mapToMissionaryReferral()

        val insertResults = database.missionaryDao().insertAllIgnore(missionaries)

        // Missionaries whose insert was ignored (negative row id) already exist, so update them instead
        insertResults.zip(missionaries)
            .filter { it.first < 0L }
            .map { it.second }
            .nullIfEmpty()
            ?.let { database.missionaryDao().updateAll(it) }

        // One map row is written for each missionary, whether it was newly inserted or updated
        // above.
        database.referralMapDao().insertAll(
            missionaries.map { missionary ->
                ReferralMap(
                    referralUuid = referralUuid,
                    missionaryUuid = missionary.uuid,
                    unitNumber = missionary.unitNumber
                )
            }
        )
    }
}
