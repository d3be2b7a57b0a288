/*
 * Concrete fellowshipper row type; all fields and mapping are inherited from the base record.
 */
package org.valnoria.ldstools.domain.missionaryprogressfellowshipper

class MissionaryProgressFellowshipper : MissionaryProgressFellowshipperBaseRecord() {
}
