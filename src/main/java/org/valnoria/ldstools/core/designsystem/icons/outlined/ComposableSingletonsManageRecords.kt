/*
 * Keeps two static composable lambdas for the outlined ManageRecords icon, one bare and one
 * wrapped in a Surface that reuses the first.
 */
package org.valnoria.ldstools.core.designsystem.icons.outlined

import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import org.valnoria.ldstools.core.designsystem.icons.AppIcons

object ComposableSingletonsManageRecords {
    /**
     * A null contentDescription leaves the icon without any text for screen readers.
     */
    @JvmField
    val icon: @Composable (() -> Unit) = {
        Icon(imageVector = AppIcons.Outlined.ManageRecords, contentDescription = null)
    }


    @JvmField
    val iconOnSurface: @Composable (() -> Unit) = {
        Surface(content = icon)
    }
}
