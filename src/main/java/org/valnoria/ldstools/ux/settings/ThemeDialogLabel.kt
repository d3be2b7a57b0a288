/*
 * Titles the theme dialog with the label resource of the Display Theme setting, read through
 * stringResource.
 */
package org.valnoria.ldstools.ux.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object ThemeDialogLabel {
    @Composable
    operator fun invoke(): String {
        return stringResource(ToolsSetting.Display.Theme.label)
    }
}
