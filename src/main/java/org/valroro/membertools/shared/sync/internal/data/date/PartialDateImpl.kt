/*
 * Stores a date whose year, month and day may each be null, and lets PartialDateFactory callers
 * build one through Factory.
 */
package org.valroro.membertools.shared.sync.internal.data.date

import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateFactory

internal data class PartialDateImpl(
    override val year: Int? = null,
    override val month: Int? = null,
    override val day: Int? = null
) : PartialDate {
    init {
        // Runs on every construction, including Factory.create, so no instance skips validate().
        validate()
    }

    data object Factory : PartialDateFactory {
        override fun create(year: Int?, month: Int?, day: Int?): PartialDate =
            PartialDateImpl(year, month, day)
    }
}
