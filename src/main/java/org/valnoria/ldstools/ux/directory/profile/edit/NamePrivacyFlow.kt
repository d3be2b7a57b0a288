/*
 * Derives name visibility from an individual: null gives null, adults get STAKE for both names and
 * every other age group gets WARD. A preferred name counts when it is non-empty.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import org.valnoria.ldstools.core.data.AgeGroup
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.core.member.individual.Individual

internal fun namePrivacyFlow(
    individual: Individual?,
): NamePrivacy? = individual?.let {
    val fullNameVisibility = when (it.ageGroup) {
        AgeGroup.ADULT -> PrivacyLevel.STAKE
        else -> PrivacyLevel.WARD
    }

    NamePrivacy(
        fullName = fullNameVisibility,
        preferredName = fullNameVisibility,
        hasPreferredName = it.preferredName.isNotEmpty(),
    )
}
