/*
 * Builds the Meetinghouse Maps app bar as a composable lambda, and MeetinghouseMapsToolbar runs it
 * inside its own composition. The up icon navigates up on the fragment's NavController. The action
 * menu collects menuItemsFlow from inside the actions slot, so menu changes from the view model
 * redraw that slot.
 */
package org.valnoria.ldstools.ux.map.meetinghouse

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController

import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar

/**
 * Define the Compose content for the Toolbar
 */
private fun ToolbarContent(fragment: MeetinghouseMapsFragment): @Composable () -> Unit = {
        ToolsAppBar(title = stringResource(R.string.meetinghouses),
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                NavUpIcon(onClick = {
                    fragment.findNavController().navigateUp()
                })
            },
            actions = {
                val menuItems by fragment.viewModel.menuItemsFlow.collectAsStateWithLifecycle()
                AppBarMenu(menuItems = menuItems)
            }
        )
}

/**
 * The Meetinghouse Maps toolbar: the title, an up icon and the view model's menu.
 */
@Composable
internal fun MeetinghouseMapsToolbar(fragment: MeetinghouseMapsFragment) {
    // The lambda is created and then called at once. Its composable content therefore runs inside
    // this function's composition, even though ToolbarContent itself is an ordinary function.
    ToolbarContent(fragment)()
}
