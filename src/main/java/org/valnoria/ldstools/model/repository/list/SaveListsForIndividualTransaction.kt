/*
 * Applies each membership change for one individual: it adds or removes them from the list,
 * touches that list, then schedules the list's sync.
 */
package org.valnoria.ldstools.model.repository.list

import org.valnoria.ldstools.database.member.MemberDatabase

internal suspend fun saveListsForIndividualTransaction(
    changes: List<Pair<String, Boolean>>,
    database: MemberDatabase,
    individualUuid: String,
    repository: ListRepository,
) {
    // An empty changes list does nothing; saveListsForIndividual calls this inside its
    // transaction.
    changes.forEach { (listUuid, selected) ->
        if (selected) {
            database.customListMemberDao().addIndividual(listUuid, individualUuid)
        } else {
            database.customListMemberDao().removeIndividual(listUuid, individualUuid)
        }

        database.customListDao().touch(listUuid)

        repository.workScheduler.scheduleCustomListSync(listUuid)
    }
}
