/*
 * Bundles the data flows and click callbacks for a page of recently added units, and gives that
 * page a fixed title and icon through SelectProxyPageUiState. The page reads units from unitsFlow
 * and a nullable Long from syncedUnitFlow, and sends selection and star clicks back through the
 * two lambdas.
 */
package org.valnoria.ldstools.ux.proxy.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.database.additionalunit.entities.AdditionalUnit

data class RecentProxyUiState(
    val unitsFlow: StateFlow<List<AdditionalUnit>>,
    val syncedUnitFlow: StateFlow<Long?>,
    val onUnitSelected: (AdditionalUnit) -> Unit,
    val toggleFavoriteUnitClick: (AdditionalUnit) -> Unit,
) : SelectProxyPageUiState {
    /**
     * Kept as a composable lambda because stringResource can only be called during composition, so
     * the text is looked up each time the page draws its title.
     */
    override val title: @Composable () -> String = { stringResource(R.string.sync_recently_added_units) }
    override val imageVector: ImageVector = Icons.Filled.History
}
