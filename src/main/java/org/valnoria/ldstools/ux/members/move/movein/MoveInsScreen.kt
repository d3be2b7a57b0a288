package org.valnoria.ldstools.ux.members.move.movein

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.outlined.HomeImport
import org.valnoria.ldstools.ui.theme.PreviewTheme

/**
 * Outlined home-import icon labelled for screen readers with the move-record-in string.
 */
private val moveRecordInIcon = @Composable { Icon(AppIcons.Outlined.HomeImport, stringResource(R.string.move_record_in)) }

/**
 * Upper-cased with the current locale so casing follows the user's language rules rather than a
 * fixed default.
 */
private val dismissButton: @Composable RowScope.() -> Unit =
    {
        Text(
            text = stringResource(R.string.dismiss).toUpperCase(Locale.current),
            modifier = Modifier.padding(horizontal = 8.dp),
        )
    }

@Preview
@Composable
private fun MoveInRecordsScreenPreview() {
    PreviewTheme {
        Surface {
            // Fixed flows of not loading and an empty record list render the empty state; the
            // callbacks do nothing in preview.
            MoveInRecords(
                isLoading = MutableStateFlow(false),
                moveInRecords = MutableStateFlow(emptyList()),
                viewMember = {},
                dismissMoveInRecord = {},
                modifier = Modifier.sizeForLarge(),
            )
        }
    }
}
