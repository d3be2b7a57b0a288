/*
 * Pairs a unit number with a printedBook flag for recommend activation features.
 */
package org.valnoria.ldstools.database.member.entities.templerecommend.activation

import org.valnoria.ldstools.core.data.unit.UnitNumber

data class TempleRecommendActivationFeaturesEntity(
    val unitNumber: UnitNumber,
    val printedBook: Boolean,
)
