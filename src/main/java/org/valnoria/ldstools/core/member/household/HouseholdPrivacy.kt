/*
 * Holds separate privacy levels for a household's address, photo and coordinates.
 */
package org.valnoria.ldstools.core.member.household

import org.valnoria.ldstools.core.data.PrivacyLevel

interface HouseholdPrivacy {
    val addressPrivacy: PrivacyLevel
    val photoPrivacy: PrivacyLevel
    val coordinatesPrivacy: PrivacyLevel
}
