/*
 * Streams priesthood data for an office record, re-emitting with a new ordination date each time
 * the ordinance flow emits; the flow counterpart of findPriesthoodData.
 */
package org.valnoria.ldstools.model.repository.missionary

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.covenantpath.record.PriesthoodOfficeInfo
import org.valnoria.ldstools.model.data.covenantpath.PriesthoodData

internal suspend fun FlowCollector<PriesthoodData?>.priesthoodOfficeFlatMapTransform(
    info: PriesthoodOfficeInfo?,
    database: MemberDatabase,
) {
    // A null info or null office gives a flow of one null, so the collector still receives a
    // value.
    emitAll(
        info?.let { (individualUuid, priesthoodOfficeInfo) ->
            priesthoodOfficeInfo?.let {
                // mapLatest drops an unfinished mapping when a newer ordinance arrives; the office
                // stays fixed while only the date follows.
                database.ordinanceDao().findForIndividualAndTypeFlow(individualUuid, it.ordinanceType)
                    .mapLatest { ordinance ->
                        PriesthoodData(
                            priesthoodOffice = it,
                            ordinationDate = ordinance?.performedDate,
                        )
                    }
            }
        } ?: flowOf(null)
    )
}
