/*
 * Renders the home custom-colour settings screen in Compose. Content gets the screen's view model
 * and an activity-scoped drawer view model from Hilt, sets up navigation, and passes the ui state
 * to the stateless HomeCustomColorsScreen. That function places a scrollable column of cards
 * inside the navigation scaffold, with one card per CustomColorSetting. Each card collects its
 * light and dark StateFlows and draws two ColorOption rows, each with a hex text field, a clear
 * button and an opacity slider. All input goes straight to the callbacks carried in
 * CustomColorUiModel, so the composables hold no colour state of their own.
 */
package org.valnoria.ldstools.ux.settings.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.rounded.DarkMode
import androidx.compose.material.icons.rounded.LightMode
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.CardHeader
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.compose3.text.DayNightTextField
import org.valnoria.ldstools.ux.drawer.NavigationScaffold

object HomeCustomColorsScreen {
    /**
     * The drawer view model is requested with the activity as its store owner, so it outlives this
     * destination. The screen's own view model uses the default owner from the composition.
     */
    @Composable
    fun Content(
        navController: NavController,
        viewModel: HomeCustomColorsViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        HandleNavigation(viewModel, navController)

        // Drawer navigation is passed as a composable lambda for NavigationScaffold to run.
        // Navigating up ignores the Boolean that navigateUp returns.
        HomeCustomColorsScreen(
            uiState = viewModel.uiState,
            drawerViewModel = drawerViewModel,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            navigateUp = { navController.navigateUp() }
        )
    }
}

/**
 * The stateless body applies the scaffold's content padding after sizeForLarge, so the settings
 * sit clear of the top bar.
 */
@Composable
internal fun HomeCustomColorsScreen(
    uiState: HomeCustomColorsUiState,
    drawerViewModel: DrawerViewModel,
    handleDrawerNavigation: @Composable () -> Unit,
    navigateUp: () -> Unit,
) {
    NavigationScaffold(
        drawerUiState = drawerViewModel.drawerUiState,
        handleDrawerNavigation = handleDrawerNavigation,
        modifier = Modifier.fillMaxSize(),
        topBar = {
            ToolsAppBar(
                title = stringResource(R.string.custom_home_screen_colors),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = { NavUpIcon(navigateUp) },
            )
        },
    ) { padding ->
        CustomColorSettings(
            uiState = uiState,
            modifier = Modifier
                .sizeForLarge()
                .padding(padding),
        )
    }
}

/**
 * Shows one card per setting, in the order of uiState.customColorSettings, which follows
 * CustomColor.entries.
 */
@Composable
private fun CustomColorSettings(
    uiState: HomeCustomColorsUiState,
    modifier: Modifier = Modifier,
) {
    // verticalScroll lets the column run past the screen height, and every card is composed at
    // once rather than lazily.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        uiState.customColorSettings.forEach {
            ColorSetting(it)
        }
    }
}

@Composable
private fun ColorSetting(
    customColorSetting: CustomColorSetting,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. The
    // delegates recompose this card on every new model.
    val lightColor: CustomColorUiModel by customColorSetting.lightColor.collectAsStateWithLifecycle()
    val darkColor: CustomColorUiModel by customColorSetting.darkColor.collectAsStateWithLifecycle()
    ElevatedCard(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        CardHeader(
            title = stringResource(R.string.custom_color),
        )
        // The light row comes first, even though CustomColorSetting lists dark first.
        ColorOption(
            icon = Icons.Rounded.LightMode,
            colorValue = lightColor.colorValue,
            opacityValue = lightColor.opacityValue,
            color = lightColor.color,
            onColorChanged = lightColor.onColorValueChanged,
            onOpacityChanged = lightColor.onOpacityValueChanged,
            onRemove = lightColor.onRemoved,
        )
        ColorOption(
            icon = Icons.Rounded.DarkMode,
            colorValue = darkColor.colorValue,
            opacityValue = darkColor.opacityValue,
            color = darkColor.color,
            onColorChanged = darkColor.onColorValueChanged,
            onOpacityChanged = darkColor.onOpacityValueChanged,
            onRemove = darkColor.onRemoved,
        )
    }
}

/**
 * The text field shows colorValue from the model, so typed text appears only after the model
 * re-emits it.
 */
@Composable
private fun ColorOption(
    icon: ImageVector,
    colorValue: String,
    opacityValue: Float,
    color: Color?,
    onColorChanged: (String) -> Unit,
    onOpacityChanged: (Float) -> Unit,
    onRemove: () -> Unit,
) {
    // The leading icon is tinted with the stored colour, or with the ambient content colour when
    // no colour is stored.
    ListItem(
        headlineContent = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Column {
                    // Each keystroke goes to onColorChanged, which cuts the input to six
                    // characters and saves only a full value.
                    DayNightTextField(
                        modifier = Modifier.fillMaxWidth(),
                        value = colorValue,
                        onValueChange = onColorChanged,
                        label = { Text("Custom Color") },
                        leadingIcon = {
                            Icon(
                                imageVector = icon,
                                contentDescription = null,
                                tint = color ?: LocalContentColor.current,
                            )
                        },
                        supportingText = { Text("ARBG color value (leave blank of default color)") },
                        singleLine = true,
                    )
                }
            }
        },
        trailingContent = {
            if (color != null) {
                // The clear button appears only while a stored colour exists. It resets the
                // opacity to 1 and removes the key.
                IconButton(onClick = onRemove) {
                    Icon(Icons.Default.Clear, contentDescription = "Clear")
                }
            }
        },
    )
    // The slider uses its default 0 to 1 range, which matches the opacity fraction. Each change is
    // saved at once, and with empty hex text the save removes the key.
    Slider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        value = opacityValue,
        onValueChange = onOpacityChanged,
    )
}
