/*
 * Feeds the collector priesthood data for one person: a lone null when there is no office,
 * otherwise the office paired with the performed date of that person's ordinance of the office's
 * type.
 */
package org.valnoria.ldstools.repo.covenantpath

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.covenantpath.record.PriesthoodOfficeInfo
import org.valnoria.ldstools.repo.member.covenantpath.PriesthoodData

suspend fun FlowCollector<PriesthoodData?>.emitPriesthoodOffice(
    info: PriesthoodOfficeInfo?,
    database: MemberDatabase
) {
    emitAll(
        when {
            info?.priesthoodOffice == null -> flowOf(null)

            else -> {
                // A missing ordinance still emits the office with a null date, and each change to
                // the watched row emits again.
                database.ordinanceDao().findForIndividualAndTypeFlow(info.individualUuid, info.priesthoodOffice.ordinanceType)
                    .mapLatest { ordinance ->
                        PriesthoodData(
                            office = info.priesthoodOffice,
                            date = ordinance?.performedDate,
                        )
                    }
            }
        }
    )
}
