/*
 * Converts a YearMonth into a PartialDate holding its year and month.
 */
package org.valnoria.ldstools.model.webservice.tools

import java.time.YearMonth
import org.valnoria.ldstools.model.data.date.PartialDate

internal fun YearMonth.toMsrDate(): PartialDate = PartialDate(year, monthValue)
