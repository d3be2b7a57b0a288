/*
 * Holds a friend's contact details and privacy settings, and derives a privacy flag for each of
 * address, phone and email. It implements Parcelable by hand: writeToParcel and
 * CREATOR.createFromParcel walk the fields in the same fixed order, so adding or reordering a
 * field means changing both.
 */
package org.valnoria.ldstools.model.db.member.covenantpath.friend

import android.os.Parcel
import android.os.Parcelable
import org.valnoria.ldstools.model.data.PrivacyLevel
import org.valnoria.ldstools.model.db.member.household.HouseholdPrivacy
import org.valnoria.ldstools.model.db.member.individual.IndividualPrivacy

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
    val householdPrivacy: HouseholdPrivacy?,
    val individualPrivacy: IndividualPrivacy?
) : Parcelable {
    /**
     * False when household privacy is null; otherwise true if the master level or the address
     * level is not STAKE, e.g. both at STAKE gives false.
     */
    val isAddressPrivate: Boolean
        get() = householdPrivacy != null && (isPrivate() || householdPrivacy.addressPrivacy != PrivacyLevel.STAKE)

    /**
     * False if either privacy record is null; otherwise true if the master level or either phone
     * level is not STAKE.
     */
    val isPhonePrivate: Boolean
        get() = householdPrivacy != null && individualPrivacy != null && (isPrivate() || householdPrivacy.phonePrivacy != PrivacyLevel.STAKE || individualPrivacy.phonePrivacy != PrivacyLevel.STAKE)

    /**
     * Same rule as the phone flag, applied to both records' email levels.
     */
    val isEmailPrivate: Boolean
        get() = householdPrivacy != null && individualPrivacy != null && (isPrivate() || householdPrivacy.emailPrivacy != PrivacyLevel.STAKE || individualPrivacy.emailPrivacy != PrivacyLevel.STAKE)

    /**
     * True for null household privacy, since null differs from STAKE; the flags above check null
     * first.
     */
    private fun isPrivate() = householdPrivacy?.masterPrivacy != PrivacyLevel.STAKE

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recordId)
        parcel.writeString(id)
        parcel.writeString(individualUuid)
        parcel.writeString(householdUuid)
        // Each nullable Long is written as a 1 or 0 presence flag, followed by the value only when
        // present; the reader checks the flag first to stay aligned.
        individualId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        unitNumber?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(displayName)
        parcel.writeString(sortName)
        parcel.writeString(unitName)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(address)
        // Same presence-flag scheme; the object writes itself and is read back through
        // HouseholdPrivacy.CREATOR.
        householdPrivacy?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        // Written with writeSerializable and cast back to IndividualPrivacy on read.
        parcel.writeSerializable(individualPrivacy)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FriendDetail> {
            // The !! reads throw if a required string comes back null.
            override fun createFromParcel(parcel: Parcel) = FriendDetail(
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
                householdPrivacy = if (parcel.readInt() == 0) null else HouseholdPrivacy.CREATOR.createFromParcel(parcel),
                individualPrivacy = parcel.readSerializable() as IndividualPrivacy?
            )

            override fun newArray(size: Int): Array<FriendDetail?> = arrayOfNulls(size)
        }
    }
}
