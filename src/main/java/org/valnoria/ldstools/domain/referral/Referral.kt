/*
 * Referral record backed by the REFERRAL table, extending ReferralBaseRecord with an in-memory
 * missionary list, a display name and value equality. equals and hashCode compare the same
 * seventeen stored fields in the same order, so the two agree and equal referrals fall in the same
 * hash bucket.
 */
package org.valnoria.ldstools.domain.referral

import org.valnoria.ldstools.domain.missionary.Missionary

class Referral : ReferralBaseRecord() {
    /**
     * Only held in memory; equals and hashCode ignore it, so two referrals with different
     * missionary lists still compare equal.
     */
    var missionaryList: List<Missionary> = emptyList()

    fun getFullName(): String {
        // Null parts become empty, and trim drops the joining space. First "Ana" with a null last
        // name gives "Ana"; both null gives "".
        return "${firstName ?: ""} ${lastName ?: ""}".trim()
    }

    /**
     * hashCode is overridden to match, so equal referrals land in the same hash bucket
     * of a HashSet or HashMap.
     */
    override fun equals(other: Any?): Boolean {
        // The compared fields are every table column except _id, so rows holding the same data
        // under different ids are equal.
        if (other !is Referral) return false

        return personId == other.personId &&
                firstName == other.firstName &&
                lastName == other.lastName &&
                referralAssignedDate == other.referralAssignedDate &&
                status == other.status &&
                lastStatusDate == other.lastStatusDate &&
                missionName == other.missionName &&
                missionPhone == other.missionPhone &&
                missionEmail == other.missionEmail &&
                assignedUnitId == other.assignedUnitId &&
                missionaryEmail == other.missionaryEmail &&
                missionaryPhone == other.missionaryPhone &&
                missionLeaderType == other.missionLeaderType &&
                missionLeaderName == other.missionLeaderName &&
                missionLeaderPhone == other.missionLeaderPhone &&
                missionLeaderEmail == other.missionLeaderEmail &&
                message == other.message
    }

    override fun hashCode(): Int {
        // List.hashCode over the fields equals compares, so equal objects give equal hashes. A
        // field added to or removed from one method must change in the other too.
        return listOf(
            personId,
            firstName,
            lastName,
            referralAssignedDate,
            status,
            lastStatusDate,
            missionName,
            missionPhone,
            missionEmail,
            assignedUnitId,
            missionaryEmail,
            missionaryPhone,
            missionLeaderType,
            missionLeaderName,
            missionLeaderPhone,
            missionLeaderEmail,
            message
        ).hashCode()
    }
}
