/*
 * Couples a companion with their interview records and an editable flag, and looks up interviews
 * by month.
 */
package org.valnoria.ldstools.model.data.ministering

import java.time.YearMonth

import org.valnoria.ldstools.model.data.ministering.district.DisplayMinisteringCompanion
import org.valnoria.ldstools.model.db.member.ministeringinterview.MinisteringInterview

data class MinisteringCompanionData(
    val companion: DisplayMinisteringCompanion,
    val interviews: List<MinisteringInterview>,
    val editable: Boolean,
) {

    /**
     * Returns the first interview whose yearMonth equals the argument, or null when none match, so
     * later duplicates for that month are never seen.
     */
    fun findInterview(yearMonth: YearMonth): MinisteringInterview? =
        interviews.firstOrNull { it.yearMonth == yearMonth }

}
