/*
 * Replaces stored covenant path records, one DTO at a time, and skips DTOs without an id. Each
 * record's dirty records are read before it is deleted, and the record is then saved again with
 * them.
 */
package org.valnoria.ldstools.repo.covenantpath

import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.database.member.MemberDatabase

internal suspend fun CovenantPathRepository.processAndSaveCovenantPathRecords2(
	dtos: List<DtoCovenantPathRecord>,
	inferType: Boolean,
	type: CovenantPathType,
	database: MemberDatabase,
) {
	dtos.forEach { dto ->

		val id = dto.id
			?: return@forEach

		// When inferType is set, a null or false returning flag gives NEW_MEMBER, and only true
		// gives RETURNING_MEMBERS.
		val inferredType = if (inferType) {
			if (dto.returning == true)
				CovenantPathType.RETURNING_MEMBERS
			else
				CovenantPathType.NEW_MEMBER
		} else {
			type
		}

		// This is read before the delete below so the dirty records can still be passed to the
		// save.
		val dirtyRecords = getDirtyRecordsForId(id)
		deleteCovenantPathRecordForId(id)
		processAndSaveCovenantPathRecord(dto, dirtyRecords, database, inferredType, true)
	}
}
