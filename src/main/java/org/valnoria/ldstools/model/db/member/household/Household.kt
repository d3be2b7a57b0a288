/*
 * Room entity, also read and written as JSON through a generated Moshi adapter, holding one
 * household's identity, contact details, coordinates and edit permissions. The embedded privacy
 * object is stored as extra columns of the same table. The two helpers combine these fields:
 * isPrivate asks hasLatLong whether coordinates count as present before weighing their privacy
 * level.
 */
package org.valnoria.ldstools.model.db.member.household

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import org.valnoria.ldstools.model.data.PrivacyLevel

@Entity(indices = [Index("phone")])
@Keep
@JsonClass(generateAdapter = true)
data class Household(
    @PrimaryKey
    var uuid: String = "",
    var unitNumber: Long = 0L,
    var displayName: String = "",
    var familyName: String = "",
    var sortName: String = "",
    var lat: Double? = null,
    var lng: Double? = null,
    var email: String? = null,
    var phone: String? = null,
    var phoneLookup: String? = null,
    var address: String? = null,
    @Embedded
    var privacy: HouseholdPrivacy = HouseholdPrivacy(),
    var editContact: Boolean = false,
    var editCoordinates: Boolean = false,
    var editPhoto: Boolean = false,
    var viewPhoto: Boolean = false,
) {
    /**
     * Coordinates count only when both are set, so a row with lat but no lng is treated as having
     * no location.
     */
    fun hasLatLong(): Boolean = lat != null && lng != null

    // False only when the household is stake-private and every present contact field is stake-private too
    fun isPrivate(): Boolean =
        !(privacy.masterPrivacy == PrivacyLevel.STAKE &&
                (address.isNullOrBlank() || privacy.addressPrivacy == PrivacyLevel.STAKE) &&
                (!hasLatLong() || privacy.coordinatesPrivacy == PrivacyLevel.STAKE) &&
                (phone.isNullOrBlank() || privacy.phonePrivacy == PrivacyLevel.STAKE) &&
                (email.isNullOrBlank() || privacy.emailPrivacy == PrivacyLevel.STAKE))
}
