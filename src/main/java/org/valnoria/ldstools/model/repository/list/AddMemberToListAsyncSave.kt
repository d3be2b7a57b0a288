/*
 * Adds an individual to a custom list, then touches the list and schedules a sync for it.
 */
package org.valnoria.ldstools.model.repository.list

import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.list.CustomListMember

internal suspend fun addMemberToListAsyncSave(
    crossOrgProviderLen: Int,
    memberDatabase: MemberDatabase,
    customListUuid: String,
    individualUuid: String,
    repository: ListRepository,
) {
    // The value -1 calls addIndividual, while any other value, for example 3, is stored as the
    // third field of a new CustomListMember.
    if (crossOrgProviderLen == -1) {
        // No explicit position given.
        memberDatabase.customListMemberDao()
            .addIndividual(customListUuid, individualUuid)
    } else {
        memberDatabase.customListMemberDao().insert(
            CustomListMember(
                customListUuid,
                individualUuid,
                crossOrgProviderLen
            )
        )
    }
    // The touch and the sync run after either branch, so both kinds of insert get scheduled.
    memberDatabase.customListDao().touch(customListUuid)
    repository.workScheduler.scheduleCustomListSync(customListUuid)
}
