/*
 * Holds one temple recommend with mutable fields and derives a full expiration date from its
 * partial one.
 */
package org.valnoria.ldstools.database.member.entities.templerecommend

import java.time.LocalDate

import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valroro.membertools.shared.sync.data.TempleRecommendType
import org.valroro.membertools.shared.sync.data.date.PartialDate

data class TempleRecommend(
    var uuid: String = "",
    var type: TempleRecommendType? = null,
    var status: TempleRecommendStatus? = null,
    var expiration: PartialDate? = null,
    var mobile: Boolean = false,
    var paper: Boolean = false,
) {
    /**
     * Null unless expiration, year, month and day are all set; for example, year 2030, month 6 and
     * day 15 give 2030-06-15, and out-of-range parts make LocalDate.of throw.
     */
    val expirationDate: LocalDate?
        get() = expiration?.let { e ->
            e.year?.let { y ->
                e.month?.let { m ->
                    e.day?.let { d ->
                        LocalDate.of(y, m, d.toInt())
                    }
                }
            }
        }
}
