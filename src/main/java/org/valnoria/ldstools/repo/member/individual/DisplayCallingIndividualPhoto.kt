/*
 * Wraps a calling individual with a photo flag and copies its display fields to the top level.
 */
package org.valnoria.ldstools.repo.member.individual

data class DisplayCallingIndividualPhoto(
    val individual: DisplayCallingIndividual,
    val photosEnabled: Boolean,
) {
    val unitNumber = individual.unitNumber
    val individualUuid = individual.individualUuid
    val householdUuid = individual.householdUuid
    val displayName = individual.displayName
    val calling = individual.calling
    /**
     * The numeric id becomes text only when photos are on, so 4521 gives "4521"; otherwise the
     * value is empty.
     */
    val photoIndividualId = if (photosEnabled) "${individual.individualId}" else ""
    val positionUuid = individual.positionUuid
    val proxy = individual.proxy
}
