/*
 * Turns a TempleRecommendStatus, youth flags and an optional expiration month into a finer display
 * status that carries a string resource and a theme color attribute. There are two entry points.
 * getStatusDetail takes an untyped status and ignores expiration. getDetailStatus also splits
 * ACTIVE and EXPIRED by how near the expiration month is to the current month. Both run the youth
 * checks first when isYouth is set and then map the recommend status, and any status other than
 * the four known values, null included, throws IllegalStateException.
 */
package org.valnoria.ldstools.model.data.temple

import java.time.YearMonth

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.TempleRecommendStatus

/**
 * colorAttr is a theme attribute rather than a color and must be resolved against the current
 * theme; several entries share one, for example LOST_OR_STOLEN and every expired variant use
 * templeRecommendExpired.
 */
enum class TempleRecommendDetailStatus(
    @StringRes val stringResId: Int,
    @AttrRes val colorAttr: Int
) {

    ACTIVE(R.string.temple_recommend_status_active, R.attr.templeRecommendActive),
    EXPIRED(R.string.temple_recommend_status_expired, R.attr.templeRecommendExpired),
    LOST_OR_STOLEN(R.string.temple_recommend_status_lost_stolen, R.attr.templeRecommendExpired),
    CANCELLED(R.string.temple_recommend_status_cancelled, R.attr.templeRecommendCancelled),
    EXPIRING_THIS_MONTH(
        R.string.temple_recommend_status_expiring_this_month,
        R.attr.templeRecommendExpiring
    ),
    EXPIRING_NEXT_MONTH(
        R.string.temple_recommend_status_expiring_next_month,
        R.attr.templeRecommendExpiring
    ),
    EXPIRED_LESS_THAN_1_MONTHS(
        R.string.temple_recommend_status_expired_1_month,
        R.attr.templeRecommendExpired
    ),
    EXPIRED_LESS_THAN_3_MONTHS(
        R.string.temple_recommend_status_expired_3_months,
        R.attr.templeRecommendExpired
    ),
    NEVER_ISSUED(R.string.temple_recommend_status_never_issued, R.attr.templeRecommendCancelled),
    NOT_BAPTIZED(R.string.temple_recommend_status_not_baptized, R.attr.templeRecommendCancelled),
    UNORDAINED(R.string.temple_recommend_status_unordained, R.attr.templeRecommendCancelled);

    companion object {

        /**
         * Only returns a youth status or one of the four base statuses, never the expiring or
         * recently expired variants, because no expiration date reaches this path.
         */
        @JvmStatic
        @Deprecated(message = "Replace with MsrDate")
        fun getStatusDetail(
            status: Any,
            isYouth: Boolean = false,
            baptized: Boolean = false,
            unordained: Boolean = false,
            neverIssued: Boolean = false
        ): TempleRecommendDetailStatus {
            return if (isYouth) {
                getYouthStatus(status, baptized, unordained, neverIssued)
            } else {
                getStatus(status)
            }
        }

        private fun getYouthStatus(
            status: Any,
            baptized: Boolean,
            unordained: Boolean,
            neverIssued: Boolean
        ): TempleRecommendDetailStatus {
            // The order sets precedence: an unbaptized youth gets NOT_BAPTIZED even if also
            // unordained or never issued, and the recommend status is read only when all three
            // checks pass.
            return when {
                !baptized -> NOT_BAPTIZED
                unordained -> UNORDAINED
                neverIssued -> NEVER_ISSUED
                else -> getStatus(status)
            }
        }

        private fun getStatus(
            status: Any
        ): TempleRecommendDetailStatus {
            // Matches by equality against TempleRecommendStatus constants, so any other object,
            // even a string with the same name, reaches the throwing branch.
            return when (status) {
                TempleRecommendStatus.ACTIVE -> ACTIVE
                TempleRecommendStatus.EXPIRED -> EXPIRED
                TempleRecommendStatus.CANCELED -> CANCELLED
                TempleRecommendStatus.LOST -> LOST_OR_STOLEN
                else -> throw IllegalStateException("Invalid status $status")
            }
        }

        fun getDetailStatus(
            expirationDate: YearMonth?,
            status: TempleRecommendStatus?,
            isYouth: Boolean = false,
            baptized: Boolean = false,
            unordained: Boolean = false,
            neverIssued: Boolean = false
        ): TempleRecommendDetailStatus {
            return if (isYouth) {
                getYouthStatus(expirationDate, status, baptized, unordained, neverIssued)
            } else {
                getStatus(expirationDate, status)
            }
        }

        private fun getYouthStatus(
            expirationDate: YearMonth?,
            status: TempleRecommendStatus?,
            baptized: Boolean,
            unordained: Boolean,
            neverIssued: Boolean
        ): TempleRecommendDetailStatus {
            // Same precedence as the untyped youth check, but it falls through to the
            // expiration-aware mapping.
            return when {
                !baptized -> NOT_BAPTIZED
                unordained -> UNORDAINED
                neverIssued -> NEVER_ISSUED
                else -> getStatus(expirationDate, status)
            }
        }

        private fun getStatus(
            expirationDate: YearMonth?,
            status: TempleRecommendStatus?
        ): TempleRecommendDetailStatus {
            return when (status) {
                TempleRecommendStatus.ACTIVE -> getActiveStatus(expirationDate)
                TempleRecommendStatus.EXPIRED -> getExpiredStatus(expirationDate)
                TempleRecommendStatus.CANCELED -> CANCELLED
                TempleRecommendStatus.LOST -> LOST_OR_STOLEN
                else -> throw IllegalStateException("Invalid status $status")
            }
        }

        private fun getActiveStatus(
            expiration: YearMonth?
        ): TempleRecommendDetailStatus {
            // A null expiration counts as ACTIVE; otherwise only the current or the following
            // month changes the result, and any other month stays ACTIVE.
            return expiration?.let {
                // YearMonth.now() reads the system clock in the default time zone, so the result
                // depends on when and where the code runs.
                val thisMonth = YearMonth.now()
                val nextMonth = thisMonth.plusMonths(1)

                when (it) {
                    thisMonth -> EXPIRING_THIS_MONTH
                    nextMonth -> EXPIRING_NEXT_MONTH
                    else -> ACTIVE
                }
            } ?: ACTIVE
        }

        private fun getExpiredStatus(
            expiration: YearMonth?
        ): TempleRecommendDetailStatus {
            return expiration?.let {
                val thisMonth = YearMonth.now()
                val lastMonth = thisMonth.minusMonths(1)
                // lastThreeMonths is four months before now. With now as month M, an expiration in
                // M-1 gives EXPIRED_LESS_THAN_1_MONTHS, M-2 or M-3 gives
                // EXPIRED_LESS_THAN_3_MONTHS, and M-4 or earlier gives EXPIRED, as does null.
                val lastThreeMonths = lastMonth.minusMonths(3)
                when {
                    it == lastMonth -> EXPIRED_LESS_THAN_1_MONTHS
                    it.isAfter(lastThreeMonths) -> EXPIRED_LESS_THAN_3_MONTHS
                    else -> EXPIRED
                }
            } ?: EXPIRED
        }

    }


}
