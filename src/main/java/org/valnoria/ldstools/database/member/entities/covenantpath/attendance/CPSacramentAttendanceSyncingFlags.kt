/*
 * Holds a sacrament attendance row's key, recordId and date, with its dirty and syncing flags but
 * not attended.
 */
package org.valnoria.ldstools.database.member.entities.covenantpath.attendance

import java.time.LocalDate

data class CPSacramentAttendanceSyncingFlags(
    val recordId: String,
    val date: LocalDate,
    val dirty: Boolean,
    val syncing: Boolean
)
