/*
 * Holds a postal address whose every field may be null, serializable with kotlinx.serialization
 * and passable between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle fields in the same order, since a Parcel has no field
 * names.
 */
package org.valroro.membertools.shared.sync.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class DtoAddress(
    val street1: String?,
    val street2: String?,
    val city: String?,
    val county: String?,
    val stateId: Long?,
    val state: String?,
    val postalCode: String?,
    val countryId: Long?,
    val country: String?,
    val formatted: String?,
) : android.os.Parcelable {
    companion object {
        /**
         * Exposes CREATOR as a static field, which the platform looks up by name when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DtoAddress> = object : Parcelable.Creator<DtoAddress> {
            override fun createFromParcel(parcel: Parcel): DtoAddress {
                // Reads in exactly the order writeToParcel writes; each id comes after an int
                // flag, where 0 means null and no long follows.
                return DtoAddress(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            // Array slots start as null.
            override fun newArray(size: Int): Array<DtoAddress?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(street1)
        parcel.writeString(street2)
        parcel.writeString(city)
        parcel.writeString(county)
        // A Long? needs a presence flag. For example, stateId 42 writes 1 then 42, while null
        // writes only 0.
        if (stateId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(stateId)
        }
        parcel.writeString(state)
        parcel.writeString(postalCode)
        if (countryId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(countryId)
        }
        parcel.writeString(country)
        parcel.writeString(formatted)
    }
}
