/*
 * Holds an attended flag and its partial date; unlike its neighbours, it is not marked
 * serializable.
 */
package org.valroro.membertools.shared.sync.dto

import org.valroro.membertools.shared.sync.data.date.PartialDate

data class DtoCovenantPathSacramentAttendanceUpdate(
	val attended: Boolean,
	val date: PartialDate,
)
