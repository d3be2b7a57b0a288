/*
 * Turns a store response into a recommend action error: only a custom error with a payload means
 * no actions, any other error means loading failed, and everything else is NONE.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import org.valnoria.ldstools.repo.temple.store.TempleRecommendActions
import org.mobilenativefoundation.store.store5.StoreReadResponse

/**
 * Custom is checked before the general Error branch because it is also an Error; a null receiver
 * falls to else.
 */
private fun StoreReadResponse<TempleRecommendActions?>?.errorFlow() =
    when (this) {
        // a custom error that carries a value means there are no actions
        is StoreReadResponse.Error.Custom<*> -> if (this.error != null) {
            RecommendActionError.NO_ACTIONS
        } else {
            RecommendActionError.ERROR_LOADING_ACTIONS
        }

        is StoreReadResponse.Error -> RecommendActionError.ERROR_LOADING_ACTIONS
        else -> RecommendActionError.NONE
    }
