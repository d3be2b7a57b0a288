/*
 * Draws the sync progress screen: a tinted chapel image, a row with one indicator per sync stage
 * and a label for the current stage. Content pulls a SyncViewModel from Hilt and passes its
 * uiState to SyncScreen. SyncScreen collects the progress flow with lifecycle awareness, lets
 * HandleDialogUiState show dialogs from the dialog flow, and hands the navigation flow to
 * HandleNav, which runs each new navigator with the current Context. The preview renders
 * SyncScreen for every state the preview provider supplies.
 */
package org.valnoria.ldstools.ux.sync

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valroro.membertools.shared.sync.SyncProgress
import org.valnoria.ldstools.domain.sync.SyncNavigator
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose3.sync.SyncProgressIndicator
import org.valnoria.ldstools.ui.compose3.sync.getLabel
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.filled.Chapel
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ui.theme.AppTheme as Theme
import org.valnoria.mobile.ui.compose.material3.dialog.HandleDialogUiState

object SyncScreen {

    /**
     * hiltViewModel returns the view model scoped to the nearest ViewModelStoreOwner, so
     * recomposition reuses the same instance rather than creating a new one.
     */
    @Composable
    fun Content(
        viewModel: SyncViewModel = hiltViewModel()
    ) {
        SyncScreen(
            uiState = viewModel.uiState,
        )
    }
}

@Composable
fun SyncScreen(
    uiState: SyncUiState,
) {
    // Collection pauses while the lifecycle is below STARTED, and the collected value drives both
    // the stage indicators and the label text.
    val syncProgress by uiState.syncProgressFlow.collectAsStateWithLifecycle()

    HandleDialogUiState(uiState.dialogFlow)

    HandleNav(uiState.navigateFlow)

    Surface(
        modifier = Modifier
            .fillMaxSize(),
        tonalElevation = 12.dp,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // widthIn caps the incoming width at 480dp before fillMaxWidth takes 33 percent of it.
            // A 300dp wide screen gives an image about 99dp wide, and any screen 480dp or wider
            // gives about 158dp.
            Image(
                AppIcons.Filled.Chapel,
                null,
                modifier = Modifier
                    .widthIn(max = 480.dp)
                    .fillMaxWidth(0.33f),
                contentScale = ContentScale.FillWidth,
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary),
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // Every stage gets an indicator in enum declaration order, and each one receives
                // both its own stage and the current progress.
                SyncProgress.entries.forEach { progressState ->
                    SyncProgressIndicator(
                        progressState,
                        syncProgress,
                        Modifier
                            .padding(4.dp)
                            .size(32.dp)
                    )
                }
            }

            Text(
                stringResource(syncProgress.getLabel()),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                textAlign = TextAlign.Center,
                style = Theme.typography.headlineMedium,
            )
        }
    }
}

@Composable
fun HandleNav(
    navigateFlow: StateFlow<SyncNavigator?>,
) {
    val navigator by navigateFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Keyed on the navigator, the effect restarts whenever a different navigator arrives, while a
    // null value does nothing.
    LaunchedEffect(navigator) {
        navigator?.navigate(context)
    }
}

@Composable
@PreviewAllDevices
fun SyncScreenPreview(
    @PreviewParameter(SyncUiStatesPreviewProvider::class) uiState: SyncUiState,
) {
    AppTheme {
        SyncScreen(uiState)
    }
}
