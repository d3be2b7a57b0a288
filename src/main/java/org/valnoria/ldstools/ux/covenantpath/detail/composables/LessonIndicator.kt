/*
 * Renders one circular indicator icon chosen from two flags. Every branch uses the theme's success
 * tint, passes the caller's modifier, and leaves the content description null, so accessibility
 * services treat the icon as decorative.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.outlined.Circle as OutlinedCircle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.ldstools.ui.theme.AppTheme

@Composable
internal fun LessonIndicator(
    filled: Boolean,
    memberPresent: Boolean,
    modifier: Modifier = Modifier,
) {
    when {
        // The unfilled check comes first, so memberPresent has no effect when filled is false:
        // filled=false with memberPresent=true still shows the outlined circle.
        !filled -> {
            Icon(
                imageVector = Icons.Outlined.OutlinedCircle,
                contentDescription = null,
                modifier = modifier,
                tint = AppTheme.colors.success,
            )
        }
        // Reached only when filled is true, so the account icon marks a filled lesson with the
        // member present.
        memberPresent -> {
            Icon(
                imageVector = Icons.Filled.AccountCircle,
                contentDescription = null,
                modifier = modifier,
                tint = AppTheme.colors.success,
            )
        }
        else -> {
            // Filled with no member present, which gives a plain solid circle.
            Icon(
                imageVector = Icons.Filled.Circle,
                contentDescription = null,
                modifier = modifier,
                tint = AppTheme.colors.success,
            )
        }
    }
}
