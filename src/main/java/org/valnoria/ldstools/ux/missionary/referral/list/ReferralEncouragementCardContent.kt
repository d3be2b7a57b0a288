/*
 * Fills the card that invites the user to add a referral: a header, an explanatory ListItem and a
 * right-aligned Add button. Both texts come from string resources. Pressing Add calls
 * uiState.onFabClick.
 */
package org.valnoria.ldstools.ux.missionary.referral.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.ui.ext.transparentContainerColors
import org.valnoria.ldstools.ui.compose3.TextHeader

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ColumnScope.ReferralEncouragementCardContent(uiState: ReferralUiState) {
    TextHeader(text = stringResource(id = R.string.referral_encouragement_header))
    // The transparentContainerColors extension comes from core.ui.ext and lets the card surface
    // show behind the row.
    ListItem(
        headlineContent = { Text(text = stringResource(id = R.string.referral_encouragement)) },
        colors = ListItemDefaults.transparentContainerColors()
    )
    // Arrangement.End keeps the Add button at the right edge of the card.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top) {
        TextButton(onClick = { uiState.onFabClick() }, content = { Text(text = stringResource(id = R.string.add)) })
    }
}
