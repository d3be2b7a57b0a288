/*
 * Draws the next button's row content: the label from the bar state's next button resource, then a
 * right chevron.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

internal class ListDetailNextButtonContent(
    private val detailBottomBarUiState: QuarterlyReportReviewDetailBottomBarUiState,
) : @Composable RowScope.() -> Unit by {
    /**
     * The text comes before the icon, the reverse of the back button, so the chevron ends up on
     * the right.
     */
    Text(text = stringResource(detailBottomBarUiState.nextButton.textId))
    Icon(imageVector = Icons.Filled.ChevronRight, contentDescription = stringResource(R.string.empty_string))
}
