/*
 * Assembles a household and, for each of its individuals, their marriage, ordinances, classes,
 * positions and permissions into one FullHouseholdData. Every query is keyed by UUID plus unit
 * number.
 */
package org.valnoria.ldstools.model.repository.household

import org.valnoria.ldstools.database.member.MemberDatabase

internal suspend fun getFullHouseholdData(
    database: MemberDatabase,
    householdUuid: String,
    unitNumber: Long,
): FullHouseholdData? {
    val household = database.householdDao().findByUuidAndUnitNumber(householdUuid, unitNumber) ?: return null
    // A null result here is treated as an empty list by orEmpty below.
    val individuals = database.individualDao().findAllByHouseholdUuidAndUnitNumber(householdUuid, unitNumber)
    // ifEmpty returns null from the whole function, so a household with no individuals yields no
    // data. Each individual costs five further DAO queries.
    return FullHouseholdData(
        household = household,
        individuals = individuals.orEmpty().map { individual ->
            FullIndividualData(
                individual = individual,
                marriage = database.marriageDao().findForIndividual(individual.uuid, individual.unitNumber),
                ordinances = database.ordinanceDao().findForIndividual(individual.uuid, individual.unitNumber),
                classes = database.classRollDao().findForIndividual(individual.uuid, individual.unitNumber),
                positions = database.positionDao().findForIndividual(individual.uuid, individual.unitNumber),
                individualPermissions = database.individualPermissionDao()
                    .findForIndividual(individual.uuid, individual.unitNumber),
            )
        }.ifEmpty { return null }
    )
}
