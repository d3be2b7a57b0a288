/*
 * Holds an optional south-west and north-east corner, serializable with kotlinx and hand-written
 * as a Parcelable. Each corner is parcelled as an int presence flag followed by its own coordinate
 * data, and Creator reads them back in that same order.
 */
package org.valroro.membertools.shared.sync.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class DtoExtent(
    val southWest: DtoCoordinates?,
    val northEast: DtoCoordinates?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag stands for a null corner, so the reader skips parsing coordinates for it.
        if (southWest == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            southWest.writeToParcel(parcel, flags)
        }
        if (northEast == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            northEast.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DtoExtent> = Creator()
    }

    class Creator : Parcelable.Creator<DtoExtent> {
        override fun createFromParcel(parcel: Parcel): DtoExtent {
            // Kotlin evaluates the arguments left to right, so south-west is read first, matching
            // the write order.
            return DtoExtent(
                if (parcel.readInt() == 0) null else DtoCoordinates.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DtoCoordinates.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DtoExtent?> {
            return arrayOfNulls(size)
        }
    }
}
