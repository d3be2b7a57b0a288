/*
 * Titles the recommend type dialog with the DevTemple RecommendType setting label, which is read
 * as a string resource.
 */
package org.valnoria.ldstools.ux.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object RecommendTypeDialogLabel {
    @Composable
    operator fun invoke(): String {
        return stringResource(ToolsSetting.DevTemple.RecommendType.label)
    }
}
