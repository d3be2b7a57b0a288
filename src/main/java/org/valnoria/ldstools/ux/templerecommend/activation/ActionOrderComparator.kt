/*
 * Orders temple recommend actions ascending by the rank MapRecommendActionsUseCase.getActionOrder
 * assigns to each action's type; actions of equal rank compare as equal.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import org.valnoria.ldstools.repo.temple.store.TempleRecommendAction

internal class ActionOrderComparator : Comparator<TempleRecommendAction> {
    override fun compare(a: TempleRecommendAction, b: TempleRecommendAction): Int {
        val orderA = MapRecommendActionsUseCase.getActionOrder(a.type)
        val orderB = MapRecommendActionsUseCase.getActionOrder(b.type)

        return compareValues(orderA, orderB)
    }
}
