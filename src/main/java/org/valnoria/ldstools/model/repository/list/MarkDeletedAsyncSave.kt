/*
 * Marks a list deleted, removes its members, and returns whatever deleteForList returns.
 */
package org.valnoria.ldstools.model.repository.list

import org.valnoria.ldstools.database.member.MemberDatabase

internal suspend fun markDeletedAsyncSave(
    memberDatabase: MemberDatabase,
    uuid: String,
): Int {
    memberDatabase.customListDao().markDeleted(uuid)
    return memberDatabase.customListMemberDao().deleteForList(uuid)
}
