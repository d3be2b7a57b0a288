package org.valnoria.ldstools.ux.members.move.moveout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.outlined.HomeExport

/**
 * Held as a single lambda value so the same icon content can be passed as a slot without building
 * a new lambda.
 */
internal val outIconContent = @Composable {
    Icon(
        imageVector = AppIcons.Outlined.HomeExport,
        contentDescription = stringResource(R.string.move_record_out),
    )
}

/**
 * Upper-cased with the current locale so the casing follows the user's language rules.
 */
private val dismissButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.dismiss).toUpperCase(Locale.current),
        modifier = Modifier.padding(horizontal = 8.dp)
    )
}

/**
 * Fed with fixed flows that never emit again and callbacks that do nothing, so this content shows
 * one static state.
 */
private val recordsContent = @Composable {
    MoveOutRecords(
        MutableStateFlow(false),
        MutableStateFlow(emptyList()),
        {},
        {},
        Modifier.sizeForLarge()
    )
}

/**
 * Gives the records content a Surface to draw on.
 */
private val surfaceContent = @Composable {
    Surface(
        content = recordsContent,
    )
}
