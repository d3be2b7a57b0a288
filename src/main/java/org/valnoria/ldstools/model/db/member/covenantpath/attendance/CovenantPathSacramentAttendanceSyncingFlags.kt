/*
 * Carries a row's key together with new dirty and syncing values for the DAO's partial update.
 */
package org.valnoria.ldstools.model.db.member.covenantpath.attendance

import java.time.LocalDate

data class CovenantPathSacramentAttendanceSyncingFlags(
    val recordId: String,
    val date: LocalDate,
    val dirty: Boolean,
    val syncing: Boolean
)
