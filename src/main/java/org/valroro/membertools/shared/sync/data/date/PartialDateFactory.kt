/*
 * Builds PartialDate values; copy, now, newInstance and parse all delegate here.
 */
package org.valroro.membertools.shared.sync.data.date

interface PartialDateFactory {

    fun create(
        year: Int? = null,
        month: Int? = null,
        day: Int? = null,
    ): PartialDate
}
