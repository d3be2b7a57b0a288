/*
 * Holds one friend record's identifiers, display text, contact fields and two privacy objects, and
 * lets Android pass it between components as a Parcel. writeToParcel writes the fields in a fixed
 * sequence, and createFromParcel in the CREATOR reads them back in exactly that sequence. Adding,
 * removing or reordering a field therefore means changing both methods in the same way. Nullable
 * Long fields are preceded by an Int marker, because Parcel has no nullable long of its own.
 */
package org.valnoria.ldstools.database.member.covenantpath.friend

import android.os.Parcel
import android.os.Parcelable
import org.valnoria.ldstools.repo.member.household.HouseholdPrivacyImpl
import org.valnoria.ldstools.repo.member.individual.IndividualPrivacyImpl

data class FriendDetail(
    val recordId: String,
    val id: String,
    val individualUuid: String?,
    val householdUuid: String?,
    val individualId: Long?,
    val unitNumber: Long?,
    val displayName: String,
    val sortName: String,
    val unitName: String?,
    val phone: String?,
    val email: String?,
    val address: String?,
    val householdPrivacy: HouseholdPrivacyImpl?,
    val individualPrivacy: IndividualPrivacyImpl?,
) : Parcelable {
    /**
     * Returning 0 marks the parcel as holding no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recordId)
        parcel.writeString(id)
        parcel.writeString(individualUuid)
        parcel.writeString(householdUuid)
        // A 0 marker means null and no long follows, while 1 is followed by the value:
        // individualId = 42 writes 1 then 42, and null writes only 0.
        if (individualId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(individualId)
        }
        if (unitNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(unitNumber)
        }
        parcel.writeString(displayName)
        parcel.writeString(sortName)
        parcel.writeString(unitName)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(address)
        // householdPrivacy travels as a Parcelable and individualPrivacy through Java
        // serialization, so the reader must call readParcelable and readSerializable at these same
        // positions.
        parcel.writeParcelable(householdPrivacy, flags)
        parcel.writeSerializable(individualPrivacy)
    }

    companion object CREATOR : Parcelable.Creator<FriendDetail> {
        override fun createFromParcel(parcel: Parcel): FriendDetail {
            // recordId, id, displayName and sortName are read with !!, so a parcel holding null at
            // any of those positions throws a NullPointerException here.
            return FriendDetail(
                recordId = parcel.readString()!!,
                id = parcel.readString()!!,
                individualUuid = parcel.readString(),
                householdUuid = parcel.readString(),
                individualId = if (parcel.readInt() == 0) null else parcel.readLong(),
                unitNumber = if (parcel.readInt() == 0) null else parcel.readLong(),
                displayName = parcel.readString()!!,
                sortName = parcel.readString()!!,
                unitName = parcel.readString(),
                phone = parcel.readString(),
                email = parcel.readString(),
                address = parcel.readString(),
                householdPrivacy = parcel.readParcelable(FriendDetail::class.java.classLoader),
                individualPrivacy = parcel.readSerializable() as IndividualPrivacyImpl?,
            )
        }

        override fun newArray(size: Int): Array<FriendDetail?> {
            return arrayOfNulls(size)
        }
    }
}
