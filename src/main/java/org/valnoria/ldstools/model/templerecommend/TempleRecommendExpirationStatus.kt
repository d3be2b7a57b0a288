/*
 * Implementors supply status and expiration; the default getter compares that month with the
 * current one to pick an expiration category, and a TempleRecommendData extension turns a past-due
 * active status into expired.
 */
package org.valnoria.ldstools.model.templerecommend

import java.time.YearMonth
import java.time.temporal.ChronoUnit
import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valnoria.ldstools.ux.temple.detail.RecommendExpiration

interface TempleRecommendExpirationStatus {
    val status: TempleRecommendStatus
    val expiration: YearMonth?

    val expirationStatus: RecommendExpiration?
        get() = when (status) {
            TempleRecommendStatus.EXPIRED -> RecommendExpiration.EXPIRED
            TempleRecommendStatus.ISSUED, TempleRecommendStatus.ACTIVE -> {
                when (val expiration = expiration) {
                    null -> null
                    else -> when (YearMonth.now().until(expiration, ChronoUnit.MONTHS)) {
                        // until counts whole months from now: the same month gives 0, the next
                        // gives 1, any past month is negative, and two or more months ahead give
                        // null.
                        0L -> RecommendExpiration.EXPIRING_THIS_MONTH
                        1L -> RecommendExpiration.EXPIRING_NEXT_MONTH
                        in Long.MIN_VALUE..-1 -> RecommendExpiration.EXPIRED
                        else -> null
                    }
                }
            }

            else -> null
        }

    // An active recommend whose expiration month has passed is reported as expired
    fun TempleRecommendData.getStatus(): TempleRecommendStatus =
        when (status) {
            // isBefore is strict, so a recommend expiring this month stays active.
            TempleRecommendStatus.ACTIVE -> {
                if (expiration != null && expiration.isBefore(YearMonth.now()))
                    TempleRecommendStatus.EXPIRED
                else
                    status
            }

            else -> status
        }
}
