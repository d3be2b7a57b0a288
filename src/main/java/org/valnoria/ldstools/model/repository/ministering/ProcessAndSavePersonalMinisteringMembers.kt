/*
 * Replaces saved personal ministering data for one proxy flag by deleting it, then processing and
 * saving each member DTO; an empty list only clears it.
 */
package org.valnoria.ldstools.model.repository.ministering

import org.valroro.membertools.shared.sync.dto.DtoMinisteringMember
import org.valnoria.ldstools.database.member.MemberDatabase

internal suspend fun MinisteringLocalSource.processAndSavePersonalMinisteringMembers(proxy: Boolean, database: MemberDatabase, ministering: List<DtoMinisteringMember>) {
    deletePersonalMinistering(proxy, database)
    ministering.forEach { dtoMinisteringMember ->
        processAndSavePersonalMinistering(dtoMinisteringMember, proxy, database)
    }
}
