/*
 * Pairs a priesthood office with an ordination date that may be absent or partial.
 */
package org.valnoria.ldstools.model.data.covenantpath

import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.PriesthoodOffice

data class PriesthoodData(
    val priesthoodOffice: PriesthoodOffice,
    val ordinationDate: PartialDate?
)
