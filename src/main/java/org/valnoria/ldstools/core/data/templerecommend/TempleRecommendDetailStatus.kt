/*
 * Turns a recommend's raw status, expiration month and youth flags into a finer detail status that
 * carries a string resource for display. getDetailStatus picks either the youth path or the plain
 * path. The youth path checks baptism and ordination first, then falls through to getStatus.
 * getStatus maps the raw status and, for active or expired recommends, compares the expiration
 * month with the current month.
 */
package org.valnoria.ldstools.core.data.templerecommend

import java.time.YearMonth

import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valnoria.ldstools.core.data.R

enum class TempleRecommendDetailStatus(val stringResId: Int) {
    ACTIVE(R.string.temple_recommend_status_active),
    EXPIRED(R.string.temple_recommend_status_expired),
    LOST_OR_STOLEN(R.string.temple_recommend_status_lost_stolen),
    CANCELLED(R.string.temple_recommend_status_cancelled),
    ISSUED(R.string.empty_string),
    EXPIRING_THIS_MONTH(R.string.temple_recommend_status_expiring_this_month),
    EXPIRING_NEXT_MONTH(R.string.temple_recommend_status_expiring_next_month),
    EXPIRED_LESS_THAN_1_MONTHS(R.string.temple_recommend_status_expired_1_month),
    EXPIRED_LESS_THAN_3_MONTHS(R.string.temple_recommend_status_expired_3_months),
    NEVER_ISSUED(R.string.temple_recommend_status_never_issued),
    NOT_BAPTIZED(R.string.temple_recommend_status_not_baptized),
    UNORDAINED(R.string.temple_recommend_status_unordained),
    ;

    companion object {
        /**
         * Because baptized defaults to false, a youth call that omits it always yields
         * NOT_BAPTIZED.
         */
        fun getDetailStatus(
            expirationDate: YearMonth?,
            status: TempleRecommendStatus?,
            isYouth: Boolean = false,
            baptized: Boolean = false,
            unordained: Boolean = false,
            neverIssued: Boolean = false,
        ) = if (isYouth) {
            getYouthStatus(expirationDate, status, baptized, unordained, neverIssued)
        } else {
            getStatus(expirationDate, status, neverIssued)
        }

        private fun getYouthStatus(
            expirationDate: YearMonth?,
            status: TempleRecommendStatus?,
            baptized: Boolean,
            unordained: Boolean,
            neverIssued: Boolean,
        ) =
            when {
                // Baptism is checked before ordination, so a youth who is both unbaptized and
                // unordained gets NOT_BAPTIZED.
                !baptized -> NOT_BAPTIZED
                unordained -> UNORDAINED
                else -> getStatus(expirationDate, status, neverIssued)
            }

        fun getStatus(
            expirationDate: YearMonth?,
            status: TempleRecommendStatus?,
            neverIssued: Boolean = false,
        ): TempleRecommendDetailStatus {
            // neverIssued overrides any status, so status may be null here without throwing.
            if (neverIssued) {
                return NEVER_ISSUED
            }

            // A null status, or any value not listed, reaches the else branch and throws
            // IllegalStateException.
            return when (status) {
                TempleRecommendStatus.ACTIVE -> getActiveStatus(expirationDate)
                TempleRecommendStatus.EXPIRED -> getExpiredStatus(expirationDate)
                TempleRecommendStatus.CANCELED -> CANCELLED
                TempleRecommendStatus.LOST -> LOST_OR_STOLEN
                TempleRecommendStatus.ISSUED -> ISSUED
                else -> error("Invalid status $status")
            }
        }

        private fun getActiveStatus(expiration: YearMonth?): TempleRecommendDetailStatus {
            // Can have active status with a nil expiration date
            if (expiration == null) {
                return ACTIVE
            }

            // The expiration is compared with the clock's current month by YearMonth equality.
            // This month or next month each get their own status, and any other month, past or
            // future, is ACTIVE.
            val today = YearMonth.now()
            val currentMonth = today
            val nextMonth = today.plusMonths(1)
            return when (expiration) {
                currentMonth -> EXPIRING_THIS_MONTH
                nextMonth -> EXPIRING_NEXT_MONTH
                else -> ACTIVE
            }
        }

        private fun getExpiredStatus(expiration: YearMonth?): TempleRecommendDetailStatus {
            if (expiration == null) {
                return EXPIRED
            }

            val lastMonth = YearMonth.now().minusMonths(1)
            // With current month M, lastMonth is M-1 and previous3Months is M-4. An expiration of
            // M-1 is under one month; M-3, M-2, or M and later count as under three months; M-4 or
            // earlier is plain EXPIRED.
            val previous3Months = lastMonth.minusMonths(3)
            return when {
                expiration == lastMonth -> EXPIRED_LESS_THAN_1_MONTHS
                expiration.isAfter(previous3Months) -> EXPIRED_LESS_THAN_3_MONTHS
                else -> EXPIRED
            }
        }
    }
}
