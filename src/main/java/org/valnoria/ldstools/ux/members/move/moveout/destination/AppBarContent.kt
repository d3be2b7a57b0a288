/*
 * Renders the top app bar as a composable function object. The title is the address string and the
 * subtitle is the move_records_out string; the NavController goes to AppBarNavigationIcon and the
 * view model goes to AppBarActions.
 */
package org.valnoria.ldstools.ux.members.move.moveout.destination

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar

private class AppBarContent(
    private val navController: NavController,
    private val viewModel: MoveOutFormDestinationViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ToolsAppBar(
            title = stringResource(R.string.address),
            subtitle = stringResource(R.string.move_records_out),
            navigationIcon = AppBarNavigationIcon(navController),
            actions = AppBarActions(viewModel),
        )
    }
}
