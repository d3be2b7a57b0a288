/*
 * Room entity for one temple recommend keyed by uuid, with optional type, status and expiration
 * month.
 */
package org.valnoria.ldstools.model.db.member.templerecommend

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDate
import java.time.YearMonth
import org.valnoria.ldstools.model.data.TempleRecommendStatus
import org.valnoria.ldstools.model.data.TempleRecommendType

@Entity(
    tableName = "templeRecommend",
)
data class TempleRecommend(
    @PrimaryKey
    var uuid: String = "",
    var type: TempleRecommendType? = null,
    var status: TempleRecommendStatus? = null,
    var expiration: YearMonth? = null,
) {
    /**
     * Resolves to the month's final day through lengthOfMonth, so February in a leap year gives
     * day 29. It is null when there is no expiration.
     */
    val expirationDate: LocalDate?
        get() = expiration?.let { LocalDate.of(it.year, it.month, it.lengthOfMonth()) }
}
