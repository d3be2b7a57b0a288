/*
 * Picks where the list of ministers shown for one individual comes from: the caller's list when it
 * has entries, otherwise a database flow over personal ministering.
 */
package org.valnoria.ldstools.model.repository.ministering

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.repo.member.ministering.AssignedMinister

/**
 * A non-empty list is wrapped by flowOf, so it emits once and completes without later updates. An
 * empty list returns the DAO flow for unitNumber and individualUuid instead.
 */
internal fun MemberDatabase.assignedMinistersForIndividualFlow(
    nonEmptyList: List<AssignedMinister>
    , unitNumber: Long
    , individualUuid: String
): Flow<List<AssignedMinister>> {
    // Falls back to personal ministering when no assigned ministers were found
    return if (nonEmptyList.isNotEmpty()) flowOf(nonEmptyList)
    else ministeringAssignmentDao().findAssignedMinistersForIndividualFromPersonalMinisteringFlow(unitNumber, individualUuid)
}
