/*
 * Streams one stored individual, looked up by uuid and sort unit number through the member
 * database's individual DAO.
 */
package org.valnoria.ldstools.repo.actionsmessages

import javax.inject.Inject
import kotlinx.coroutines.flow.flowOf
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper

class ActionMessageIndividualRepository @Inject constructor(
    private val memberDatabaseWrapper: MemberDatabaseWrapper,
) {

    /**
     * If either argument is null it returns flowOf(null), a flow that emits a single null and
     * completes, rather than querying.
     */
    fun getIndividualFlow(individualUuid: String?, sortUnitNumber: UnitNumber?) =
        if (individualUuid == null || sortUnitNumber == null) flowOf(null)
        else memberDatabaseWrapper.database.individualDao().findByIndividualUuidSortUnitNumberFlow(individualUuid, sortUnitNumber.value)
}
