/*
 * Builds the screen's app bar with a fixed title, an up arrow that calls navigateUp, and a menu
 * taken from the state's current menu items.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.ui.widget.appbar.ToolsAppBar
import org.valnoria.ldstools.core.ui.widget.menu.NavUpIcon
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu

@Composable
internal fun ReferralListTopBar(navigateUp: () -> Unit, uiState: ReferralUiState) {
    ToolsAppBar(
        title = stringResource(R.string.introduce_a_friend),
        modifier = Modifier.fillMaxWidth(),
        navigationIcon = {
            NavUpIcon(navigateUp = navigateUp)
        },
        actions = {
            AppBarMenu(menuItemsList = uiState.menuItemsFlow.collectAsStateWithLifecycle().value)
        }
    )
}
