/*
 * Writes a custom list's member order from the order of the given individuals, then touches that
 * list; the returned Int is whatever the touch call returns.
 */
package org.valnoria.ldstools.model.repository.list

import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.list.CustomListMember
import org.valnoria.ldstools.repo.member.individual.DisplayIndividual

internal suspend fun saveListMembersOrder(
    database: MemberDatabase,
    members: List<DisplayIndividual>,
    listUuid: String,
): Int {

    val customListMemberDao = database.customListMemberDao()
    // Position in members becomes listMemberOrder, so the first individual gets 0 and the third
    // gets 2.
    customListMemberDao.updateListOrder(
        members.mapIndexed { index, individual ->
            CustomListMember(
                listUuid = listUuid,
                individualUuid = individual.uuid,
                listMemberOrder = index,
            )
        }
    )

    return database.customListDao().touch(listUuid)
}
