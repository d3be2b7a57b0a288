/*
 * Builds profile edit permissions from an individual and its household. Each flag copies the
 * matching edit flag, and a missing individual or household turns its flags false.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import org.valnoria.ldstools.core.member.household.Household
import org.valnoria.ldstools.core.member.individual.Individual

internal fun permissionsFlow(
    individual: Individual?,
    household: Household?,
): ProfilePermissions = ProfilePermissions(
    editIndividualContact = individual?.editContact ?: false,
    editIndividualPhoto = individual?.editPhoto ?: false,
    editHouseholdPhoto = household?.editPhoto ?: false,
    editHouseholdCoordinates = household?.editCoordinates ?: false,
    editHouseholdContact = household?.editContact ?: false,
)
