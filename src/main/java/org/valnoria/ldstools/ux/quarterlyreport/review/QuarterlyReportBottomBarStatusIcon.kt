/*
 * Pairs each bottom bar status with an icon, a message string resource and a tint. The tint is a
 * composable lambda, so the colour is read from the app theme during composition rather than fixed
 * when the enum is built.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material.icons.filled.Error
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.filled.CloudSync
import org.valnoria.ldstools.ui.theme.App2Theme

/**
 * Entries that pass no tint get the theme's in-app notification colour; only ERROR overrides it
 * with the error colour.
 */
enum class QuarterlyReportBottomBarStatusIcon(
    val icon: ImageVector,
    @StringRes val message: Int,
    val tint: @Composable () -> Color = { App2Theme.colors.inAppNotification },
) {
    NO_NETWORK(
        Icons.Filled.CloudOff, R.string.no_data_connect_detected,
    ),
    PENDING_SUBMISSION(
        AppIcons.Filled.CloudSync, R.string.no_network_saved_work,
    ),
    ERROR(
        Icons.Filled.Error, R.string.error_save_failed, tint = { App2Theme.colors.error }
    ),
}
