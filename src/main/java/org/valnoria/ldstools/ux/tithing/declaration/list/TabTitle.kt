/*
 * Renders a tab's title from its string resource, with 8 dp of vertical padding above and below
 * the text.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
internal fun TabTitle(tab: TithingDeclarationListTab) {
    Text(
        text = stringResource(tab.titleResId),
        modifier = Modifier.padding(vertical = 8.dp)
    )
}
