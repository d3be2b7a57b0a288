/*
 * Maps a list of organization DTOs into database entities and stores them in three batches. Each
 * DTO goes to the repository's mapOrganizationDto along with its list index. The mapper reports
 * its results through three callbacks, which fill local lists. Only after every DTO has been
 * mapped are the organizations inserted, then the types, then the positions.
 */
package org.valnoria.ldstools.model.repository.organization

import org.valroro.membertools.shared.sync.dto.DtoOrganization
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.organization.Organization
import org.valnoria.ldstools.database.member.entities.organization.OrganizationPosition
import org.valnoria.ldstools.database.member.entities.organization.OrganizationType

internal suspend fun processAndSaveOrganizations(
    dtos: List<DtoOrganization>,
    database: MemberDatabase,
    organizationRepository: OrganizationRepository
) {
    // These accumulators are filled by the mapper's callbacks, and one DTO can add several types
    // and positions.
    val orgs = mutableListOf<Organization>()
    val orgTypes = mutableListOf<OrganizationType>()
    val orgPositions = mutableListOf<OrganizationPosition>()

    // Each DTO's position in the list becomes its sequence
    dtos.forEachIndexed { index, dto ->
        organizationRepository.apply {
            mapOrganizationDto(
                dto,
                index.toLong(),
                { org -> orgs.add(org) },
                { dbOrgTypes -> orgTypes.addAll(dbOrgTypes) },
                { dbOrgPositions -> orgPositions.addAll(dbOrgPositions) },
            )
        }
    }
    database.organizationDao().insertAll(orgs)
    database.organizationDao().insertAllOrgTypes(orgTypes)
    database.organizationDao().insertAllOrgPositions(orgPositions)
}
