/*
 * Turns a chosen status section and a unit-and-photos pair into a stream of
 * TempleRecommendStatusData. Each section picks one youth query on the temple recommend DAO. Every
 * list that query emits is wrapped with the same unit and photos flag.
 */
package org.valnoria.ldstools.model.templerecommend

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.model.data.temple.TempleRecommendStatusSection

internal fun youthRecommendStatusFlow(
    repository: TempleRecommendRepository,
    section: TempleRecommendStatusSection,
    pair: Pair<ChurchUnit?, Boolean>,
): Flow<TempleRecommendStatusData> {
    val (unit, photosEnabled) = pair
    // A null unit gives a flow that completes without emitting, so collectors get no data rather
    // than an error.
    if (unit == null) return emptyFlow()
    val dao = repository.memberDatabaseWrapper.database.templeRecommendDao()
    return when (section) {
        TempleRecommendStatusSection.ALL -> dao.findAllYouthForUnitFlow(unit = unit)
        TempleRecommendStatusSection.ACTIVE -> dao.findActiveYouthForUnitFlow(unit = unit)
        TempleRecommendStatusSection.EXPIRING -> dao.findExpiringYouthForUnitFlow(unit = unit)
        TempleRecommendStatusSection.EXPIRED -> dao.findExpiredYouthForUnitFlow(unit = unit)
        TempleRecommendStatusSection.CANCELED -> dao.findCanceledYouthForUnitFlow(unit = unit)
        TempleRecommendStatusSection.LOST -> dao.findLostYouthForUnitFlow(unit = unit)
        TempleRecommendStatusSection.NEVER_ISSUED -> dao.findNeverIssuedYouthForUnitFlow(unit = unit)
        TempleRecommendStatusSection.UNORDAINED -> dao.findUnordainedYouthForUnitFlow(unit = unit)
        TempleRecommendStatusSection.NOT_BAPTIZED -> dao.findNotBaptizedYouthForUnitFlow(unit = unit)
    }.mapLatest { mapYouthTempleRecommendStatus(unit, it, photosEnabled) }
}
