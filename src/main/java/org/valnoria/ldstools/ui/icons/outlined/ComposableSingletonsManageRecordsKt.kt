/*
 * Supplies two composable lambdas for the outlined ManageRecords icon, and the second wraps the
 * first in a default Surface.
 */
package org.valnoria.ldstools.ui.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ui.icons.AppIcons

/**
 * Both lambdas are created once and shared.
 */
object ComposableSingletonsManageRecordsKt {
    /**
     * With no content description, the icon is treated as decorative and is not announced by
     * accessibility services.
     */
    internal val icon: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.Outlined.ManageRecords, contentDescription = null)
    }
    internal val iconOnSurface: @Composable () -> Unit = { Surface(content = icon) }
}
