/*
 * Draws an icon button that shows whether notifications are on for a covenant path summary.
 * Tapping it runs the callback.
 */
package org.valnoria.ldstools.ux.covenantpath.summary

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material.icons.filled.NotificationsOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathSummary

@Composable
internal fun NewMemberCardNotificationButton(
    onNotificationButtonClicked: () -> Unit,
    summary: CovenantPathSummary,
) {
    IconButton({ onNotificationButtonClicked() }) {
        // Both the icon and its content description come from notificationsEnabled, so they always
        // agree. For example, true gives NotificationsActive with the notifications_turned_on
        // text.
        Icon(
            imageVector = if (summary.notificationsEnabled) {
                Icons.Filled.NotificationsActive
            } else {
                Icons.Filled.NotificationsOff
            },
            contentDescription = stringResource(if (summary.notificationsEnabled) R.string.notifications_turned_on else R.string.notifications_turned_off),
        )
    }
}
