/*
 * Replaces one individual's interviews for a type and unit: old rows are deleted, the given list
 * is inserted, and insertAll's result is returned.
 */
package org.valnoria.ldstools.model.repository.ministering

import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.ministeringinterview.MinisteringInterview

internal suspend fun replaceIndividualInterviews(
    database: MemberDatabase,
    type: MinisteringType,
    unitNumber: Long,
    individualUuid: String,
    interviews: List<MinisteringInterview>,
): List<Long> {
    // Opens no transaction itself, so delete and insert are atomic only inside a caller's.
    database.ministeringInterviewDao().deleteAllByTypeAndUnitAndIndividualUuid(
        type,
        unitNumber,
        individualUuid,
    )
    return database.ministeringInterviewDao().insertAll(interviews)
}
