/*
 * Draws a radio button selected when the observed status equals the given one; onClick is null, so
 * the button itself handles no taps.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
fun StatusRadioButton(
    status: TithingDeclarationSummaryType,
    currentStatus: State<TithingDeclarationSummaryType?>,
) {
    RadioButton(
        selected = currentStatus.value == status,
        onClick = null
    )
}
