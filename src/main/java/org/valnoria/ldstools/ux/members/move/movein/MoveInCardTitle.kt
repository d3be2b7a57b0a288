/*
 * Builds a composable lambda that shows a title as Material text styled by
 * StringUtil.getHighlightedLastNameAlwaysCompose.
 */
package org.valnoria.ldstools.ux.members.move.movein

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import org.valnoria.ldstools.core.common.StringUtil

/**
 * The styled text is rebuilt on each composition, and titles longer than two lines end in an
 * ellipsis.
 */
internal fun MoveInCardTitle(title: String): @Composable () -> Unit = {
    val titleStyled = StringUtil.getHighlightedLastNameAlwaysCompose(title)
    Text(
        titleStyled,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
}
