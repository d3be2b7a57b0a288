/*
 * Shows the onboarding step where the user reviews who can see their profile information, picking
 * a layout from the window size class. VisibilityPage is the entry point: on compact windows it
 * shows either a read-only summary or the editable settings, based on a flag the caller owns. On
 * medium and expanded windows it shows both side by side. All panes read and act on the same
 * EditProfileUiState, and the help sheet is driven by flows and callbacks on that state.
 */
package org.valnoria.ldstools.ux.onboarding.visibility.pages

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.HelpOutline
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.ranges.coerceAtMost
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.designsystem.icons.AppIcons
import org.valnoria.ldstools.core.designsystem.icons.outlined.ShieldPerson
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.directory.profile.edit.EditProfileUiState
import org.valnoria.ldstools.ux.directory.profile.edit.ProfileSettingsPane
import org.valnoria.ldstools.ux.directory.profile.edit.composables.HelpBottomSheet
import org.valnoria.ldstools.ux.onboarding.visibility.composables.OnboardingVisibilitySummary
import org.valnoria.ldstools.ux.onboarding.visibility.composables.PageTitle
import org.valnoria.mobile.ui.compose.WindowSize

/**
 * The caller owns showVisibilitySettings and its setter, so whether the settings pane is showing
 * lives outside this composable. Within this file the flag is only ever set to true, from the
 * summary's edit button; switching back to the summary is up to the caller.
 */
@Composable
fun VisibilityPage(
    windowSize: WindowSize,
    editProfileUiState: EditProfileUiState,
    showVisibilitySettings: Boolean,
    setShowVisibilitySettings: (Boolean) -> Unit
) {
    when (windowSize) {
        // Compact windows have room for one pane at a time, so the flag chooses between the
        // summary and the settings instead of laying them out together.
        WindowSize.COMPACT -> {
            if (showVisibilitySettings) {
                VisibilitySettingsPane(editProfileUiState)
            } else {
                VisibilitySummaryPane(
                    uiState = editProfileUiState,
                    modifier = Modifier.fillMaxSize(),
                    showVisibilitySettings = { setShowVisibilitySettings(true) },
                )
            }
        }

        // MEDIUM and EXPANDED use the same two-pane layout, so showVisibilitySettings has no
        // effect at these sizes.
        WindowSize.MEDIUM -> {
            VisibilityWithSettingsPane(editProfileUiState, Modifier.fillMaxSize())
        }

        WindowSize.EXPANDED -> {
            VisibilityWithSettingsPane(editProfileUiState, Modifier.fillMaxSize())
        }
    }

    // The help sheet is composed on every call, whatever the branch above. Whether it shows is
    // decided by showHelpBottomSheetFlow, so the help icon in the summary only has to update
    // state.
    HelpBottomSheet(
        showBottomSheetFlow = editProfileUiState.showHelpBottomSheetFlow,
        completionDateFlow = editProfileUiState.onboardingCompletionDateFlow,
        onDismiss = editProfileUiState.dismissHelpBottomSheet,
        onLearnMoreClicked = editProfileUiState.onLearnMoreClicked,
    )
}

/**
 * The summary reads as a column that can scroll. showEditButton is true by default so the compact
 * layout can open the settings, and the two-pane layout passes false because its settings are
 * already on screen.
 */
@Composable
fun VisibilitySummaryPane(
    uiState: EditProfileUiState,
    modifier: Modifier = Modifier,
    showEditButton: Boolean = true,
    showVisibilitySettings: () -> Unit = {},
) {
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // The title is centred across the full width while the help icon is pinned to the end of
        // the same Box, so the icon does not push the title off centre.
        Box(Modifier.fillMaxWidth()) {
            PageTitle(
                title = stringResource(R.string.your_information_visibility_title),
                subtitle = stringResource(R.string.decide_visability_desciption),
                modifier = Modifier
                    .padding(32.dp)
                    .align(Alignment.Center)
            )

            Icon(
                imageVector = Icons.AutoMirrored.Rounded.HelpOutline,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(16.dp)
                    .clickable {
                        // This only asks the state to show help; the sheet opened by
                        // VisibilityPage reacts through showHelpBottomSheetFlow.
                        uiState.showHelpBottomSheet()
                    }
            )
        }

        Box(Modifier.padding(vertical = 16.dp)) {
            Icon(
                imageVector = AppIcons.Outlined.ShieldPerson,
                contentDescription = null,
                modifier = Modifier.size(96.dp)
            )
        }

        OnboardingVisibilitySummary(uiState, Modifier.fillMaxWidth())

        Spacer(Modifier.weight(1f))

        // The button row is aligned to the end, and its click runs the showVisibilitySettings
        // lambda, which by default does nothing.
        if (showEditButton) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                OutlinedButton(
                    onClick = showVisibilitySettings,
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = MaterialTheme.colorScheme.primary,
                        contentColor = MaterialTheme.colorScheme.onPrimary,
                    ),
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.onPrimary)
                ) {
                }
            }
        }
    }

}

/**
 * Wraps the shared profile settings editor so it can be used on its own on compact windows and as
 * the second pane on wider ones.
 */
@Composable
private fun VisibilitySettingsPane(
    state: EditProfileUiState,
    modifier: Modifier = Modifier,
) {
    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        ProfileSettingsPane(state, modifier)
    }
}

@Composable
private fun VisibilityWithSettingsPane(
    state: EditProfileUiState,
    modifier: Modifier = Modifier
) {
    BoxWithConstraints(modifier) {
        // How wide should the list be if it takes half of the screen?
        val listWidth = (maxWidth / 2).coerceAtMost(AppTheme.listWidth)
        Row(
            Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The summary has a fixed width from listWidth, and its edit button is hidden because
            // the settings pane sits next to it.
            VisibilitySummaryPane(state, Modifier.width(listWidth), showEditButton = false)
            VerticalDivider(modifier = Modifier.fillMaxHeight())
            // fillMaxWidth here takes whatever width is left in the Row after the summary and the
            // divider.
            VisibilitySettingsPane(state, Modifier.fillMaxWidth())
        }
    }
}
