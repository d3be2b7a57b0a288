/*
 * Forwards a clicked temple feature to the use case, together with the scope, unit number flow and
 * callbacks fixed at construction, so screens need only a single-argument handler.
 */
package org.valnoria.ldstools.ux.temple.detail

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.valnoria.mobile.navigation.NavRoute

internal class TempleFeatureClickHandler(
    private val templeDetailsUseCase: TempleDetailsUseCase,
    private val coroutineScope: CoroutineScope,
    private val templeUnitNumberFlow: Flow<Long>,
    private val navigate: (NavRoute) -> Unit,
    private val navigateIntent: (Intent) -> Unit,
    private val sendDeepLinkEvent: (DeepLinkOrdinancesReadyEvent) -> Unit,
) : (TempleFeature) -> Unit {
    override fun invoke(templeFeature: TempleFeature) {
        // How the feature is handled is left entirely to onFeatureClicked.
        templeDetailsUseCase.onFeatureClicked(templeFeature, coroutineScope, templeUnitNumberFlow, navigate, navigateIntent, sendDeepLinkEvent)
    }
}
