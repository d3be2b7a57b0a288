/*
 * Models list rows as one of two kinds: a header holding a quarter number, or a month holding its
 * stats and weeks.
 */
package org.valnoria.ldstools.ux.sacrament

import java.time.YearMonth

sealed class Entry {
    data class Header(val quarter: Int) : Entry()
    /**
     * Because weeks is a var, an existing Month can take a new week list; potential, percent,
     * average and formattedMonth may be null.
     */
    data class Month(
        val month: YearMonth,
        val formattedMonth: String?,
        val potential: Int?,
        val percent: Int?,
        val average: Int?,
        var weeks: List<WeekEntry>,
        val editable: Boolean,
    ) : Entry()
}
