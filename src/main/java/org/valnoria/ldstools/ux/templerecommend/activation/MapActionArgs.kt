/*
 * Bundles one temple recommend action with the individual's details and, when present, their
 * recommend details, so they travel as a single immutable value.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import org.valnoria.ldstools.core.member.temple.recommend.activation.TempleRecommendDetails
import org.valnoria.ldstools.database.member.individual.IndividualDetails
import org.valnoria.ldstools.repo.temple.store.TempleRecommendAction

internal data class MapActionArgs(
    val templeRecommendAction: TempleRecommendAction,
    val individualDetails: IndividualDetails,
    val recommendDetails: TempleRecommendDetails?,
)
