/*
 * A serializable contact that also implements Parcelable by hand: it writes its three nullable
 * strings in a fixed order, and the Creator reads them back in that same order.
 */
package org.valroro.membertools.shared.sync.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Contact details with every field optional.
 */
@Serializable
data class DtoContact(
    val displayName: String? = null,
    val phone: String? = null,
    val position: String? = null,
) : Parcelable {
    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0
    /**
     * writeString accepts null, so each field survives as null; changing this order needs the same
     * change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(phone)
        parcel.writeString(position)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DtoContact> = Creator()
    }

    class Creator : Parcelable.Creator<DtoContact> {
        // Read in the order writeToParcel wrote them.
        override fun createFromParcel(parcel: Parcel): DtoContact =
            DtoContact(parcel.readString(), parcel.readString(), parcel.readString())

        /**
         * The slots start null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<DtoContact?> = arrayOfNulls(size)
    }
}
