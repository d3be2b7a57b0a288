/*
 * Builds the Compose sync options screen: a scrolling column of welcome text, an icon, an
 * auto-update card and a photo settings card, with an update button in a bottom bar. Each card
 * reads its own StateFlow and draws nothing until that flow holds a non-null model. Every toggle
 * row passes its click to a callback on the model and does not change state itself, so the
 * switches only show what the flow holds. Separately, an intent emitted by the view model finishes
 * the current task and launches that intent.
 */
package org.valnoria.ldstools.ux.sync.options

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import org.valnoria.ldstools.ui.compose.requireActivity
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CloudDownload
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.autoupdate.AutoUpdateUiModel

object SyncOptionsScreen {
    @Composable
    fun Content(model: SyncOptionsViewModel = hiltViewModel()) {
        HandleNav(model)
        SyncOptionsScreen(uiState = model.uiState)
    }

    @Composable
    private fun HandleNav(model: SyncOptionsViewModel) {
        // collectAsState reads the flow for as long as this is composed, whatever the lifecycle
        // state; a null value means nothing to launch.
        val intent = model.intentFlow.collectAsState().value
        val context = LocalContext.current
        // Restarts the app task with the emitted intent, then clears it
        LaunchedEffect(intent) {
            // Keying the effect on the intent re-runs it whenever a different value arrives, and
            // the null check makes a run without an intent do nothing.
            if (intent != null) {
                // finishAffinity finishes this activity and those below it in the task that share
                // its affinity, so Back cannot return to the old screens.
                context.requireActivity().finishAffinity()
                context.startActivity(intent)
                // This runs only after the new activity is started, and it receives the same
                // intent that was just launched.
                model.resetNav(intent)
            }
        }
    }
}

@Composable
private fun SyncOptionsScreen(
    uiState: SyncOptionsUiState,
) {
    // The Scaffold's content padding keeps the options from being drawn under the bottom bar that
    // holds the update button.
    Scaffold(
        bottomBar = {
            SyncOptionsBottomBar(
                modifier = Modifier.fillMaxWidth(),
                onUpdateClick = uiState.onUpdateClick
            )
        },
        modifier = Modifier.fillMaxSize()
    ) { padding ->
        SyncOptions(uiState, Modifier.sizeForLarge().padding(padding))
    }
}

@Composable
internal fun SyncOptions(
    uiState: SyncOptionsUiState,
    modifier: Modifier = Modifier,
) {
    // Vertical scrolling lets the text, icon and both cards run past the screen height on small
    // devices.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.welcome_to_member_tools),
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
            style = AppTheme.typography.titleLarge,
        )

        Text(
            text = stringResource(R.string.sync_options_description),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = AppTheme.typography.bodyMedium,
        )

        Icon(
            imageVector = Icons.Outlined.CloudDownload,
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp).size(96.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )

        // Both cards take flows rather than values, so each one collects its own state and
        // recomposes on its own when its flow changes.
        AutoUpdateCard(
            dataFlow = uiState.autoUpdateDataFlow,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )

        PhotoSettingsCard(
            settingsFlow = uiState.photoSettingsFlow,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )

        // Alert colours apply only to the headline and leading icon of the last list item.
        val listItemColors = ListItemDefaults.colors(
            headlineColor = AppTheme.colors.alert,
            leadingIconColor = AppTheme.colors.alert,
        )

        ListItem(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            headlineContent = {
            },
            leadingContent = {
            },
            colors = listItemColors,
        )
    }
}

