/*
 * Pulls the action list out of a store response and orders it by action type.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import org.valnoria.ldstools.repo.temple.store.TempleRecommendAction
import org.valnoria.ldstools.repo.temple.store.TempleRecommendActions
import org.mobilenativefoundation.store.store5.StoreReadResponse

/**
 * The result is null when the response or its data is missing; sortedWith is stable, so equal
 * types keep store order.
 */
internal fun StoreReadResponse<TempleRecommendActions?>?.actionsDataFlow() = this
    ?.dataOrNull()?.actions
    ?.sortedWith(ActionsTypeComparator<TempleRecommendAction>())
