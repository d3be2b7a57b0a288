/*
 * Draws the search result row at one index in a lazy list. It reads the model from items and
 * renders a header text, a unit result, a user result or the location permission rationale. Unit,
 * user and permission rows pass the tapped model to onResultClick. Headers ignore taps.
 */
package org.valnoria.ldstools.ux.proxy.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.ui.compose3.TextHeader

class SearchResultsItemContent(
    private val items: List<ProxySearchUiModel>,
    private val onResultClick: (result: ProxySearchUiModel) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the list lookup throws.
        val model = items[index]
        when (model) {
            is ProxySearchUiModel.Header -> {
                TextHeader(
                    text = stringResource(model.textId),
                )
            }

            is ProxySearchUiModel.Unit -> {
                // Unit and user rows fill the width, and the whole row is one click target that
                // returns its model.
                SearchUnitResult(
                    model = model,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onResultClick(model) }
                )
            }

            is ProxySearchUiModel.User -> {
                SearchUserResult(
                    model = model,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onResultClick(model) }
                )
            }

            // The permission row is a single object, so this branch matches by equality rather
            // than by type. Its click comes from the rationale's own onClick, not a clickable
            // modifier.
            ProxySearchUiModel.LocationPermissionButton -> {
                LocationPermissionRationale(
                    onClick = { onResultClick(model) },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
