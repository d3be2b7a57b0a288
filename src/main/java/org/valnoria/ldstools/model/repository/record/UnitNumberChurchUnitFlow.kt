/*
 * Looks up a church unit by its unit number through the DAO, as a Flow of nullable units that the
 * caller collects.
 */
package org.valnoria.ldstools.model.repository.record

import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

class UnitNumberChurchUnitFlow constructor(
    private val database: MemberDatabase,
) {
    suspend operator fun invoke(
        unitNumber: Long,
    ): Flow<ChurchUnit?> =
        database.churchUnitDao().findByUnitNumberFlow(unitNumber)
}
