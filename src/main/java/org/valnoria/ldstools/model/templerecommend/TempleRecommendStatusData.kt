/*
 * Bundles a church unit, its members' recommend statuses and whether directory photos are shown,
 * as emitted by the repository's status flows.
 */
package org.valnoria.ldstools.model.templerecommend

import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.database.member.entities.templerecommend.IndividualTempleRecommendStatus

data class TempleRecommendStatusData(
    val unit: ChurchUnit,
    val statuses: List<IndividualTempleRecommendStatus>,
    val photosEnabled: Boolean,
)
