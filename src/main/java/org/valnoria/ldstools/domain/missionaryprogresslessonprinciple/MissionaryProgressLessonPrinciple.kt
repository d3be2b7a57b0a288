/*
 * Concrete lesson-principle record; all columns and binding logic live in the base record.
 */
package org.valnoria.ldstools.domain.missionaryprogresslessonprinciple

class MissionaryProgressLessonPrinciple : MissionaryProgressLessonPrincipleBaseRecord()
