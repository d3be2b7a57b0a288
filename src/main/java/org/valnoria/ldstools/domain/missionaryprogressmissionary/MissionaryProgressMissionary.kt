/*
 * Concrete record type for the missionary table; all fields and persistence are inherited.
 */
package org.valnoria.ldstools.domain.missionaryprogressmissionary

class MissionaryProgressMissionary : MissionaryProgressMissionaryBaseRecord()
