/*
 * Maps a downloaded ministering organization into rows for one ministering type. It then inserts
 * those rows into the district, companion, interview, assignment and unassigned tables.
 */
package org.valnoria.ldstools.model.repository.ministering

import java.time.OffsetDateTime

import org.valroro.membertools.shared.sync.dto.DtoMinisteringOrganization
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.database.member.MemberDatabase

internal suspend fun MinisteringLocalSource.processAndSaveOrganizationBlock(
    dtoMinisteringOrganization: DtoMinisteringOrganization?,
    type: MinisteringType,
    database: MemberDatabase,
) {
    // A null organization saves nothing.
    dtoMinisteringOrganization ?: return

    // A single timestamp is taken and handed to the mapper, so the whole block is mapped against
    // one time.
    val now = OffsetDateTime.now()
    val preparedData = dtoMinisteringOrganization.mapData(type, now)

    // Each table gets its own insert call, in this fixed order.
    database.ministeringDistrictDao().insertAll(preparedData.districts)
    database.ministeringCompanionDao().insertAll(preparedData.companions)
    database.ministeringInterviewDao().insertAll(preparedData.interviews)
    database.ministeringAssignmentDao().insertAll(preparedData.assignments)
    database.ministeringUnassignedDao().insertAll(preparedData.unassigned)
}
