/*
 * Holds privacy levels for a household's address, coordinates and photo, each defaulting to STAKE.
 * It can be passed through both Java serialization and Android Parcels.
 */
package org.valnoria.ldstools.repo.member.household

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.core.member.household.HouseholdPrivacy

data class HouseholdPrivacyImpl(
    override val addressPrivacy: PrivacyLevel = PrivacyLevel.STAKE,

    override val coordinatesPrivacy: PrivacyLevel = PrivacyLevel.STAKE,

    override var photoPrivacy: PrivacyLevel = PrivacyLevel.STAKE,
) : HouseholdPrivacy, Serializable, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the enum names in a fixed order; createFromParcel reads them back in that same
        // order, so both must change together.
        dest.writeString(addressPrivacy.name)
        dest.writeString(coordinatesPrivacy.name)
        dest.writeString(photoPrivacy.name)
    }

    class Creator : Parcelable.Creator<HouseholdPrivacyImpl> {
        /**
         * Throws if a read string is null or is not a PrivacyLevel name.
         */
        override fun createFromParcel(source: Parcel) = HouseholdPrivacyImpl(
            PrivacyLevel.valueOf(source.readString()!!),
            PrivacyLevel.valueOf(source.readString()!!),
            PrivacyLevel.valueOf(source.readString()!!),
        )

        override fun newArray(size: Int) = arrayOfNulls<HouseholdPrivacyImpl?>(size)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which Android looks up by name when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HouseholdPrivacyImpl> = HouseholdPrivacyImpl.Creator()
    }
}
