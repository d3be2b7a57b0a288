package org.valnoria.ldstools.model.repository.ministering

import java.time.OffsetDateTime
import org.valroro.membertools.shared.sync.dto.DtoMinisteringCompanionship
import org.valroro.membertools.shared.sync.dto.DtoMinisteringDistrict
import org.valroro.membertools.shared.sync.dto.DtoMinisteringOrganization
import org.valnoria.ldstools.core.data.ministering.MinisteringAssignmentType
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.database.member.entities.ministeringassignment.MinisteringAssignment
import org.valnoria.ldstools.database.member.entities.ministeringcompanion.MinisteringCompanion
import org.valnoria.ldstools.database.member.entities.ministeringdistrict.MinisteringDistrict
import org.valnoria.ldstools.database.member.entities.ministeringinterview.MinisteringInterview
import org.valnoria.ldstools.database.member.entities.ministeringunassigned.MinisteringUnassigned

internal fun DtoMinisteringOrganization.mapData(
    type: MinisteringType,
    syncTime: OffsetDateTime
): MinisteringData {
    // dtoInterviews is never filled here, so the returned MinisteringData always has an empty
    // interviews list.
    val dtoDistricts = mutableListOf<MinisteringDistrict>()
    val dtoCompanions = mutableListOf<MinisteringCompanion>()
    val dtoInterviews = mutableListOf<MinisteringInterview>()
    val dtoAssignments = mutableListOf<MinisteringAssignment>()
    val dtoUnassigned = mutableListOf<MinisteringUnassigned>()

    // A null districts list yields no districts, companions or assignments. Unassigned entries are
    // still mapped below.
    districts?.forEach { district ->
        val unitNumber = unitNumber ?: return@forEach
        // A district without a uuid is skipped whole, companionships included. Companion rows need
        // the district uuid even when mapToDistrict would also fail.
        val districtUuid = district.uuid ?: return@forEach

        // A district missing its name is dropped by mapToDistrict, yet its companionships below
        // are still recorded against its uuid.
        district.mapToDistrict(type, unitNumber, syncTime)?.also { dtoDistricts.add(it) }

        district.companionships?.forEach { companionship ->
            processCompanionship(
                companionship = companionship,
                companions = dtoCompanions,
                districtUuid = districtUuid,
                assignments = dtoAssignments,
                type = type,
            )
        }
    }

    // Unassigned households and sisters share one list and are told apart only by assignmentType.
    // A missing unit number drops every entry.
    dtoUnassigned.addAll(unassignedHouseholds?.mapNotNull { householdId ->
        MinisteringUnassigned(
            id = householdId, unitNumber = unitNumber ?: return@mapNotNull null,
            assignmentType = MinisteringAssignmentType.HOUSEHOLD,
            ministeringType = type,
            dataSyncTimestamp = syncTime,
        )
    } ?: emptyList())

    dtoUnassigned.addAll(unassignedSisters?.mapNotNull { memberId ->
        MinisteringUnassigned(
            id = memberId, unitNumber = unitNumber ?: return@mapNotNull null,
            assignmentType = MinisteringAssignmentType.INDIVIDUAL,
            ministeringType = type,
            dataSyncTimestamp = syncTime,
        )
    } ?: emptyList())

    return MinisteringData(
        districts = dtoDistricts,
        companions = dtoCompanions,
        interviews = dtoInterviews,
        assignments = dtoAssignments,
        unassigned = dtoUnassigned,
    )
}

/**
 * Appends companion and assignment rows for one companionship into the caller's lists. Nothing is
 * returned, and nothing is deduplicated.
 */
private fun processCompanionship(
    companionship: DtoMinisteringCompanionship,
    companions: MutableList<MinisteringCompanion>,
    districtUuid: String,
    assignments: MutableList<MinisteringAssignment>,
    type: MinisteringType,
) {
    // A companionship without a uuid adds nothing, since every row is keyed by it.
    val companionshipUuid = companionship.uuid ?: return
    companionship.companions?.forEach { companionId ->
        companions += MinisteringCompanion(
            companionshipUuid = companionshipUuid,
            memberUuid = companionId,
            districtUuid = districtUuid,
        )
    }

    // Households become HOUSEHOLD assignments and sisters become INDIVIDUAL ones. A null list adds
    // none.
    assignments += companionship.households?.map { householdId ->
        MinisteringAssignment(
            companionshipUuid = companionshipUuid,
            assignmentId = householdId,
            assignmentType = MinisteringAssignmentType.HOUSEHOLD,
            ministeringType = type,
        )
    } ?: emptyList()

    assignments += companionship.sisters?.map { memberId ->
        MinisteringAssignment(
            companionshipUuid = companionshipUuid,
            assignmentId = memberId,
            assignmentType = MinisteringAssignmentType.INDIVIDUAL,
            ministeringType = type,
        )
    } ?: emptyList()
}

/**
 * Returns null when uuid or name is missing. supervisorUuid may stay null.
 */
private fun DtoMinisteringDistrict.mapToDistrict(
    type: MinisteringType,
    unitNumber: Long,
    syncTime: OffsetDateTime,
): MinisteringDistrict? = MinisteringDistrict(
    uuid = uuid ?: return null,
    ministeringType = type,
    name = name ?: return null,
    supervisorUuid = supervisorUuid,
    unitNumber = unitNumber,
    dataSyncTimestamp = syncTime,
)
