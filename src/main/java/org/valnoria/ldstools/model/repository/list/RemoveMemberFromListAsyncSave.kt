/*
 * Removes an individual from a list, then touches the list and schedules its sync, the same
 * closing steps that adding a member uses.
 */
package org.valnoria.ldstools.model.repository.list

import org.valnoria.ldstools.database.member.MemberDatabase

internal suspend fun removeMemberFromListAsyncSave(
    memberDatabase: MemberDatabase,
    customListUuid: String,
    individualUuid: String,
    repository: ListRepository,
) {
    memberDatabase.customListMemberDao().removeIndividual(customListUuid, individualUuid)
    memberDatabase.customListDao().touch(customListUuid)
    repository.workScheduler.scheduleCustomListSync(customListUuid)
}
