/*
 * Lays out the full-screen tithing declaration instructions from a TithingDeclarationInfoUiState.
 * It holds no state of its own and calls no repository. The close icon in the app bar and the
 * optional Get started button both call uiState.onDismiss. The caller's flow then decides whether
 * the screen goes away.
 */
package org.valnoria.ldstools.ux.tithing.declaration.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.ui.sizeForLarge
import org.valnoria.ldstools.core.ui.widget.appbar.ToolsAppBar
import org.valnoria.ldstools.core.ui.widget.menu.NavCloseIcon
import org.valnoria.ldstools.ux.onboarding.visibility.composables.BulletPoint

@Composable
internal fun TithingDeclarationInfoScreen(
    uiState: TithingDeclarationInfoUiState,
) {
    // The close icon is always present, so a manually opened screen can still be dismissed without
    // the Get started button.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            ToolsAppBar(
                title = stringResource(R.string.tithing_declaration),
                navigationIcon = { NavCloseIcon(onClick = uiState.onDismiss) },
                subtitle = stringResource(R.string.tithing_declaration_instructions_title),
            )
        },
    ) { innerPadding ->

        Column(
            Modifier
                .padding(innerPadding)
                .sizeForLarge()
                .verticalScroll(rememberScrollState())
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(Modifier.weight(1f))

            // Each date bullet is left out only when its value is null. The formatted date is
            // passed as the format argument of the string resource.
            if (uiState.openDate != null) {
                BulletPoint(
                    text = stringResource(R.string.tithing_declaration_start_date, uiState.openDate),
                    modifier = Modifier.padding(vertical = 4.dp),
                )
            }

            if (uiState.closeDate != null) {
                BulletPoint(
                    text = stringResource(R.string.tithing_declaration_end_date, uiState.closeDate),
                    modifier = Modifier.padding(vertical = 4.dp),
                )
            }

            // The next three instruction bullets do not depend on the state and always appear.
            BulletPoint(
                text = stringResource(R.string.tithing_declaration_submitted_instruction),
                modifier = Modifier.padding(vertical = 4.dp),
            )

            BulletPoint(
                text = stringResource(R.string.tithing_declaration_progress_visible),
                modifier = Modifier.padding(vertical = 4.dp),
            )

            BulletPoint(
                text = stringResource(R.string.tithing_declaration_change_previous_years),
                modifier = Modifier.padding(vertical = 4.dp),
            )

            Spacer(Modifier.weight(1f))

            // The button appears only for the yearly automatic display. It calls the same
            // dismissal as the close icon, so either one saves the date and clears the flag.
            if (uiState.showGetStarted) {
                Button(
                    onClick = uiState.onDismiss,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                ) {
                    Text(stringResource(R.string.get_started))
                }
            }

            // The fixed spacer keeps a gap below the button, or below the last bullet when there
            // is no button.
            Spacer(Modifier.height(24.dp))
        }
    }
}

/**
 * Renders once for each state supplied by TithingDeclarationInfoScreenPreviewProvider.
 */
@Preview
@Composable
private fun TithingDeclarationInfoScreenPreview(
    @PreviewParameter(TithingDeclarationInfoScreenPreviewProvider::class) uiState: TithingDeclarationInfoUiState,
) {
    // MaterialTheme supplies the theme values that Scaffold and Button read while the preview
    // renders.
    MaterialTheme {
        TithingDeclarationInfoScreen(uiState)
    }
}
