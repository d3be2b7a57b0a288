/*
 * Finds a person's priesthood office and pairs it with the performed date of the matching
 * ordinance, or returns null.
 */
package org.valnoria.ldstools.repo.covenantpath

import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.repo.member.covenantpath.PriesthoodData

internal suspend fun getPriesthoodOffice(memberDatabase: MemberDatabase, personId: String): PriesthoodData? {
    // Null when no row exists or the office is unset.
    val (individualId, priesthoodOffice) = memberDatabase.covenantPathRecordDao().findPriesthoodOffice(personId) ?: return null
    priesthoodOffice ?: return null
    // A missing ordinance still yields data, with a null date.
    val ordinance = memberDatabase.ordinanceDao().findForIndividualAndType(individualId, priesthoodOffice.ordinanceType)
    return PriesthoodData(priesthoodOffice, ordinance?.performedDate)
}
