/*
 * Stores one row per individual per month, and the deleted and dirty flags feed getStatus.
 */
package org.valnoria.ldstools.model.db.member.ministeringinterview

import androidx.room.Entity
import java.time.YearMonth

@Entity(primaryKeys = ["individualUuid", "yearMonth"])
data class MinisteringInterview(

    var individualUuid: String = "",

    var yearMonth: YearMonth = YearMonth.of(0, 1),

    var deleted: Boolean = false,

    var dirty: Boolean = false

)
