/*
 * Reports leader editing when the individual is null or belongs to another household.
 */
package org.valnoria.ldstools.model.repository.individual

import org.valnoria.ldstools.core.member.individual.Individual

internal fun IndividualRepository.findIsLeaderEditingContactInfo(
    individual: Individual?,
    householdUuid: String
): Boolean {
    return individual?.householdUuid != householdUuid
}
