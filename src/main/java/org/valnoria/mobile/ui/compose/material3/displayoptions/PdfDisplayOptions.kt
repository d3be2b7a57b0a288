/*
 * Renders the sheet-music display options panel from a nullable state flow, composing nothing
 * until a value is present. Changes are never applied locally: each control builds a copy of the
 * current data and passes it to onDisplayOptionsChange. The caller must push that copy back into
 * the flow for the panel to redraw with it.
 */
package org.valnoria.mobile.ui.compose.material3.displayoptions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.mobile.ui.compose.material3.R
import org.valnoria.mobile.ui.compose.material3.displayoptions.data.PdfDisplayOptionsData
import org.valnoria.mobile.ui.compose.material3.displayoptions.shared.DisplayOptionsTitle
import org.valnoria.mobile.ui.compose.material3.displayoptions.shared.PdfDisplayOptionsBackgroundOptions
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.DisplayOptionsBackground
import org.valnoria.mobile.ui.compose.ui.PreviewLibraryDefault

@Composable
fun PdfDisplayOptions(
    displayOptionsDataFlow: StateFlow<PdfDisplayOptionsData?>,
    onDisplayOptionsChange: (PdfDisplayOptionsData) -> Unit,
    customContent: (@Composable () -> Unit)? = null,
) {
    // A null value returns early, so no title or controls appear. Collection follows the lifecycle
    // and pauses while the owner is below its active state.
    val data = displayOptionsDataFlow.collectAsStateWithLifecycle().value ?: return

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DisplayOptionsTitle(text = stringResource(R.string.uikit_sheet_music))

        Spacer(modifier = Modifier.height(24.dp))

        PdfDisplayOptionsBackgroundOptions(
            background = data.background,
            useSystem = data.backgroundUseSystem,
            onUseSystemChange = { onDisplayOptionsChange(data.copy(backgroundUseSystem = it)) },
            onSelectedBackgroundChange = { newSelectedBackgroundType: DisplayOptionsBackground ->
                onDisplayOptionsChange(data.copy(background = newSelectedBackgroundType, backgroundUseSystem = false))
            },
        )

        // Caller content, if given, goes between the background options and the bottom spacing.
        customContent?.invoke()

        Spacer(modifier = Modifier.height(48.dp))
    }
}

@PreviewLibraryDefault
@Composable
private fun Preview() {
    // The preview's callback discards changes, so the flow keeps its default data and selections
    // never stick.
    val displayOptionsSettingsFlow = MutableStateFlow(PdfDisplayOptionsData())
    MaterialTheme {
        Surface {
            PdfDisplayOptions(
                displayOptionsDataFlow = displayOptionsSettingsFlow,
                onDisplayOptionsChange = {},
            )
        }
    }
}
