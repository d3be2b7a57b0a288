/*
 * Describes one temple recommend and implements TempleRecommendExpirationStatus, whose
 * getExpirationStatus casts to this class to read status and expiration.
 */
package org.valnoria.ldstools.core.data.temple

import java.time.YearMonth
import org.valroro.membertools.shared.data.templerecommend.TempleRecommendType
import org.valroro.membertools.shared.sync.data.TempleRecommendStatus

data class TempleRecommendData(
    val seed: Long?,
    val type: TempleRecommendType,
    val status: TempleRecommendStatus,
    val expiration: YearMonth?,
    val signed: Boolean?,
    val mobile: Boolean,
    val devValues: Boolean,
    val isUserRecommend: Boolean,
) : TempleRecommendExpirationStatus {

    /**
     * Returns a copy in which each non-null override replaces the current value; the LocalDate
     * expiration keeps only its year and month, dropping the day.
     */
    fun applyDevSettings(devSettings: RecommendDevSettings) = copy(
        expiration = devSettings.expiration?.let { YearMonth.of(it.year, it.month) } ?: expiration,
        status = devSettings.status ?: status,
    )
}
