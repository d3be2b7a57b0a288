/*
 * Holds two composable lambdas, built once, that draw Material icons with localized content
 * descriptions for the notification center's clear-all and dismiss actions, so callers can pass
 * the same instance into any composable icon slot.
 */
package org.valnoria.ldstools.ux.notification

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ClearAll
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

@Suppress("ClassName")
object ComposableSingletonsNotificationCenterScreen {
    // Icon for the "clear notifications" action
    @JvmField
    val clearAllIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.ClearAll, stringResource(R.string.clear_notifications))
    }

    // Icon for the "dismiss" action
    @JvmField
    val dismissIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Close, stringResource(R.string.dismiss))
    }
}
