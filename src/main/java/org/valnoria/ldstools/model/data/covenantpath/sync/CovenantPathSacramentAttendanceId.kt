/*
 * Keyed by record ID and a LocalDate, with no separate item ID.
 */
package org.valnoria.ldstools.model.data.covenantpath.sync

import java.time.LocalDate

data class CovenantPathSacramentAttendanceId(val recordId: String, val date: LocalDate)
