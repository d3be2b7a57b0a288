/*
 * Shows a temple recommend status as an InfoChip whose label is the status's string resource. The
 * status picks one tint that colours both the label and the border: alert for lost or stolen, the
 * error colour for expired, success for active, and warning for either expiring month. Any other
 * status falls back to a chip with default styling.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.core.data.templerecommend.TempleRecommendDetailStatus
import org.valnoria.ldstools.core.designsystem.theme.AppTheme
import org.valnoria.ldstools.core.ui.text.InfoChip

@Composable
fun RecommendStatusInfoChip(
    status: TempleRecommendDetailStatus,
    modifier: Modifier,
) {
    // A null result means the status has no tint and leads to the default chip below.
    val color: Color? = when (status) {
        TempleRecommendDetailStatus.LOST_OR_STOLEN -> AppTheme.extendedColors.alert.color
        TempleRecommendDetailStatus.EXPIRED -> MaterialTheme.colorScheme.error
        TempleRecommendDetailStatus.ACTIVE -> AppTheme.extendedColors.success.color
        TempleRecommendDetailStatus.EXPIRING_THIS_MONTH, TempleRecommendDetailStatus.EXPIRING_NEXT_MONTH -> AppTheme.extendedColors.warning.color
        else -> null
    }

    if (color != null) {
        // The same colour is used for both the label and the border, and the border is always
        // drawn as enabled.
        InfoChip(
            label = { Text(text = stringResource(status.stringResId)) },
            modifier = modifier,
            colors = SuggestionChipDefaults.suggestionChipColors(
                labelColor = color,
            ),
            border = SuggestionChipDefaults.suggestionChipBorder(
                enabled = true,
                borderColor = color,
            ),
        )
    } else {
        // Colours and border are left out here, so InfoChip's own defaults apply.
        InfoChip(
            label = { Text(text = stringResource(status.stringResId)) },
            modifier = modifier,
        )
    }
}
