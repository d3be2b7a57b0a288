/*
 * Turns a church unit and flag pair into a stream of TempleRecommendStatusData for one report
 * section. Section and filter are fixed per instance; each emit picks the matching DAO query, maps
 * every emitted row list through mapTempleRecommendStatus and forwards the results.
 */
package org.valnoria.ldstools.model.templerecommend

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendReportFilter
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.model.data.temple.TempleRecommendStatusSection

internal class TempleRecommendStatusSectionFlatMap(
    private val repository: TempleRecommendRepository,
    private val section: TempleRecommendStatusSection,
    private val filter: TempleRecommendReportFilter,
) {
    /**
     * The opt-in is needed because mapLatest is marked experimental in kotlinx.coroutines.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun emit(
        collector: FlowCollector<TempleRecommendStatusData>,
        churchUnitAndFormFlow: Pair<ChurchUnit?, Boolean>,
    ) {
        val (churchUnit, expireMembers) = churchUnitAndFormFlow

        // With no unit the collector receives no values and emit returns at once.
        val flow = if (churchUnit == null) {
            emptyFlow()
        } else {
            // mapLatest cancels a mapping still running when the query emits a newer list, so only
            // the latest rows reach the collector.
            with(repository.memberDatabaseWrapper.getDatabase().templeRecommendDao()) {
                // Any section not listed here makes emit throw IllegalStateException instead of
                // returning an empty report.
                when (section) {
                    TempleRecommendStatusSection.ALL -> findAllForUnitFlow(churchUnit, filter)
                    TempleRecommendStatusSection.ACTIVE -> findAllActiveForUnitFlow(churchUnit, filter)
                    TempleRecommendStatusSection.EXPIRING -> findAllExpiringForUnitFlow(churchUnit, filter)
                    TempleRecommendStatusSection.EXPIRED -> findAllExpiredForUnitFlow(churchUnit, filter)
                    TempleRecommendStatusSection.CANCELED -> findAllCanceledForUnitFlow(churchUnit, filter)
                    TempleRecommendStatusSection.LOST -> findAllLostForUnitFlow(churchUnit, filter)

                    else -> throw IllegalStateException("Invalid Report Section: $section")
                }
            }.mapLatest { mapTempleRecommendStatus(churchUnit, it, expireMembers) }
        }

        collector.emitAll(flow)
    }
}
