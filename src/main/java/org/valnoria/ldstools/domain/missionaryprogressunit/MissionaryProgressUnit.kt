/*
 * Concrete record type that adds nothing to the base record's columns or behavior.
 */
package org.valnoria.ldstools.domain.missionaryprogressunit

class MissionaryProgressUnit : MissionaryProgressUnitBaseRecord() {

}
