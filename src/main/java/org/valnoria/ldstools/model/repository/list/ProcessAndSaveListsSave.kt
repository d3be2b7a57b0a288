/*
 * Wipes all stored lists, then saves each DTO in input order, so any list missing from the input
 * is gone afterwards.
 */
package org.valnoria.ldstools.model.repository.list

import org.valroro.membertools.shared.sync.dto.DtoCustomList
import org.valnoria.ldstools.database.member.MemberDatabase

internal suspend fun processAndSaveListsSave(
    memberDatabase: MemberDatabase,
    customListsCrossOrgProvider: List<DtoCustomList>,
    repository: ListRepository,
) {
    memberDatabase.customListDao().deleteAll()
    // Process each list individually.
    for (dtoList in customListsCrossOrgProvider) {
        repository.processAndSaveList(dtoList, memberDatabase)
    }
}
