/*
 * Draws an info-styled elevated card: a headline list item with an optional leading icon above a
 * right-aligned row of up to two buttons, dismiss then action. The first overload checks that at
 * least one text/callback pair is complete, and each button is drawn only when its own pair is
 * complete. Icon tint, text and button colors all come from the card's contentColor, so passing
 * other CardColors recolors them together. The second overload unpacks an InfoCardUiModel into the
 * first.
 */
package org.valnoria.ldstools.ui.compose3.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.core.designsystem.theme.AppTheme
import org.valnoria.ldstools.core.ui.ext.transparentContainerColors

@Composable
fun InfoElevatedCard(
    headlineText: String,
    modifier: Modifier = Modifier,
    icon: ImageVector? = Icons.Filled.Info,
    actionText: String? = null,
    onAction: (() -> Unit)? = null,
    dismissText: String? = null,
    onDismiss: (() -> Unit)? = null,
    colors: CardColors = CardDefaults.elevatedCardColors(
        containerColor = AppTheme.extendedColors.info.colorContainer,
        contentColor = AppTheme.extendedColors.info.onColorContainer,
    ),
) {
    // && binds tighter than ||, so this passes when either pair is fully set; e.g. actionText set
    // with onAction null and no dismiss pair throws IllegalArgumentException during composition.
    require(actionText != null && onAction != null || dismissText != null && onDismiss != null) { "At least one of actionText and onAction, or dismissText and onDismiss must be provided" }

    ElevatedCard(
        modifier = modifier,
        colors = colors,
    ) {
        ListItem(
            headlineContent = { Text(headlineText) },
            leadingContent = icon?.let { { Icon(imageVector = it, contentDescription = null, tint = colors.contentColor) } },
            colors = ListItemDefaults.transparentContainerColors(contentColor = colors.contentColor),
        )

        // The same 8dp is used as the row's padding and as the gap after the dismiss button.
        val paddingSize = 8.dp
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(paddingSize),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.End,
        ) {
            // A half-set pair, such as text without a callback, is skipped silently here, since
            // the require only demands one complete pair.
            if (dismissText != null && onDismiss != null) TextButton(
                onClick = onDismiss,
                modifier = Modifier.padding(end = paddingSize),
                colors = ButtonDefaults.textButtonColors(
                    contentColor = colors.contentColor,
                ),
            ) {
                Text(dismissText)
            }

            // The transparent container and the 1dp border in contentColor let the card's
            // background show through the button.
            if (actionText != null && onAction != null) OutlinedButton(
                onClick = onAction,
                border = BorderStroke(1.dp, colors.contentColor),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = Color.Transparent,
                    contentColor = colors.contentColor,
                ),
            ) {
                Text(actionText)
            }
        }
    }
}

/**
 * Unlike the first overload, modifier has no default here, and the model's fields still go through
 * the same require check.
 */
@Composable
fun InfoElevatedCard(
    model: InfoCardUiModel,
    modifier: Modifier,
    colors: CardColors = CardDefaults.elevatedCardColors(
        containerColor = AppTheme.extendedColors.info.colorContainer,
        contentColor = AppTheme.extendedColors.info.onColorContainer,
    ),
) {
    InfoElevatedCard(
        headlineText = model.headlineText,
        modifier = modifier,
        icon = model.icon,
        actionText = model.actionText,
        onAction = model.onAction,
        dismissText = model.dismissText,
        onDismiss = model.onDismiss,
        colors = colors,
    )
}
