/*
 * Draws a radio button that is selected only when the current filter state equals this filter; it
 * reads that state but never changes it.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType

@Composable
internal fun MemberFilterRadioButton(filter: TithingDeclarationStatType, currentFilter: State<TithingDeclarationStatType>) {
    // onClick is null, so the button handles no taps itself and selection changes depend on the
    // state being updated elsewhere.
    RadioButton(
        selected = currentFilter.value == filter,
        onClick = null,
    )
}
