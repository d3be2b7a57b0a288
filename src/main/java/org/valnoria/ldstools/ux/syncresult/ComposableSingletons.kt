/*
 * Holds composable lambdas for the sync-results screen as single shared instances, so each is one
 * object shared by its callers. The three icons mark a status as unavailable, out of date or
 * available. Each has no content description and takes its tint from either the Material color
 * scheme or the app theme.
 */
package org.valnoria.ldstools.ux.syncresult

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.outlined.EmergencyHome
import org.valnoria.ldstools.ui.theme.AppTheme

internal object ComposableSingletons {

    internal object SyncResultsScreen {

        internal val unavailableIcon: @Composable (() -> Unit) = @Composable {
            Icon(
                imageVector = AppIcons.Outlined.EmergencyHome,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.error,
            )
        }
        internal val outOfDateIcon: @Composable (() -> Unit) = @Composable {
            Icon(
                imageVector = Icons.Outlined.Info,
                contentDescription = null,
                tint = AppTheme.colors.alert,
            )
        }
        internal val availableIcon: @Composable (() -> Unit) = @Composable {
            Icon(
                imageVector = Icons.Outlined.CheckCircle,
                contentDescription = null,
                tint = AppTheme.colors.success,
            )
        }
        /**
         * These are empty content lambdas that draw nothing.
         */
        internal val lambda_4: @Composable (() -> Unit) = @Composable {
        }
        internal val lambda_5: @Composable (() -> Unit) = @Composable {
        }
    }
}
