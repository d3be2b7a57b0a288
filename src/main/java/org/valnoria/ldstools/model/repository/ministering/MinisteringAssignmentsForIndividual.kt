/*
 * Assembles one MinisteringAssignmentData per given companionship UUID for an individual, each
 * holding that person's preferred name, their companions and the combined household and individual
 * assignments.
 */
package org.valnoria.ldstools.model.repository.ministering

import org.valnoria.ldstools.database.member.MemberDatabase

internal suspend fun MemberDatabase.ministeringAssignmentsForIndividual(
    unitNumber: Long
    , individualUuid: String
    , ministeringLocalSource: MinisteringLocalSource
    , companionshipUuids: List<String>
): List<MinisteringAssignmentData> {
    // The name depends only on the individual, so it is fetched once before the loop and shared by
    // every entry.
    val preferredName = individualDao().findPreferredName(unitNumber = unitNumber, individualUuid = individualUuid)
    // Gives one entry per UUID in input order; empty input gives an empty list and duplicates
    // repeat entries. Assignments join the local source's household info with the DAO's assigned
    // individuals, households first.
    return companionshipUuids.map { companionshipUuid ->
        MinisteringAssignmentData(
            companionshipUuid = companionshipUuid,
            name = preferredName,
            companions = ministeringCompanionDao().findMemberCompanionsForCompanionshipExcludeIndividual(
                companionshipUuid = companionshipUuid,
                individualUuid = individualUuid,
            ),
            assignments = ministeringLocalSource.getAssignedHouseholdInfoForCompanionship(
                this,
                companionshipUuid
            ) + ministeringAssignmentDao().findAssignedIndividualsByCompanionshipUuid(
                companionshipUuid
            ),
        )
    }
}
