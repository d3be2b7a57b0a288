/*
 * Navigates to the digital recommend route on tap, but only when the recommend data given at
 * construction has its mobile flag set; otherwise the tap is ignored.
 */
package org.valnoria.ldstools.ux.temple.detail

import org.valnoria.ldstools.model.templerecommend.TempleRecommendData
import org.valnoria.ldstools.ux.digitalrecommend.DigitalRecommendRoute
import org.valnoria.mobile.navigation.NavRoute

internal class MobileRecommendClickAction(
    private val templeRecommendData: TempleRecommendData,
    private val navigate: (NavRoute) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (templeRecommendData.mobile) {
            navigate(DigitalRecommendRoute.createRoute())
        }
    }
}
