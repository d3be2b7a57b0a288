/*
 * Packs a church unit and a boolean flag into one Pair for the section flat map.
 */
package org.valnoria.ldstools.model.templerecommend

import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

internal object TempleRecommendStatusPairCombiner {
    fun combine(unitFlow: ChurchUnit?, formFlow: Boolean) = unitFlow to formFlow
}
