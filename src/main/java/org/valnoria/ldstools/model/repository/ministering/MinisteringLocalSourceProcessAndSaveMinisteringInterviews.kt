/*
 * Saves a batch of ministering interviews and returns the row ids that the insert reports.
 */
package org.valnoria.ldstools.model.repository.ministering

import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.ministeringinterview.MinisteringInterview

internal suspend fun MinisteringLocalSource.processAndSaveMinisteringInterviews(
    database: MemberDatabase,
    ministeringInterviews: List<MinisteringInterview>,
): List<Long> {
    // Orphaned interviews are cleared before the new batch is written.
    database.ministeringInterviewDao().deleteAllOrphanedInterviews()
    return database.ministeringInterviewDao().insertAll(ministeringInterviews)
}
