/*
 * Picks which database flow of TempleRecommend rows to forward to a collector, based on whether
 * the viewed individual is the signed-in user, and records the own-recommend case in the shared
 * isUserRecommendFlow.
 */
package org.valnoria.ldstools.model.templerecommend

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import org.valnoria.ldstools.database.member.entities.templerecommend.TempleRecommend
import org.valnoria.ldstools.model.datastore.SelfId

internal class TempleRecommendDataFlatMap(
    private val repository: TempleRecommendRepository,
    private val individualUuid: String?,
    private val useUserUuid: Boolean,
    private val isUserRecommendFlow: MutableStateFlow<Boolean>,
) {
    suspend fun emit(collector: FlowCollector<TempleRecommend?>, selfId: SelfId) {
        val familyTempleRecommendFlow = when {
            // This branch is checked first, so when useUserUuid is true the user's own family
            // recommend is read even if individualUuid names someone else.
            selfId.uuid == individualUuid || useUserUuid -> {
                // If the individualUuid is the user's own uuid (or the user's uuid is requested), then we are looking at our own recommend
                isUserRecommendFlow.value = true
                with(repository.memberDatabaseWrapper.getDatabase().familyTempleRecommendDao()) {
                    findFamilyTempleRecommendByUuidFlow(selfId.uuid)
                }
            }

            // Reached only for a non-null uuid of another individual; a null uuid falls to the
            // else branch, which emits a single null.
            individualUuid != null -> with(repository.memberDatabaseWrapper.getDatabase().templeRecommendDao()) {
                findTempleRecommendForIndividualFlow(individualUuid)
            }

            else -> flowOf(null)
        }

        collector.emitAll(familyTempleRecommendFlow)
    }
}
