/*
 * Wraps a unit, its individual recommend status list and the photos flag into
 * TempleRecommendStatusData, passing each value unchanged.
 */
package org.valnoria.ldstools.model.templerecommend

import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.database.member.entities.templerecommend.IndividualTempleRecommendStatus

internal fun mapTempleRecommendStatus(
    unit: ChurchUnit,
    list: List<IndividualTempleRecommendStatus>,
    photosEnabled: Boolean,
) = TempleRecommendStatusData(unit, list, photosEnabled)
