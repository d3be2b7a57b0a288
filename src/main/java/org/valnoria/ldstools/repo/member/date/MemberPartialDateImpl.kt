/*
 * Holds a year, month and day, any of which may be absent, and converts other PartialDate values
 * into this type.
 */
package org.valnoria.ldstools.repo.member.date

import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.member.date.MemberPartialDate

data class MemberPartialDateImpl(
    override val year: Int? = null,
    override val month: Int? = null,
    override val day: Int? = null,
) : MemberPartialDate {

    init {
        // Runs on every construction, copy() included, so each instance goes through validate().
        validate()
    }
}

/**
 * Returns the receiver itself when it is already an impl; otherwise copies its three fields into a
 * new one.
 */
internal fun PartialDate.toMemberPartialDate(): MemberPartialDateImpl =
    when (this) {
        is MemberPartialDateImpl -> this
        else -> MemberPartialDateImpl(
            year = year,
            month = month,
            day = day
        )
    }
