/*
 * Builds TempleRecommendStatusData for youthRecommendStatusFlow from a unit, its status list and
 * the photos flag, with no filtering.
 */
package org.valnoria.ldstools.model.templerecommend

import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.database.member.entities.templerecommend.IndividualTempleRecommendStatus

internal fun mapYouthTempleRecommendStatus(
    unit: ChurchUnit,
    list: List<IndividualTempleRecommendStatus>,
    photosEnabled: Boolean,
) = TempleRecommendStatusData(unit, list, photosEnabled)
