/*
 * Picks where one individual's companionship UUIDs come from: the caller's list when it has
 * entries, otherwise a database flow from the personal ministering companion DAO.
 */
package org.valnoria.ldstools.model.repository.ministering

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.valnoria.ldstools.database.member.MemberDatabase

/**
 * flowOf emits a non-empty list once and completes, so it never reflects later changes. An empty
 * list instead returns the DAO query for unitNumber and individualUuid.
 */
internal fun MemberDatabase.companionshipIdsFlow(
    nonEmptyList: List<String>
    , unitNumber: Long
    , individualUuid: String
): Flow<List<String>> {
    // Falls back to personal ministering companionships when the list is empty
    return if (nonEmptyList.isNotEmpty()) flowOf(nonEmptyList)
    else personalMinisteringCompanionDao().findCompanionshipUuidsForIndividualFlow(
        unitNumber = unitNumber,
        individualUuid = individualUuid,
    )
}
