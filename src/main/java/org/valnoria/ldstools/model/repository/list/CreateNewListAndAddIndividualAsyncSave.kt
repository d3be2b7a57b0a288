/*
 * Creates a list with the given uuid and name, then adds the individual to it, so the list exists
 * before any member is added.
 */
package org.valnoria.ldstools.model.repository.list

import org.valnoria.ldstools.database.member.MemberDatabase

internal suspend fun createNewListAndAddIndividualAsyncSave(
    memberDatabase: MemberDatabase,
    listUuid: String,
    name: String,
    individualUuid: String,
) {
    memberDatabase.customListDao().createList(listUuid, name)
    memberDatabase.customListMemberDao().addIndividual(listUuid, individualUuid)
}
