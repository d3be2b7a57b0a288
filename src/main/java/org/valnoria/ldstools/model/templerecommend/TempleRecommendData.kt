/*
 * Holds one recommend's details and inherits expirationStatus from its interface; showExpiring
 * reads that category, while applyDevSettings returns a copy with dev overrides applied.
 */
package org.valnoria.ldstools.model.templerecommend

import java.time.YearMonth
import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valroro.membertools.shared.sync.data.TempleRecommendType
import org.valnoria.ldstools.model.datastore.RecommendDevSettings
import org.valnoria.ldstools.util.toYearMonth
import org.valnoria.ldstools.ux.temple.detail.RecommendExpiration

data class TempleRecommendData(
    val seed: Long?,
    val type: TempleRecommendType,
    override val status: TempleRecommendStatus,
    override val expiration: YearMonth?,
    val signed: Boolean?,
    val mobile: Boolean,
    val devValues: Boolean = false,
    val isUserRecommend: Boolean = false,
) : TempleRecommendExpirationStatus {

    /**
     * A null dev setting keeps the current value, and devValues is left as it was in the copy.
     */
    fun applyDevSettings(devSettings: RecommendDevSettings) = copy(
        status = devSettings.status ?: status,
        expiration = devSettings.expiration?.toYearMonth() ?: expiration,
    )

    fun showExpiring(): Boolean = when (expirationStatus) {
        RecommendExpiration.EXPIRING_THIS_MONTH,
        RecommendExpiration.EXPIRING_NEXT_MONTH,
        -> true

        // Expired or unclassified recommends, such as one with no expiration, count as not
        // expiring.
        RecommendExpiration.EXPIRED,
        null,
            -> false
    }
}
