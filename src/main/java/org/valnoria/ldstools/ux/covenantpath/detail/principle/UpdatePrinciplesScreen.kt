package org.valnoria.ldstools.ux.covenantpath.detail.principle

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.ui.requireActivity
import org.valnoria.ldstools.core.ui.sizeForLarge
import org.valnoria.ldstools.core.ui.nav.HandleNavigation
import org.valnoria.ldstools.core.ui.nav.NavigationScaffold
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerViewModel
import org.valnoria.ldstools.core.ui.widget.appbar.ToolsAppBar
import org.valnoria.ldstools.core.ui.widget.menu.NavUpIcon
import org.valnoria.ldstools.ui.nav.defaultDrawerNavigator

object UpdatePrinciplesScreen {

    /**
     * The drawer model is scoped to the activity, so drawer state is shared across destinations
     * instead of being recreated for each screen.
     */
    @Composable
    fun Content(
        controller: NavController,
        model: UpdatePrinciplesViewModel = hiltViewModel(),
        drawerModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // The name may be null before it loads, and the subtitle shows an empty string until then.
        val name by model.nameFlow.collectAsStateWithLifecycle()

        // Navigation events raised by the model, including navUp from the app bar icon, are
        // carried out on this controller.
        HandleNavigation(model, controller)

        NavigationScaffold(
            state = drawerModel.drawerUiState,
            navigator = defaultDrawerNavigator(controller),
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.principles_taught),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = { NavUpIcon(onClick = model::navUp) },
                    subTitle = name ?: "",
                )
            },
        ) { contentPadding ->
            Box(
                modifier = Modifier.padding(contentPadding),
                contentAlignment = Alignment.TopStart,
            ) {
                // The whole ui state is passed down so the list collects the entries itself and
                // reports clicks back through the state's callback.
                PrincipleList(uiState = model.uiState, modifier = Modifier.sizeForLarge())
            }
        }
    }
}
