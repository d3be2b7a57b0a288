/*
 * Keeps a date-to-count map and can be written to and restored from a Parcel. writeToParcel writes
 * the entry count, then an ISO date string and an int for each entry. The Parcel constructor reads
 * the same fields back in that same order, so the two must change together.
 */
package org.valnoria.ldstools.model.data.report.classquorumattendance

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class VisitorSaveData() : Parcelable {

    private val map = mutableMapOf<LocalDate, Int>()

    constructor(parcel: Parcel) : this() {
        // (0 until n).count() equals n, or 0 when n is negative, so the loop runs once for each
        // written entry.
        repeat((0 until parcel.readInt()).count()) {
            // This throws if the string is null or not an ISO local date.
            val date = LocalDate.parse(parcel.readString(), DateTimeFormatter.ISO_LOCAL_DATE)
            val value = parcel.readInt()
            map[date] = value
        }
    }

    /**
     * Returns a copy, so callers cannot change the internal map.
     */
    fun getValues(): Map<LocalDate, Int> = map.toMap()

    fun put(date: LocalDate, count: Int) {
        // Putting a date that is already present overwrites its earlier count.
        map[date] = count
    }

    operator fun get(date: LocalDate): Int? = map[date]

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(map.size)
        map.forEach {
            dest.writeString(it.key.format(DateTimeFormatter.ISO_LOCAL_DATE))
            dest.writeInt(it.value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisitorSaveData> {
        override fun createFromParcel(parcel: Parcel): VisitorSaveData {
            return VisitorSaveData(parcel)
        }

        override fun newArray(size: Int): Array<VisitorSaveData?> {
            return arrayOfNulls(size)
        }
    }
}
