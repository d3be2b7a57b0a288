/*
 * Picks the turned-on or turned-off messages label from the notificationsEnabled flag and resolves
 * it through Compose string resources.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

@Composable
internal fun NotificationsMenuItemLabel(notificationsEnabled: Boolean): String =
    stringResource(if (notificationsEnabled) R.string.messages_turned_on else R.string.messages_turned_off)
