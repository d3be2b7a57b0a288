/*
 * Classifies how near a temple recommend is to expiring by comparing whole months against the
 * current month.
 */
package org.valnoria.ldstools.core.data.temple

import java.time.YearMonth
import java.time.temporal.ChronoUnit
import org.valroro.membertools.shared.sync.data.TempleRecommendStatus

sealed interface TempleRecommendExpirationStatus {

    fun getExpirationStatus(): RecommendExpiration? {
        // Any implementer other than TempleRecommendData throws ClassCastException here.
        val self = this as TempleRecommendData
        when (self.status) {
            TempleRecommendStatus.EXPIRED ->
                return RecommendExpiration.EXPIRED

            TempleRecommendStatus.ISSUED, TempleRecommendStatus.ACTIVE -> {
                // An issued or active recommend with no expiration gets no status.
                val expiration = self.expiration ?: return null
                val currentDate = YearMonth.now()
                // Counts whole months between the two YearMonths; with now in March and expiration
                // in April the count is 1, giving EXPIRING_NEXT_MONTH, while two or more gives
                // null.
                val monthsUntilExpiration = ChronoUnit.MONTHS.between(currentDate, expiration)
                when {
                    monthsUntilExpiration < 0 -> return RecommendExpiration.EXPIRED
                    monthsUntilExpiration == 0L -> return RecommendExpiration.EXPIRING_THIS_MONTH
                    monthsUntilExpiration == 1L -> return RecommendExpiration.EXPIRING_NEXT_MONTH
                    else -> return null
                }
            }

            else ->
                return null
        }
    }
}