@Composable
internal fun AutoUpdateCard(
    dataFlow: StateFlow<AutoUpdateUiModel?>,
    modifier: Modifier = Modifier
) {
    // A null model returns early, so the card is left out of the layout entirely rather than drawn
    // empty.
    val uiModel = dataFlow.collectAsStateWithLifecycle().value
        ?: return
    ElevatedCard(
        modifier = modifier
    ) {
        // The whole row is the click target. toggleable ignores the new value and calls
        // toggleAutoUpdate. The Switch has a null onCheckedChange, so it only displays state and
        // takes no clicks of its own.
        ListItem(
            modifier = Modifier
                .fillMaxWidth()
                .toggleable(
                    value = uiModel.data.autoUpdateEnabled,
                    onValueChange = { _ ->
                        uiModel.toggleAutoUpdate()
                    }
                ),
            headlineContent = {
            },
            supportingContent = {
            },
            leadingContent = {
            },
            trailingContent = {
                Switch(
                    checked = uiModel.data.autoUpdateEnabled,
                    onCheckedChange = null,
                )
            },
        )
        // The Wi-Fi-only row and its switch are both disabled while auto-update is off, but they
        // still show the stored value. For example, with autoUpdateEnabled false and wifiOnly
        // true, the switch appears checked and greyed and ignores taps.
        ListItem(
            modifier = Modifier
                .fillMaxWidth()
                .toggleable(
                    value = uiModel.data.wifiOnly,
                    onValueChange = { _ ->
                        uiModel.toggleWifiOnly()
                    },
                    enabled = uiModel.data.autoUpdateEnabled
                ),
            headlineContent = {
            },
            supportingContent = {
            },
            leadingContent = {
            },
            trailingContent = {
                Switch(
                    checked = uiModel.data.wifiOnly,
                    onCheckedChange = null,
                    enabled = uiModel.data.autoUpdateEnabled
                )
            },
        )
    }
}

@Composable
internal fun PhotoSettingsCard(
    settingsFlow: StateFlow<PhotoSettingsUiModel?>,
    modifier: Modifier = Modifier
) {
    val uiModel = settingsFlow.collectAsStateWithLifecycle().value
        ?: return
    ElevatedCard(
        modifier = modifier
    ) {
        // This follows the auto-update pattern: the row handles the click and calls the model's
        // toggle, while the switch only mirrors downloadDirectoryPhotos.
        ListItem(
            modifier = Modifier
                .fillMaxWidth()
                .toggleable(
                    value = uiModel.settings.downloadDirectoryPhotos,
                    onValueChange = { _ ->
                        uiModel.toggleDownloadDirectoryPhotos()
                    }
                ),
            headlineContent = {
            },
            supportingContent = {
            },
            leadingContent = {
            },
            trailingContent = {
                Switch(
                    checked = uiModel.settings.downloadDirectoryPhotos,
                    onCheckedChange = null,
                )
            },
        )
        // Unlike the Wi-Fi row, this row has no enabled condition, so temple photos can be changed
        // whatever the directory photos setting is.
        ListItem(
            modifier = Modifier
                .fillMaxWidth()
                .toggleable(
                    value = uiModel.settings.downloadTemplePhotos,
                    onValueChange = { _ ->
                        uiModel.toggleDownloadTemplePhotos()
                    }
                ),
            headlineContent = {
            },
            supportingContent = {
            },
            leadingContent = {
            },
            trailingContent = {
                Switch(
                    checked = uiModel.settings.downloadTemplePhotos,
                    onCheckedChange = null,
                )
            },
        )
    }
}

@Composable
fun SyncOptionsBottomBar(
    modifier: Modifier = Modifier,
    onUpdateClick: (Context) -> Unit,
) {
    // The context is read during composition and handed to onUpdateClick on press, because the
    // click lambda is not composable and cannot read LocalContext itself.
    val context = LocalContext.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HorizontalDivider(modifier = Modifier.fillMaxWidth())
        // End arrangement places the update button at the trailing edge, below the full-width
        // divider.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            TextButton(
                onClick = { onUpdateClick(context) }
            ) {
            }
        }
    }
}

/**
 * Renders a preview for each state the provider supplies, wrapped in AppTheme and a Surface for a
 * themed background.
 */
@PreviewAllDevices
@Composable
fun SyncOptionsScreenPreview(
    @PreviewParameter(SyncOptionsUiStatePreviewProvider::class) uiState: SyncOptionsUiState
) {
    AppTheme {
        Surface {
            SyncOptionsScreen(uiState)
        }
    }
}
