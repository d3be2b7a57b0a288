/*
 * Streams the ChurchUnit with a given unit number from the member database into a collector.
 */
package org.valnoria.ldstools.model.templerecommend

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

internal class TempleRecommendStatusChurchUnitFlatMap(private val database: MemberDatabase) {
    suspend fun emit(collector: FlowCollector<ChurchUnit?>, unitNumber: Long) {
        val churchUnitFlow = with(database.churchUnitDao()) {
            findByUnitNumberFlow(unitNumber)
        }

        // The collector accepts null units, which the section flat map turns into an empty result.
        collector.emitAll(churchUnitFlow)
    }
}
