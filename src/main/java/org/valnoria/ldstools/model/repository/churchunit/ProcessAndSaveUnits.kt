/*
 * Saves church units in one transaction: stake units' numbers go to deleteUnitsForParentUnits,
 * then every given unit is inserted.
 */
package org.valnoria.ldstools.model.repository.churchunit

import androidx.room.withTransaction
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

internal suspend fun processAndSaveUnits(memberDatabase: MemberDatabase, units: List<ChurchUnit>) {
    // A failure in either step rolls back both.
    memberDatabase.withTransaction {
        memberDatabase.churchUnitDao().deleteUnitsForParentUnits(
            units.mapNotNull { unit ->
                unit.takeIf { unit.isStakeUnit }?.unitNumber
            }
        )
        memberDatabase.churchUnitDao().insertAll(units)
    }
}
