/*
 * Holds a partial date whose year, month and day are all present, and runs validate() on every
 * construction.
 */
package org.valnoria.ldstools.repo.member.date

import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateFactory
import org.valnoria.ldstools.core.member.date.MemberPartialDate

data class MemberPartialDateNotNullImpl(
    override val year: Int,
    override val month: Int,
    override val day: Int,
) : MemberPartialDate {
    init {
        validate()
    }

    /**
     * Builds the result through the supplied factory, so the returned PartialDate need not be this
     * class.
     */
    override fun copy(
        year: Int?,
        month: Int?,
        day: Int?,
        factory: PartialDateFactory,
    ): PartialDate = factory.create(year, month, day)
}
