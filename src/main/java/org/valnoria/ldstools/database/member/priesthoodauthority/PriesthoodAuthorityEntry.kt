/*
 * Holds one link of a priesthood line of authority: a name, the line and priesthood offices,
 * partial birth and ordination dates, an optional special type and a missing flag.
 */
package org.valnoria.ldstools.database.member.priesthoodauthority

import org.valroro.membertools.shared.data.priesthoodauthority.PriesthoodAuthoritySpecialType
import org.valroro.membertools.shared.sync.data.PriesthoodOffice
import org.valroro.membertools.shared.sync.data.date.PartialDate

data class PriesthoodAuthorityEntry(
    val name: String?,
    val line: PriesthoodOffice,
    val birthDate: PartialDate?,
    val special: PriesthoodAuthoritySpecialType?,
    val priesthood: PriesthoodOffice?,
    val ordinationDate: PartialDate?,
    val missing: Boolean,
)
