/*
 * Pairs individual and household names and household id with separate nullable photo privacy
 * levels for individual and household.
 */
package org.valnoria.ldstools.database.member.individual

import org.valroro.membertools.shared.sync.data.PrivacyLevel
import org.valnoria.ldstools.core.data.household.HouseholdUuid

data class PhotoDetails(
    val displayName: String,
    val householdDisplayName: String,
    val householdUuid: HouseholdUuid,
    val individualPhotoPrivacy: PrivacyLevel?,
    val householdPhotoPrivacy: PrivacyLevel?,
)
