/*
 * Draws a radio button selected only while the observed status is null; with onClick null it
 * handles no taps itself.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
fun NoStatusRadioButton(
    currentStatus: State<TithingDeclarationSummaryType?>
) {
    RadioButton(
        selected = currentStatus.value == null,
        onClick = null
    )
}
