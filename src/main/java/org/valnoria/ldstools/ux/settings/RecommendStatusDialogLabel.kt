/*
 * Titles the recommend status dialog with the DevTemple RecommendType setting label, the same
 * resource the recommend type dialog uses.
 */
package org.valnoria.ldstools.ux.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object RecommendStatusDialogLabel {
    @Composable
    operator fun invoke(): String {
        return stringResource(ToolsSetting.DevTemple.RecommendType.label)
    }
}
