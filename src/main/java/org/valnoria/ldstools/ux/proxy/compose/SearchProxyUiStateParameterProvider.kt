/*
 * Feeds Compose previews one fixed SearchProxyUiState whose result list holds a header, a user
 * row, three unit rows and the location permission button, so each row kind of the search page can
 * be drawn without a view model.
 */
package org.valnoria.ldstools.ux.proxy.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.database.additionalunit.entities.AdditionalUnit

/**
 * The sequence has exactly one element, so a preview using this provider renders once. The user is
 * marked not synced while all three units are marked synced, so both synced states appear on
 * screen. The units use the distinct numbers 1, 2 and 3. The header uses the sync_search_results
 * string id, noResultsMessageFlow holds 0, and permissionEventFlow starts with null rather than a
 * DevicePermission.
 */
class SearchProxyUiStateParameterProvider : PreviewParameterProvider<SearchProxyUiState> {
    /**
     * The callbacks are no-ops and the flows are fixed, so typing or tapping in a preview changes
     * nothing. The second unit is built without a stakeName, which shows that row both with and
     * without a parent name.
     */
    override val values: Sequence<SearchProxyUiState> = sequenceOf(
        SearchProxyUiState(
            searchTextFlow = MutableStateFlow(""),
            onSearchTextChanged = {},
            searchResultsFlow = MutableStateFlow(
                listOf(
                    ProxySearchUiModel.Header(textId = R.string.sync_search_results),
                    ProxySearchUiModel.User(
                        preferredName = "James Earl Jones",
                        username = "Darth_Vader",
                        synced = false,
                    ),
                    ProxySearchUiModel.Unit(
                        additionalUnit = AdditionalUnit(
                            unitNumber = 1,
                            name = "Naboo Ward",
                            stakeName = "Mid Rim Stake",
                        ),
                        synced = true,
                    ),
                    ProxySearchUiModel.Unit(
                        additionalUnit = AdditionalUnit(
                            unitNumber = 2,
                            name = "Coruscant Stake",
                        ),
                        synced = true,
                    ),
                    ProxySearchUiModel.Unit(
                        additionalUnit = AdditionalUnit(
                            unitNumber = 3,
                            name = "Hoth Ward",
                            stakeName = "Outer Rim Stake",
                        ),
                        synced = true,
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
