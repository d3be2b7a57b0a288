/*
 * Rebuilds one unit's covenant path records of a given type from a successful API response. It
 * reads the notification setting, removes the unit's stored records of that type, and then saves
 * each returned DTO.
 */
package org.valnoria.ldstools.repo.covenantpath

import org.valroro.membertools.shared.service.ApiResponse
import org.valroro.membertools.shared.sync.dto.DtoCovenantPathRecord
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.core.data.unit.UnitNumber

internal suspend fun CovenantPathRepository.refreshCovenantPathRecordsAsync1(
	unitNumber: Long,
	type: CovenantPathType,
	onSuccess: ApiResponse.Success<List<DtoCovenantPathRecord>>,
) {
	val notificationEnabled = areNotificationsEnabled()

	// The unit's dirty records are captured before the delete so every save below can receive
	// them.
	val dirtyCovenantPathRecords = getDirtyRecordsForUnits(listOf(UnitNumber(unitNumber)), type)
	deleteCovenantPathRecordsForUnitsAndType(listOf(UnitNumber(unitNumber)), type)

	onSuccess.data.forEach { dto ->
		processAndSaveCovenantPathRecords(
			dto,
			type,
			dirtyCovenantPathRecords,
			notificationEnabled
		)
	}
}
