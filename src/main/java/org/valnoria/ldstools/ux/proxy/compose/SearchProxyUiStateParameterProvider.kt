package org.valnoria.ldstools.ux.proxy.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.database.additionalunit.entities.AdditionalUnit

/**
 * Preview data only: one state whose result list holds every ProxySearchUiModel kind (header,
 * user, units, permission button) so each row layout renders in a single preview.
 */
class SearchProxyUiStateParameterProvider : PreviewParameterProvider<SearchProxyUiState> {
    /**
     * The callbacks are no-ops and the flows are fixed, so typing or tapping in a preview changes
     * nothing. The second unit is built without a wardName, which shows that row both with and
     * without a parent name.
     */
    override val values: Sequence<SearchProxyUiState> = sequenceOf(
        SearchProxyUiState(
            searchTextFlow = MutableStateFlow(""),
            onSearchTextChanged = {},
            searchResultsFlow = MutableStateFlow(
                listOf(
                    ProxySearchUiModel.Header(stringRes = R.string.sync_search_results),
                    ProxySearchUiModel.User(
                        name = "James Earl Jones",
                        phone = "Darth_Vader",
                        canReceiveCalls = true,
                    ),
                    ProxySearchUiModel.Unit(
                        additionalUnit = AdditionalUnit(
                            id = 1,
                            name = "Naboo Ward",
                            wardName = "Mid Rim Stake",
                            isSelected = true,
                        ),
                        selectable = false,
                    ),
                    ProxySearchUiModel.Unit(
                        additionalUnit = AdditionalUnit(
                            id = 2,
                            name = "Coruscant Stake",
                            isSelected = true,
                        ),
                        selectable = false,
                    ),
                    ProxySearchUiModel.Unit(
                        additionalUnit = AdditionalUnit(
                            id = 3,
                            name = "Hoth Ward",
                            wardName = "Outer Rim Stake",
                            isSelected = true,
                        ),
                        selectable = false,
                    ),
                    ProxySearchUiModel.LocationPermissionButton,
                )
            ),
            noResultsMessageFlow = MutableStateFlow(0),
            permissionEventFlow = MutableEventStateFlow(null),
            onResultClick = {},
            onPermissionChanged = {},
        )
    )
}
