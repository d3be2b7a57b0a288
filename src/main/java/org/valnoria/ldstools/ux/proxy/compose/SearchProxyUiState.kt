/*
 * Describes the search page as state the UI reads and events it sends back: flows for the query
 * text, results, no-results message and permission events, paired with callbacks for typing,
 * tapping a result and permission changes.
 */
package org.valnoria.ldstools.ux.proxy.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.model.data.permission.DevicePermission

data class SearchProxyUiState(
    val searchTextFlow: StateFlow<String>,
    val onSearchTextChanged: (String) -> Unit,
    val searchResultsFlow: StateFlow<List<ProxySearchUiModel>>,
    val noResultsMessageFlow: StateFlow<Int>,
    val permissionEventFlow: EventStateFlow<DevicePermission?>,
    val onResultClick: (ProxySearchUiModel) -> Unit,
    val onPermissionChanged: () -> Unit,
) : SelectProxyPageUiState {
    /**
     * Wrapped in a composable lambda because stringResource can only be called during composition.
     */
    override val title: @Composable () -> String = { stringResource(R.string.search) }
    override val imageVector: ImageVector = Icons.Filled.Search
}
