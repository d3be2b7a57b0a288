/*
 * Bundles temple recommend details, an optional individual's details, an optional action list,
 * actions grouped under MessageIdentifier keys and a list of individual UUIDs into one immutable
 * value.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.member.temple.recommend.activation.TempleRecommendDetails
import org.valnoria.ldstools.database.member.individual.IndividualDetails
import org.valnoria.ldstools.repo.temple.store.TempleRecommendAction

/**
 * In filteredActions a key may map to a null list, while recommendDetails and uuids are always
 * non-null.
 */
internal data class RecommendDetailArgs(
    val recommendDetails: List<TempleRecommendDetails>,
    val individualDetails: IndividualDetails?,
    val actions: List<TempleRecommendAction>?,
    val filteredActions: Map<MessageIdentifier, List<TempleRecommendAction>?>,
    val uuids: List<IndividualUuid>,
)
