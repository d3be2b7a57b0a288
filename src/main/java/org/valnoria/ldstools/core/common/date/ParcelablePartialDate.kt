/*
 * Wraps a partial date, whose year, month and day may each be null, as an Android Parcelable so it
 * can be passed in bundles and intents.
 */
package org.valnoria.ldstools.core.common.date

import android.os.Parcel
import android.os.Parcelable

import org.valroro.membertools.shared.sync.data.date.PartialDate

data class ParcelablePartialDate(
    override val year: Int?,
    override val month: Int?,
    override val day: Int?
) : PartialDate, Parcelable {

    /**
     * Runs validate() for every instance, including ones rebuilt by createFromParcel.
     */
    init {
        validate()
    }

    override fun describeContents(): Int = 0

    /**
     * Each field is written as a presence flag (0 for null, 1 for set), followed by the value only
     * when it is set; year 1980 with no month and day 5 becomes 1, 1980, 0, 1, 5.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (year == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(year)
        }

        if (month == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(month)
        }

        if (day == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(day)
        }
    }

    companion object CREATOR : Parcelable.Creator<ParcelablePartialDate> {
        /**
         * Reads the fields back in year, month, day order, matching writeToParcel. Kotlin
         * evaluates arguments left to right, so each flag is read just before its value.
         */
        override fun createFromParcel(parcel: Parcel): ParcelablePartialDate =
            ParcelablePartialDate(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

        override fun newArray(size: Int): Array<ParcelablePartialDate?> = arrayOfNulls(size)
    }
}
