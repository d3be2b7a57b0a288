/*
 * Stores temple recommend statuses without deleting anything first, tagging every converted
 * recommend with its unit number and the proxy flag.
 */
package org.valnoria.ldstools.model.repository.report

import org.valroro.membertools.shared.sync.dto.DtoTempleRecommendStatus
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.model.webservice.tools.templerecommend.toEntity

internal suspend fun insertTempleRecommends(
    dtos: List<DtoTempleRecommendStatus>,
    database: MemberDatabase,
    proxy: Boolean,
) {
    for (status in dtos) {
        // A status without a unit number or a recommend list is skipped, so three statuses with
        // one null unit give two inserts.
        val unitNumber = status.unitNumber ?: continue
        val recommends = status.recommends ?: continue
        database.templeRecommendDao()
            .insertAll(recommends.mapNotNull { it.toEntity(unitNumber, proxy) })
    }
}
