package org.valnoria.ldstools.ux.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Resolves the title of the dev-theme palette picker dialog from the
 * ToolsSetting.DevTheme.Palette label.
 */
@Composable
fun palettePickerTitle(): String = stringResource(ToolsSetting.DevTheme.Palette.label)
