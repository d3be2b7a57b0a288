/*
 * Supplies one fixed SelectProxyUiState for previews. It uses empty flows and a no-op callback,
 * and builds its pages from the first value of each page's own preview provider.
 */
package org.valnoria.ldstools.ux.proxy.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow

class SelectProxyUiStateParameterProvider : PreviewParameterProvider<SelectProxyUiState> {
    override val values: Sequence<SelectProxyUiState> = sequenceOf(
        SelectProxyUiState(
            dialogFlow = MutableStateFlow(null),
            syncEventFlow = MutableEventStateFlow(null),

            menuItemsFlow = MutableStateFlow(emptyList()),
            pages = listOf(
                SearchProxyUiStateParameterProvider().values.first(),
                StarredProxyUiStateParameterProvider().values.first(),
                RecentProxyUiStateParameterProvider().values.first(),
            ),
            onPageSelected = { },
        )
    )
}
