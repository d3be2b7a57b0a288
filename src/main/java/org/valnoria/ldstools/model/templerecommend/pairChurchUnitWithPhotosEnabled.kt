/*
 * Pairs a nullable unit with the photos flag, matching youthRecommendStatusFlow's input.
 */
package org.valnoria.ldstools.model.templerecommend

import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

internal fun pairChurchUnitWithPhotosEnabled(
    unit: ChurchUnit?,
    photosEnabled: Boolean,
) = unit to photosEnabled
