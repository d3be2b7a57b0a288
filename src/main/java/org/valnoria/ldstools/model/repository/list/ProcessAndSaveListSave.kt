/*
 * Replaces one stored list with the contents of a sync DTO, or only removes it when the DTO is
 * flagged as removed.
 */
package org.valnoria.ldstools.model.repository.list

import org.valroro.membertools.shared.sync.dto.DtoCustomList
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.list.CustomList
import org.valnoria.ldstools.database.member.entities.list.CustomListMember

internal suspend fun processAndSaveListSave(
    dtoList: DtoCustomList?,
    repository: ListRepository,
) {
    if (dtoList == null) {
        return
    }
    var memberDatabase: MemberDatabase = repository.memberDatabaseWrapper.database
    // Delete any already in DB with same uuid.
    memberDatabase.customListDao().deleteList(dtoList.uuid.orEmpty())
    // The delete runs before this check, so a removed list also loses any copy stored earlier.
    if (dtoList.removed == true) {
        // We don't save deleted lists in database.
        return
    }
    val listFull: Pair<CustomList, List<CustomListMember>>? =
        repository.mapCustomListDtos(dtoList)
    // If mapping returns null, the old copy is already gone and nothing replaces it.
    if (listFull != null) {
        memberDatabase.customListDao().insert(listFull.first)
        memberDatabase.customListMemberDao().insertAll(listFull.second)
    }
}
