/*
 * Wraps one display individual and lifts out its uuid, household uuid and family name.
 */
package org.valnoria.ldstools.database.member.entities.actioninterviewperson

data class DisplayActionInterviewIndividualPhoto(
    val individual: DisplayActionInterviewIndividual,
) {
    /**
     * Set once at construction; equality depends only on individual.
     */
    val individualUuid = individual.uuid
    val householdUuid = individual.householdUuid
    val familyName = individual.familyName
}
