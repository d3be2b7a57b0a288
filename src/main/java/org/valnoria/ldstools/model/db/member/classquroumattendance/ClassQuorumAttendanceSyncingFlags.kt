/*
 * Partial row for updateSyncing: the first three fields locate an attendance row, and dirty and
 * syncing are the columns written.
 */
package org.valnoria.ldstools.model.db.member.classquroumattendance

import java.time.LocalDate

data class ClassQuorumAttendanceSyncingFlags(val unitNumber: Long, val individualUuid: String, val date: LocalDate, val dirty: Boolean, val syncing: Boolean)
