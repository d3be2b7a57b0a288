/*
 * Shows the localized label for a sort option, looked up from the sort's stringId resource.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationSort

@Composable
internal fun SortContentTitle(sort: TithingDeclarationSort) {
    Text(
        text = stringResource(sort.stringId),
    )
}
