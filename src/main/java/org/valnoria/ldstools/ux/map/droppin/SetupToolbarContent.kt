/*
 * Builds the drop-pin activity's top bar: title and subtitle come from the activity's arguments,
 * the up icon closes the activity, and the actions show the view model's menu items.
 */
package org.valnoria.ldstools.ux.map.droppin

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar

class SetupToolbarContent(
    private val activity: DropPinOnMapActivity,
) {

    @Composable
    fun Content() {
        ToolsAppBar(
            title = activity.args.title ?: stringResource(R.string.locate_on_map),
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                NavUpIcon({
                    activity.finish()
                })
            },
            subtitle = activity.args.subtitle,
            actions = {
                val items by activity.viewModel.menuItemsFlow.collectAsStateWithLifecycle()
                AppBarMenu(items)
            },
        )
    }
}
