/*
 * Supplies a paging source factory for class members, narrowed to one org when an org uuid is
 * given, otherwise covering the whole unit.
 */
package org.valnoria.ldstools.model.repository.attendance.classquorum

import androidx.paging.PagingSource
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.individual.IndividualEntity

/**
 * Each call of the returned lambda builds a fresh paging source, which Paging needs after every
 * invalidation.
 */
private fun MemberDatabase.classMembersPagingSource(
	orgUuid: String?,
	unitNumber: Long
): () -> PagingSource<Int, IndividualEntity> = {
		if (orgUuid != null) classQuorumAttendanceDao().findAllIndividualsForOrgWithAttendancePaging(orgUuid, unitNumber)
			else classQuorumAttendanceDao().findAllIndividualsWithAttendancePaging(unitNumber)
	}
