/*
 * Describes a household's identity, location, privacy levels and edit rights, deriving coordinates
 * and a privacy flag.
 */
package org.valnoria.ldstools.core.member.household

import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.core.data.map.Coordinates

interface Household {
    val uuid: String
    val unitNumber: Long
    val familyName: String
    val sortName: String
    val displayName: String
    val address: String?
    val lng: Double?
    val lat: Double?
    val coordinates: Coordinates?
        get() = if (lat != null && lng != null) Coordinates(lat!!, lng!!) else null
    val privacy: HouseholdPrivacy
    val dirty: Boolean
    val viewPhoto: Boolean
    val editPhoto: Boolean
    val editCoordinates: Boolean
    val editContact: Boolean

    /**
     * Uses the same both-present check as the coordinates getter.
     */
    fun hasLatLong() = lat != null && lng != null

    /**
     * True if any present field is below stake level: a non-blank address with addressPrivacy
     * other than STAKE yields true, while no address, no coordinates and no viewable photo yield
     * false.
     */
    fun isPrivate(): Boolean {
        return (!address.isNullOrBlank() && privacy.addressPrivacy != PrivacyLevel.STAKE) ||
                (hasLatLong() && privacy.coordinatesPrivacy != PrivacyLevel.STAKE) ||
                (viewPhoto && privacy.photoPrivacy != PrivacyLevel.STAKE)
    }
}
