/*
 * Draws a radio button that is selected only when the current sort state equals this sort. onClick
 * is null, so it takes no taps of its own.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationSort

@Composable
internal fun SortContentRadioButton(sort: TithingDeclarationSort, currentSort: State<TithingDeclarationSort>) {
    RadioButton(
        selected = currentSort.value == sort,
        onClick = null,
    )
}
