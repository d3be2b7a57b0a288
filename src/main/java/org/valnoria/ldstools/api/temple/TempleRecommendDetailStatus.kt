/*
 * Turns a temple recommend's stored status and expiration date into a display status with string
 * and color resources. getStatus settles missing dates and cancelled or lost/stolen recommends.
 * Only when it returns null does getExpirationStatus place the date in month windows around
 * today's month, in the default time zone.
 */
package org.valnoria.ldstools.api.temple

import org.joda.time.DateTime
import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.types.TempleRecommendStatus

enum class TempleRecommendDetailStatus(val stringResId: Int, val colorResId: Int) {
    ACTIVE(R.string.temple_recommend_status_active, R.color.active),
    EXPIRED(R.string.temple_recommend_status_expired, R.color.expired),
    LOST_OR_STOLEN(R.string.temple_recommend_status_lost_stolen, R.color.expired),
    CANCELLED(R.string.temple_recommend_status_cancelled, R.color.canceled),
    EXPIRING_THIS_MONTH(R.string.temple_recommend_status_expiring_this_month, R.color.expiring),
    EXPIRING_NEXT_MONTH(R.string.temple_recommend_status_expiring_next_month, R.color.expiring),
    EXPIRED_LESS_THAN_1_MONTHS(R.string.temple_recommend_status_expired_1_month, R.color.expired),
    EXPIRED_LESS_THAN_3_MONTHS(R.string.temple_recommend_status_expired_3_months, R.color.expired);

    companion object {
        @JvmStatic
        fun getStatusDetail(expirationDate: DateTime?, status: TempleRecommendStatus): TempleRecommendDetailStatus {
            // A cancelled or lost/stolen recommend keeps that status even when its date falls in
            // an expiring window, because the date windows are consulted only on a null result.
            return getStatus(expirationDate, status) ?: getExpirationStatus(expirationDate)
        }

        private fun getStatus(expirationDate: DateTime?, templeRecommendStatus: TempleRecommendStatus): TempleRecommendDetailStatus? {
            var status: TempleRecommendDetailStatus? = null

            // Without a date, only an ACTIVE stored status gives ACTIVE; any other, CANCELED
            // included, gives EXPIRED because these two checks come first.
            if (expirationDate == null && templeRecommendStatus == TempleRecommendStatus.ACTIVE) {
                status = ACTIVE
            } else if (expirationDate == null) {
                status = EXPIRED
            } else if (templeRecommendStatus == TempleRecommendStatus.CANCELED) {
                status = CANCELLED
            } else if (templeRecommendStatus == TempleRecommendStatus.LOST_OR_STOLEN) {
                status = LOST_OR_STOLEN
            }

            return status
        }

        private fun getExpirationStatus(expirationDate: DateTime?): TempleRecommendDetailStatus {
            // Left unchanged for a date on or after the 1st of two months ahead, and for a null
            // date.
            var status = TempleRecommendDetailStatus.ACTIVE

            // With today in month M, the bounds are midnight on the 1st of M-3, M-1, M, M+1 and
            // M+2.
            val firstOfMonth = DateTime.now().withDayOfMonth(1).withMillisOfDay(0)
            val firstOfThreeMonthsAgo = firstOfMonth.minusMonths(3)
            val firstOfOneMonthAgo = firstOfMonth.minusMonths(1)
            val firstOfMonthNext = firstOfMonth.plusMonths(1)
            val firstOfTwoMonthsNext = firstOfMonth.plusMonths(2)

            if (expirationDate != null) {
                // Dates before the 1st of M-3 are EXPIRED.
                if (expirationDate.isBefore(firstOfThreeMonthsAgo)) {
                    status = TempleRecommendDetailStatus.EXPIRED
                } else if (expirationDate.isAfter(firstOfThreeMonthsAgo) || expirationDate == firstOfThreeMonthsAgo) {
                    if (expirationDate.isBefore(firstOfOneMonthAgo)) {
                        status = TempleRecommendDetailStatus.EXPIRED_LESS_THAN_3_MONTHS
                    } else if (expirationDate.isAfter(firstOfOneMonthAgo) || expirationDate == firstOfOneMonthAgo) {
                        if (expirationDate.isBefore(firstOfMonth)) {
                            status = TempleRecommendDetailStatus.EXPIRED_LESS_THAN_1_MONTHS
                        } else if (expirationDate.isAfter(firstOfMonth) || expirationDate == firstOfMonth) {
                            if (expirationDate.isBefore(firstOfMonthNext)) {
                                status = TempleRecommendDetailStatus.EXPIRING_THIS_MONTH
                            } else if (expirationDate.isAfter(firstOfMonthNext) || expirationDate == firstOfMonthNext) {
                                if (expirationDate.isBefore(firstOfTwoMonthsNext)) {
                                    status = TempleRecommendDetailStatus.EXPIRING_NEXT_MONTH
                                }
                            }
                        }
                    }
                }
            }

            return status
        }
    }
}
