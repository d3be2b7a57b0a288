/*
 * Carries the inputs for mapping a list of temple recommend actions, with individual details and
 * optional recommend details, as one immutable value.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.member.temple.recommend.activation.TempleRecommendDetails
import org.valnoria.ldstools.database.member.individual.IndividualDetails
import org.valnoria.ldstools.repo.temple.store.TempleRecommendAction

data class MapRecommendActionsArgs(
    val splitActionsBetweenRecommends: Boolean,
    val recommendDetails: TempleRecommendDetails?,
    val individualDetails: IndividualDetails,
    val actions: List<TempleRecommendAction>,
    val filteredActionMap: Map<MessageIdentifier, List<TempleRecommendAction>?>,
    val uuids: List<IndividualUuid>,
)
