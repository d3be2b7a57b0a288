/*
 * Lets an officiant's nullable mrn and unit number travel in an Android Parcel, and
 * createFromParcel must read back in exactly the order writeToParcel writes.
 */
package org.valnoria.ldstools.ux.record.ordinances.officiator.unit

import android.os.Parcel
import android.os.Parcelable

data class OfficiantMrnAndUnitNumber(
    val mrn: String?,
    val unitNumber: Long?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mrn)
        // A leading int flag keeps null apart from a real number: null writes only 0, while 42
        // writes 1 and then 42.
        if (unitNumber == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(unitNumber)
        }
    }

    companion object CREATOR : Parcelable.Creator<OfficiantMrnAndUnitNumber> {
        override fun createFromParcel(parcel: Parcel): OfficiantMrnAndUnitNumber {
            return OfficiantMrnAndUnitNumber(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<OfficiantMrnAndUnitNumber?> {
            return arrayOfNulls(size)
        }
    }
}
