/*
 * Writes a FullHouseholdData: the household row first, then each child table built by flattening
 * the per-individual lists. Individuals go in before marriages, ordinances, class rolls, positions
 * and permissions. The function opens no transaction itself; insertHouseholdData wraps it in one.
 * Phones and emails are not written here.
 */
package org.valnoria.ldstools.model.repository.household

import org.valnoria.ldstools.database.member.MemberDatabase

internal suspend fun insertHouseholdDataBlock(database: MemberDatabase, data: FullHouseholdData) {
    val hholdDao = database.householdDao()
    hholdDao.insert(data.household)

    val indivDao = database.individualDao()
    data.individuals
        .map { it.individual }
        .let { indivDao.insertAll(it) }

    val marriageDao = database.marriageDao()
    // mapNotNull is used because each individual carries at most one marriage, and individuals
    // without one add nothing.
    data.individuals
        .mapNotNull { it.marriage }
        .let { marriageDao.insertAll(it) }

    val ordinanceDao = database.ordinanceDao()
    data.individuals
        .flatMap { it.ordinances }
        .let { ordinanceDao.insertAll(it) }

    val classRollDao = database.classRollDao()
    data.individuals
        .flatMap { it.classes }
        .let { classRollDao.insertAll(it) }

    val positionDao = database.positionDao()
    data.individuals
        .flatMap { it.positions }
        .let { positionDao.insertAll(it) }

    val indivPermissionsDao = database.individualPermissionDao()
    data.individuals
        .flatMap { it.individualPermissions }
        .let { indivPermissionsDao.insertAll(it) }
}
