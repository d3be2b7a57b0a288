/*
 * Models one link of a line of authority: either a named holder with offices and partial dates, or
 * a placeholder for a gap.
 */
package org.valnoria.ldstools.ux.priesthoodauthority

import org.valroro.membertools.shared.data.priesthoodauthority.PriesthoodAuthoritySpecialType
import org.valroro.membertools.shared.sync.data.PriesthoodOffice
import org.valroro.membertools.shared.sync.data.date.PartialDate

sealed class PriesthoodHolder {
    /**
     * Single shared instance standing for a link with no recorded holder.
     */
    data object Missing : PriesthoodHolder()

    data class Entry(
        val name: String,
        val line: PriesthoodOffice,
        val birthDate: PartialDate?,
        val special: PriesthoodAuthoritySpecialType?,
        val priesthood: PriesthoodOffice?,
        val ordinationDate: PartialDate?,
    ) : PriesthoodHolder()
}
