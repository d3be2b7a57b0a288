/*
 * Forwards the stored temple recommend flow for one individual, looked up by uuid, to a collector.
 */
package org.valnoria.ldstools.model.templerecommend

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import org.valnoria.ldstools.database.member.entities.templerecommend.TempleRecommend

internal class TempleRecommendDevSettingsFlatMap(private val repository: TempleRecommendRepository) {

    suspend fun emit(collector: FlowCollector<TempleRecommend?>, uuid: String?) {
        collector.emitAll(
            uuid?.let {
                repository.run {
                    memberDatabaseWrapper.getDatabase().templeRecommendDao().findTempleRecommendForIndividualFlow(it)
                }
            }.run {
                // A null uuid leaves the let result null, so a one-value flow of null is emitted
                // instead of running a database query.
                this ?: flowOf(null)
            }
        )
    }
}
