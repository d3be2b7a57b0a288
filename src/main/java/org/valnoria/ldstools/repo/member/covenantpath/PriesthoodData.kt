/*
 * Holds a priesthood office together with an ordination date, which is null when no date is given.
 */
package org.valnoria.ldstools.repo.member.covenantpath

import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.PriesthoodOffice

data class PriesthoodData(
    val priesthoodOffice: PriesthoodOffice,
    val ordinationDate: PartialDate?,
)
