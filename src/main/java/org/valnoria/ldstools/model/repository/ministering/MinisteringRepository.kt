package org.valnoria.ldstools.model.repository.ministering

import java.time.YearMonth
import org.valroro.membertools.shared.sync.data.date.PartialDate

/**
 * Only year and month carry over. The PartialDate has no day.
 */
internal fun YearMonth.toPartialDate(): PartialDate = PartialDate.newInstance(
    year = year,
    month = monthValue,
)
