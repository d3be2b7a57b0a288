/*
 * Exposes the new members of a church unit as a flow. Stake units are queried by parent unit
 * number and other units by their own number. Before each list reaches collectors, the
 * callingsList of every entry is filled from positionDao using its individualUuid, so the entries
 * are mutated in place.
 */
package org.valnoria.ldstools.model.repository.report

import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import org.valnoria.ldstools.model.db.member.MemberDatabaseWrapper
import org.valnoria.ldstools.model.db.member.churchunit.ChurchUnit
import org.valnoria.ldstools.model.db.member.newmember.NewMemberIndividual

@Reusable
class NewMemberRepository @Inject constructor(private val memberDatabaseWrapper: MemberDatabaseWrapper) {

    fun findNewMembersByUnitNumberFlow(unit: ChurchUnit): Flow<List<NewMemberIndividual>> =
        memberDatabaseWrapper.database.let { database ->
            (if (unit.isStakeUnit) database.newMemberDao
                .findNewMembersByParentUnitNumberFlow(unit.unitNumber)
            else database.newMemberDao.findNewMembersByUnitNumberFlow(unit.unitNumber))
                .onEach { individualList ->
                    individualList.forEach {
                        // One position query runs per individual on each emission, so a list of 30
                        // members means 30 lookups every time the flow emits.
                        it.callingsList = database.positionDao.findUnitPositionsForUser(it.individualUuid)
                    }
                }
        }

}
