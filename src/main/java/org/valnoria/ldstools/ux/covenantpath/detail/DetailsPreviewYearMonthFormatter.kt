/*
 * Defines a YearMonth formatter that returns one fixed string whatever month it is given.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import java.time.YearMonth

private object DetailsPreviewYearMonthFormatter : (yearMonth: YearMonth) -> String {
    override fun invoke(yearMonth: YearMonth): String = ""
}
