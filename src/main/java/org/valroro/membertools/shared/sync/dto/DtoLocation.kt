/*
 * Holds one location record, with optional nested address, coordinates, extent, contact and a
 * recursive list of ward locations, and can be serialized with kotlinx or passed through an
 * Android Parcel. writeToParcel writes every field in a fixed order, and Creator.createFromParcel
 * reads them back in that same order, so the two must always change together. Nested types write
 * and read themselves through their own writeToParcel and CREATOR.
 */
package org.valroro.membertools.shared.sync.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class DtoLocation(
    val id: String?,
    val layer: String?,
    val defaultLayer: Boolean?,
    val name: String?,
    val phone: String?,
    val address: DtoAddress?,
    val facilityId: String?,
    val coordinates: DtoCoordinates?,
    val extent: DtoExtent?,
    val url: String?,
    val distance: Double?,
    val pinnable: Boolean?,
    val notes: String?,
    val sacrament: String?,
    val firstMeeting: String?,
    val meetingDay: String?,
    val contact: DtoContact?,
    val wards: List<DtoLocation>?,
) : Parcelable {

    override fun describeContents(): Int = 0

    // Nullable non-string values are preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(layer)
        if (defaultLayer == null) parcel.writeInt(0) else {
            // The value is stored as an int after the flag, so false writes 1 then 0, while null
            // writes only 0.
            parcel.writeInt(1); parcel.writeInt(if (defaultLayer) 1 else 0)
        }
        parcel.writeString(name)
        parcel.writeString(phone)
        if (address == null) parcel.writeInt(0) else {
            // Nested objects are written inline with no length prefix, so the reader must use the
            // matching CREATOR to consume exactly these bytes.
            parcel.writeInt(1); address.writeToParcel(parcel, flags)
        }
        parcel.writeString(facilityId)
        if (coordinates == null) parcel.writeInt(0) else {
            parcel.writeInt(1); coordinates.writeToParcel(parcel, flags)
        }
        if (extent == null) parcel.writeInt(0) else {
            parcel.writeInt(1); extent.writeToParcel(parcel, flags)
        }
        parcel.writeString(url)
        if (distance == null) parcel.writeInt(0) else {
            // For example, a distance of 2.5 writes flag 1 and then the double, while null writes
            // only the flag 0.
            parcel.writeInt(1); parcel.writeDouble(distance)
        }
        if (pinnable == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(if (pinnable) 1 else 0)
        }
        parcel.writeString(notes)
        parcel.writeString(sacrament)
        parcel.writeString(firstMeeting)
        parcel.writeString(meetingDay)
        if (contact == null) parcel.writeInt(0) else {
            parcel.writeInt(1); contact.writeToParcel(parcel, flags)
        }
        // An empty list writes flag 1 and then count 0, and it reads back as an empty list rather
        // than null.
        if (wards == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(wards.size)
            wards.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DtoLocation> = Creator()
    }

    class Creator : Parcelable.Creator<DtoLocation> {
        /**
         * Kotlin evaluates the arguments in the order they are written, and each argument reads
         * from the parcel, so their order must match writeToParcel. A single mismatch shifts every
         * later field.
         */
        override fun createFromParcel(parcel: Parcel): DtoLocation = DtoLocation(
            id = parcel.readString(),
            layer = parcel.readString(),
            defaultLayer = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            name = parcel.readString(),
            phone = parcel.readString(),
            address = if (parcel.readInt() == 0) null else DtoAddress.CREATOR.createFromParcel(
                parcel
            ),
            facilityId = parcel.readString(),
            coordinates = if (parcel.readInt() == 0) null else DtoCoordinates.CREATOR.createFromParcel(
                parcel
            ),
            extent = if (parcel.readInt() == 0) null else DtoExtent.CREATOR.createFromParcel(parcel),
            url = parcel.readString(),
            distance = if (parcel.readInt() == 0) null else parcel.readDouble(),
            pinnable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            notes = parcel.readString(),
            sacrament = parcel.readString(),
            firstMeeting = parcel.readString(),
            meetingDay = parcel.readString(),
            contact = if (parcel.readInt() == 0) null else DtoContact.CREATOR.createFromParcel(
                parcel
            ),
            wards = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<DtoLocation>(size)
                // Each ward is read by recursing into this same createFromParcel, so wards can
                // contain further wards.
                for (i in 0 until size) list.add(createFromParcel(parcel))
                list
            },
        )

        override fun newArray(size: Int): Array<DtoLocation?> = arrayOfNulls(size)
    }
}
