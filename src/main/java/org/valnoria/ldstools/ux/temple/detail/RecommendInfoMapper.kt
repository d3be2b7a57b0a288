/*
 * Turns repository recommend data into the screen's RecommendInfo, attaching a click action that
 * navigates using the same data.
 */
package org.valnoria.ldstools.ux.temple.detail

import org.valnoria.ldstools.model.templerecommend.TempleRecommendData
import org.valnoria.mobile.navigation.NavRoute

class RecommendInfoMapper(
    private val navigate: (NavRoute) -> Unit,
) {
    fun map(data: TempleRecommendData?): RecommendInfo? {
        // Null data maps to null rather than to an empty RecommendInfo.
        data ?: return null
        return RecommendInfo(
            digitalRecommend = data.mobile,
            expiring = data.expirationStatus,
            expirationMonth = data.expiration,
            onClick = RecommendNavigationAction(data = data, navigate = navigate),
        )
    }
}
