/*
 * Carries an entry keyed by two strings, with a required PriesthoodOffice line, optional name,
 * office, dates and special type, plus missing and proxy flags and an integer number.
 */
package org.valnoria.ldstools.database.member.entities.priesthoodauthority

import org.valroro.membertools.shared.data.priesthoodauthority.PriesthoodAuthoritySpecialType
import org.valroro.membertools.shared.sync.data.PriesthoodOffice
import org.valroro.membertools.shared.sync.data.date.PartialDate

/**
 * line and priesthood share the PriesthoodOffice type, but only line is non-null.
 */
data class PriesthoodAuthorityEntity(
    val key: String,
    val uuid: String,
    val line: PriesthoodOffice,
    val name: String?,
    val priesthood: PriesthoodOffice?,
    val ordinationDate: PartialDate?,
    val birthDate: PartialDate?,
    val special: PriesthoodAuthoritySpecialType?,
    val missing: Boolean,
    val proxy: Boolean,
    val number: Int,
)
