/*
 * Concrete view record; its fields and row mapping live in the base record.
 */
package org.valnoria.ldstools.domain.missionaryprogressmemberfellowshipperview

class MissionaryProgressMemberFellowshipperView : MissionaryProgressMemberFellowshipperViewBaseRecord()
