/*
 * Draws one lesson-status icon, always tinted with the theme's success color, choosing the shape
 * from two flags: an outlined circle when not started, a filled circle when started but not
 * completed, and a filled account-circle when started and completed.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.ldstools.core.designsystem.theme.AppTheme

/**
 * The given modifier goes to whichever of the three icons is chosen, so callers size and place the
 * indicator the same way in every state.
 */
@Composable
internal fun LessonIndicator(
    isStarted: Boolean,
    isCompleted: Boolean,
    modifier: Modifier = Modifier,
) {
    // isCompleted is only checked inside the started branch, so isStarted=false with
    // isCompleted=true still shows the outlined circle.
    when {
        isStarted -> {
            when {
                isCompleted -> {
                    Icon(
                        imageVector = Icons.Default.AccountCircle,
                        contentDescription = null,
                        modifier = modifier,
                        tint = AppTheme.extendedColors.success.color,
                    )
                }

                else -> {
                    Icon(
                        imageVector = Icons.Default.Circle,
                        contentDescription = null,
                        modifier = modifier,
                        tint = AppTheme.extendedColors.success.color,
                    )
                }
            }
        }

        else -> {
            Icon(
                imageVector = Icons.Outlined.Circle,
                contentDescription = null,
                modifier = modifier,
                tint = AppTheme.extendedColors.success.color,
            )
        }
    }
}
