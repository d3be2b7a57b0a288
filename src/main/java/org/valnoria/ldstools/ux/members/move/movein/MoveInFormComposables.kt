package org.valnoria.ldstools.ux.members.move.movein

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.filled.CloudSync

/**
 * Button content kept as a RowScope lambda so it can be passed straight to a button's content slot
 * and reused without rebuilding the label.
 */
internal val next: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.next)) }

/**
 * One string serves as both icon content description and visible text, so the two always match;
 * the end padding separates icon from label.
 */
internal val noDataConnectDetected: @Composable RowScope.() -> Unit = {
    val contentDescriptionStr = stringResource(R.string.no_data_connect_detected)
    Icon(AppIcons.Filled.CloudSync, contentDescription = contentDescriptionStr, Modifier.padding(end = 8.dp))
    Text(contentDescriptionStr)
}
