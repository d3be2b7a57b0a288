/*
 * Holds flows of units and a nullable synced value plus select and favorite-toggle callbacks, and
 * fixes the page title and star icon.
 */
package org.valnoria.ldstools.ux.proxy.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.database.additionalunit.entities.AdditionalUnit

data class StarredProxyUiState(
    val unitsFlow: StateFlow<List<AdditionalUnit>>,
    val syncedUnitFlow: StateFlow<Long?>,
    val onUnitSelected: (AdditionalUnit) -> Unit,
    val toggleFavoriteUnitClick: (AdditionalUnit) -> Unit,
) : SelectProxyPageUiState {
    /**
     * A composable lambda, since stringResource only resolves inside composition, not when this
     * state is constructed.
     */
    override val title: @Composable () -> String = { stringResource(R.string.sync_starred_units) }
    override val imageVector: ImageVector = Icons.Filled.Star
}
