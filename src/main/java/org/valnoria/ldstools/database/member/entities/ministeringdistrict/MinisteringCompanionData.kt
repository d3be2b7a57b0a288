/*
 * Bundles a displayed companion with their interviews, an edit flag and an untyped thumbnail, and
 * looks up an interview by month.
 */
package org.valnoria.ldstools.database.member.entities.ministeringdistrict

import java.time.YearMonth
import org.valnoria.ldstools.database.member.entities.ministeringinterview.MinisteringInterview
import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringCompanion

data class MinisteringCompanionData(
    val companion: DisplayMinisteringCompanion,
    val interviews: List<MinisteringInterview>,
    val editable: Boolean,
    val thumbnail: Any?
) {
    /**
     * Returns the first interview whose yearMonth matches, so the earliest in the list wins over
     * any duplicates; null means none for that month.
     */
    fun findInterview(yearMonth: YearMonth): MinisteringInterview? {
        return interviews.firstOrNull { it.yearMonth == yearMonth }
    }
}
