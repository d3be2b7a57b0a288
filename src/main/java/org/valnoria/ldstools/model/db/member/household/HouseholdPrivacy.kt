/*
 * Holds six privacy levels for one household, each defaulting to STAKE, and can be passed by Java
 * serialization or as an Android Parcel. writeToParcel writes each level as its enum name, and
 * CREATOR reads the six strings back in the same order into the constructor. The field order in
 * the constructor, the reads and the writes must all match.
 */
package org.valnoria.ldstools.model.db.member.household

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.valnoria.ldstools.model.data.PrivacyLevel

data class HouseholdPrivacy(
    var addressPrivacy: PrivacyLevel = PrivacyLevel.STAKE,
    var coordinatesPrivacy: PrivacyLevel = PrivacyLevel.STAKE,
    var emailPrivacy: PrivacyLevel = PrivacyLevel.STAKE,
    var masterPrivacy: PrivacyLevel = PrivacyLevel.STAKE,
    var phonePrivacy: PrivacyLevel = PrivacyLevel.STAKE,
    var photoPrivacy: PrivacyLevel = PrivacyLevel.STAKE,
) : Serializable, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HouseholdPrivacy> = object : Parcelable.Creator<HouseholdPrivacy> {
            // Each valueOf call turns a stored name back into a PrivacyLevel. A null string fails
            // at !!, and a name that PrivacyLevel lacks throws IllegalArgumentException, so the
            // parcel must have come from writeToParcel.
            override fun createFromParcel(source: Parcel): HouseholdPrivacy {
                return HouseholdPrivacy(
                    PrivacyLevel.valueOf(source.readString()!!),
                    PrivacyLevel.valueOf(source.readString()!!),
                    PrivacyLevel.valueOf(source.readString()!!),
                    PrivacyLevel.valueOf(source.readString()!!),
                    PrivacyLevel.valueOf(source.readString()!!),
                    PrivacyLevel.valueOf(source.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<HouseholdPrivacy?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is address, coordinates, email, master, phone, photo, which matches the
     * positional arguments that createFromParcel builds. Reordering either side swaps levels
     * silently.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(addressPrivacy.name)
            writeString(coordinatesPrivacy.name)
            writeString(emailPrivacy.name)
            writeString(masterPrivacy.name)
            writeString(phonePrivacy.name)
            writeString(photoPrivacy.name)
        }
    }

}
