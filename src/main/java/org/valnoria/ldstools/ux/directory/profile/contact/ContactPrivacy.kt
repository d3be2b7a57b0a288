/*
 * Reports a contact as private when any of the household, UI model or individual says so, and a
 * null source counts as not private.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import org.valnoria.ldstools.core.member.household.Household
import org.valnoria.ldstools.core.member.individual.Individual
import org.valnoria.ldstools.core.member.individual.isPrivate

internal fun isContactPrivate(
    household: Household?,
    model: ContactInfoUiModel?,
    individual: Individual?,
) = household?.isPrivate() == true
        || model?.isPrivate() == true
        || individual?.isPrivate() == true
