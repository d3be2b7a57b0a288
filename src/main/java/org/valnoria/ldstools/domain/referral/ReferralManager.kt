/*
 * Builds one query over the REFERRAL table, sorted by LAST_STATUS_DATE, once for each manager
 * instance. The inherited raw-query lookup turns its rows into Referral objects.
 */
package org.valnoria.ldstools.domain.referral

import org.dbtools.query.sql.SQLQueryBuilder
import org.valnoria.ldstools.domain.DatabaseManager

class ReferralManager(databaseManager: DatabaseManager) : ReferralBaseManager(databaseManager) {

    /**
     * The false flag sets the sort direction on LAST_STATUS_DATE. The query string is built once
     * here and reused on every call.
     */
    private val ALL_REFERRALS_QUERY = SQLQueryBuilder()
        .table(ReferralConst.TABLE)
        .orderBy(ReferralConst.C_LAST_STATUS_DATE, false)
        .buildQuery()

    fun findAllReferralsLatestFirst(): List<Referral> {
        return findAllByRawQuery(ALL_REFERRALS_QUERY)
    }
}
