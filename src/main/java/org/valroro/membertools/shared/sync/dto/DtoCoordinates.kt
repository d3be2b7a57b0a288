/*
 * Carries an optional latitude and longitude that can go through kotlinx.serialization or an
 * Android Parcel. writeToParcel and Creator.createFromParcel must handle lat before long in the
 * same layout, or values shift.
 */
package org.valroro.membertools.shared.sync.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class DtoCoordinates(
    val lat: Double?,
    val long: Double?
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DtoCoordinates> = Creator()
    }

    class Creator : Parcelable.Creator<DtoCoordinates> {
        override fun createFromParcel(parcel: Parcel): DtoCoordinates {
            // Each value is preceded by a presence flag; 0 means null
            return DtoCoordinates(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        override fun newArray(size: Int): Array<DtoCoordinates?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, lat = 51.5 writes 1 then 51.5, while a null lat writes only 0, so the
        // reader skips its double.
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }

        if (long == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(long)
        }
    }

    /**
     * Only ints and doubles are written, so no special content flags apply.
     */
    override fun describeContents(): Int {
        return 0
    }
}
