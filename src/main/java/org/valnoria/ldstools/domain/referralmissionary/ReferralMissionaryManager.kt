/*
 * Adds lookups of REFERRAL_MISSIONARY rows by referral on top of the base manager. One method
 * matches a single referral id through a bound selection argument; the other collects the ids of
 * many referrals and reads all their rows with one built query.
 */
package org.valnoria.ldstools.domain.referralmissionary

import org.dbtools.query.shared.filter.InFilter
import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.referral.Referral

class ReferralMissionaryManager(databaseManager: DatabaseManager) : ReferralMissionaryBaseManager(databaseManager) {

    fun findAllForReferralId(referralId: Long): List<ReferralMissionary> {
        return findAllBySelection(
            ReferralMissionaryConst.C_REFERRAL_ID + "=?",
            SQLQueryBuilder.toSelectionArgs(referralId)
        )
    }

    /**
     * Loads the missionaries of all given referrals in one IN query.
     */
    fun findAllForReferralIds(referralList: List<Referral>): List<ReferralMissionary> {
        // Returns early so no IN filter with an empty value list is built.
        if (referralList.isEmpty()) {
            return emptyList()
        }

        // For referrals with ids 3 and 7, the filter matches rows whose REFERRAL_ID is 3 or 7.
        val referralIds = referralList.map { it.id }
        val inQuery = SQLQueryBuilder()
            .table(ReferralMissionaryConst.TABLE)
            .filter(InFilter.create(ReferralMissionaryConst.C_REFERRAL_ID, referralIds))
            .buildQuery()

        return findAllByRawQuery(inQuery)
    }
}
