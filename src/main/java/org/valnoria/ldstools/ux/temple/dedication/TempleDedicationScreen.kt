/*
 * Shows a temple's dedicatory prayer. Content connects a Hilt-provided view model to navigation
 * handling, then passes the model's ui state and up action to TempleDedicationScreen, which places
 * the body in a scaffold with a close button in the app bar. TempleDedication collects the prayer
 * flow with lifecycle awareness. It shows the prayer details when a value is present and a
 * centered message when the value is null. The preview uses the same body with sample states and
 * no scaffold.
 */
package org.valnoria.ldstools.ux.temple.dedication

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.nav.HandleNavigation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.TextHeader
import org.valnoria.ldstools.ui.compose3.nav.NavCloseIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.util.DateUtil

object TempleDedicationScreen {

    @Composable
    fun Content(
        navController: NavController,
        model: TempleDedicationViewModel = hiltViewModel(),
    ) {
        // The model is linked to navController here, and the close button calls model::navigateUp
        // rather than the controller directly.
        HandleNavigation(model, navController)

        TempleDedicationScreen(
            state = model.uiState,
            navigateUp = model::navigateUp,
        )
    }
}

@Composable
internal fun TempleDedicationScreen(
    state: TempleDedicationUiState,
    navigateUp: () -> Unit,
) {
    Scaffold(
        topBar = {
            ToolsAppBar(
                title = stringResource(R.string.dedicatory_prayer),
                navigationIcon = { NavCloseIcon(navigateUp) },
                modifier = Modifier.fillMaxWidth()
            )
        }
    ) { paddingValues ->
        TempleDedication(
            state = state,
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
        )
    }
}

@Composable
internal fun TempleDedication(
    state: TempleDedicationUiState,
    modifier: Modifier = Modifier,
) {
    // Collection pauses while the lifecycle is below STARTED, and each recomposition reads the
    // latest value of the StateFlow.
    val dedicatoryPrayer = state.dedicatoryPrayerFlow.collectAsStateWithLifecycle().value

    // Null covers both the flow's starting value and any result the use case turns into null, so
    // the failure text can appear briefly before a prayer arrives.
    if (dedicatoryPrayer != null) {
        // The long prayer text scrolls within the padded, full-size area.
        Column(
            modifier = modifier
                .verticalScroll(rememberScrollState())
        ) {
            TextHeader(text = dedicatoryPrayer.templeName)
            ListItem(
                headlineContent = { Text(text = DateUtil.formatDayEventDate(LocalContext.current, dedicatoryPrayer.dedicationDate)) },
                supportingContent = { Text(text = dedicatoryPrayer.dedicatedBy) },
            )
            ListItem(headlineContent = { Text(text = dedicatoryPrayer.prayer) })
        }
    } else {
        // This branch reuses the caller's modifier, so the message is centered within the same
        // content area.
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Text(text = stringResource(R.string.could_not_load_dedicatory_prayer))
        }
    }
}

/**
 * Renders TempleDedication once for each state from the provider, so no view model or scaffold is
 * needed.
 */
@PreviewAllDevices
@Composable
fun TempleDedicationPreview(@PreviewParameter(TempleDedicationUiStateParameterProvider::class) uiState: TempleDedicationUiState) {
    AppTheme {
        Surface {
            TempleDedication(state = uiState)
        }
    }
}
