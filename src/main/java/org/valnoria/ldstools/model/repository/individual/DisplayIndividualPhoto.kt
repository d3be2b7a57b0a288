/*
 * Wraps a possibly null DisplayIndividual and flattens its fields into plain values, so a missing
 * individual yields empty strings, zero, false or null instead.
 */
package org.valnoria.ldstools.model.repository.individual

import org.valroro.membertools.shared.sync.data.Sex
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.repo.member.individual.DisplayIndividual

data class DisplayIndividualPhoto(
    val individual: DisplayIndividual?,
    val photoEnabled: Boolean,
) {
    val uuid = individual?.uuid ?: ""
    val householdUuid = individual?.householdUuid ?: ""
    val unitNumber = individual?.unitNumber ?: 0L
    /**
     * The id is set only when viewPhoto is true and photoEnabled holds. A null individual, or
     * photos disabled, gives an empty string.
     */
    val photoIndividualId = when {
        individual?.viewPhoto == true && photoEnabled -> individual.individualId.toString()
        else -> ""
    }
    val displayName = individual?.displayName ?: ""
    val preferredName = individual?.preferredName ?: ""
    val sex = individual?.sex
    val birthDate = individual?.birthDate
    val head = individual?.head ?: false
    val priesthoodOffice = individual?.priesthoodOffice
    val ageGroup = individual?.ageGroup
    /**
     * Comparing with true maps both a null individual and a false flag to false.
     */
    val outOfUnit = individual?.outOfUnit == true
    val proxy = individual?.proxy == true

    /**
     * Joins the two UUIDs. With a null individual this is just "-".
     */
    val adapterId = "$uuid-$householdUuid"
}
