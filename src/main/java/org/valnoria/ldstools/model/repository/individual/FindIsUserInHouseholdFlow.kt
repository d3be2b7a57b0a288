/*
 * True only when a non-null individual belongs to the given household; null gives false.
 */
package org.valnoria.ldstools.model.repository.individual

import org.valnoria.ldstools.core.member.individual.Individual

internal fun IndividualRepository.findIsUserInHousehold(
    individual: Individual?,
    householdUuid: String
): Boolean {
    return individual?.householdUuid == householdUuid
}
