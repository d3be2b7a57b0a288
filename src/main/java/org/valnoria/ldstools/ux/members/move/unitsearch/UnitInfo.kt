/*
 * Carries a picked unit's number and name between screens as a Parcelable, with a unit number of
 * zero meaning no number is set.
 */
package org.valnoria.ldstools.ux.members.move.unitsearch

import android.os.Parcel
import android.os.Parcelable

data class UnitInfo(
    val unitNumber: Long,
    val name: String,
) : Parcelable {
    // Returns null when no unit number is set
    fun getUnitNumber(): Long? = if (unitNumber == NO_UNIT_NUMBER) null else unitNumber

    companion object {
        const val NO_UNIT_NUMBER = 0L

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<UnitInfo> {
            // Reads the long and then the string, in the same order writeToParcel writes them. If
            // the order differs, the fields are misread.
            override fun createFromParcel(parcel: Parcel) =
                UnitInfo(
                    parcel.readLong(),
                    parcel.readString()!!,
                )

            override fun newArray(size: Int): Array<UnitInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(unitNumber)
        parcel.writeString(name)
    }
}
