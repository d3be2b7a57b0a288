/*
 * Builds a ContactInfoHolder positionally from the individual, household, proxy-edit flag and menu
 * id; nulls pass through unchecked.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import org.valnoria.ldstools.core.member.household.Household
import org.valnoria.ldstools.core.member.individual.Individual

internal fun toContactInfoHolder(
    individual: Individual?,
    household: Household?,
    proxyEdit: Boolean,
    id: MenuId?,
) = IndividualContactUseCase.ContactInfoHolder(
    individual,
    household,
    proxyEdit,
    id
)
