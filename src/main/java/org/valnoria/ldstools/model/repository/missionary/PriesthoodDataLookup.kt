/*
 * Queries a person's priesthood office once and, if present, dates it by the ordinance of that
 * office's type.
 */
package org.valnoria.ldstools.model.repository.missionary

import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.model.data.covenantpath.PriesthoodData

internal suspend fun findPriesthoodData(
    database: MemberDatabase,
    personId: String,
): PriesthoodData? {
    // No office record returns null before any ordinance query.
    val (individualUuid, office) = database.covenantPathRecordDao()
        .findPriesthoodOffice(personId) ?: return null

    // A null office also yields null; a missing ordinance leaves ordinationDate null.
    return office?.let {
        val ordinance = database.ordinanceDao()
            .findForIndividualAndType(individualUuid, it.ordinanceType)

        PriesthoodData(
            priesthoodOffice = office,
            ordinationDate = ordinance?.performedDate,
        )
    }
}
