/*
 * Holds the same five inputs as RecommendDetailArgs, visible only inside this file.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.member.temple.recommend.activation.TempleRecommendDetails
import org.valnoria.ldstools.database.member.individual.IndividualDetails
import org.valnoria.ldstools.repo.temple.store.TempleRecommendAction

/**
 * Unlike RecommendDetailArgs, filteredActions lists here are non-null, so each MessageIdentifier
 * key maps to an actual list.
 */
private data class RecommendMappingData(
    val recommendDetails: List<TempleRecommendDetails>,
    val individualDetails: IndividualDetails?,
    val actions: List<TempleRecommendAction>?,
    val filteredActions: Map<MessageIdentifier, List<TempleRecommendAction>>,
    val uuids: List<IndividualUuid>,
)
