/*
 * Value-compared key for the filtered actions store: an individual, an optional recommend number,
 * an optional mobile flag and a proxy mode.
 */
package org.valnoria.ldstools.repo.temple.store

import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.templerecommend.RecommendNumber

data class TempleRecommendFilteredActionsKey(
    val uuid: IndividualUuid,
    val recommendNumber: RecommendNumber?,
    val mobile: Boolean?,
    val proxy: Boolean,
)
