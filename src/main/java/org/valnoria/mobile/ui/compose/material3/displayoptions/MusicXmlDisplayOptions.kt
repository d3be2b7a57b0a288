/*
 * Shows a sheet-music display options panel that reads its settings from a state flow and reports
 * each edit as a full new copy of that data through a callback. The panel collects the flow with
 * lifecycle awareness and draws nothing while the value is null. It then stacks a title, font
 * style and magnification controls, background choices and optional caller content in a column. It
 * only reads the flow, so the caller must push updated data back into it before changes appear. A
 * private preview feeds it default data.
 */
package org.valnoria.mobile.ui.compose.material3.displayoptions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.mobile.ui.compose.material3.R
import org.valnoria.mobile.ui.compose.material3.displayoptions.data.MusicXmlDisplayOptionsData
import org.valnoria.mobile.ui.compose.material3.displayoptions.shared.DisplayOptionsBackgroundOptions
import org.valnoria.mobile.ui.compose.material3.displayoptions.shared.DisplayOptionsFontStyleControls
import org.valnoria.mobile.ui.compose.material3.displayoptions.shared.DisplayOptionsTitle
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.DisplayOptionsBackground
import org.valnoria.mobile.ui.compose.ui.PreviewLibraryDefault

@Composable
fun MusicXmlDisplayOptions(
    displayOptionsDataFlow: StateFlow<MusicXmlDisplayOptionsData?>,
    onDisplayOptionsChange: (MusicXmlDisplayOptionsData) -> Unit,
    displayOptionsBackgroundOptions: List<DisplayOptionsBackground> = listOf(DisplayOptionsBackground.LIGHT, DisplayOptionsBackground.DARK),
    customContent: (@Composable () -> Unit)? = null,
) {
    // Each new value emitted by the flow recomposes the panel, and every callback below builds its
    // copy from that value.
    val displayOptionsData by displayOptionsDataFlow.collectAsStateWithLifecycle()
    // Nothing is shown until display options are available
    val displayOptions = displayOptionsData ?: return

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DisplayOptionsTitle(
            text = stringResource(R.string.uikit_sheet_music)
        )

        Spacer(Modifier.height(16.dp))

        // Each magnification press sends the current value plus or minus 0.1f, so 1.0 becomes 1.1
        // or 0.9; a second press builds on the new value only after the flow has emitted it.
        DisplayOptionsFontStyleControls(
            fontStyleType = displayOptions.fontType,
            modifier = Modifier.padding(start = 16.dp),
            onFontStyleTypeChanged = { onDisplayOptionsChange(displayOptions.copy(fontType = it)) },
            onDecrementMagnification = { onDisplayOptionsChange(displayOptions.copy(magnification = displayOptions.magnification - 0.1f)) },
            onIncrementMagnification = { onDisplayOptionsChange(displayOptions.copy(magnification = displayOptions.magnification + 0.1f)) }
        )

        Spacer(Modifier.height(24.dp))

        // The system-background flag and the explicit background travel as separate fields, so
        // toggling one keeps the other as it was.
        DisplayOptionsBackgroundOptions(
            displayOptionsBackgroundOptions = displayOptionsBackgroundOptions,
            displayOptionsBackground = displayOptions.background,
            displayOptionsBackgroundUseSystem = displayOptions.backgroundUseSystem,
            onBackgroundUseSystemChange = { onDisplayOptionsChange(displayOptions.copy(backgroundUseSystem = it)) },
            onDisplayOptionsBackgroundChange = { onDisplayOptionsChange(displayOptions.copy(background = it)) }
        )

        // Caller content goes after the background choices and before the bottom spacing.
        customContent?.invoke()

        Spacer(Modifier.height(48.dp))
    }
}

@PreviewLibraryDefault
@Composable
private fun Preview() {
    // The empty callback never updates this flow, so the preview's controls do not change what is
    // shown.
    val displayOptionsDateFlow = MutableStateFlow(MusicXmlDisplayOptionsData())
    MaterialTheme {
        Surface {
            MusicXmlDisplayOptions(displayOptionsDataFlow = displayOptionsDateFlow, onDisplayOptionsChange = { })
        }
    }
}
