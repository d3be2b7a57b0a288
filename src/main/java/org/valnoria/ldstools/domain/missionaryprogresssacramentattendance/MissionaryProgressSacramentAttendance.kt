/*
 * Concrete record type for one sacrament attendance row; all fields come from the base record.
 */
package org.valnoria.ldstools.domain.missionaryprogresssacramentattendance

class MissionaryProgressSacramentAttendance : MissionaryProgressSacramentAttendanceBaseRecord()
