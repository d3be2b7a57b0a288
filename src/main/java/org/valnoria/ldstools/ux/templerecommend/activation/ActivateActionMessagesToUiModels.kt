/*
 * Converts each store message to a UI model in the same order; an empty list gives an empty list.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import org.valnoria.ldstools.repo.temple.store.TempleRecommendMessage

fun List<TempleRecommendMessage>.toActivateActionMessageUiModels(): List<TempleRecommendMessageUiModel> =
    map(TempleRecommendMessageUiModel::fromMessage)
