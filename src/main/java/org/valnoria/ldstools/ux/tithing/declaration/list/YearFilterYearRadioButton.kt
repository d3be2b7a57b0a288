/*
 * Draws a radio button that is selected when year equals selectedYear. Its onClick is null, so the
 * button handles no taps itself.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable

@Composable
private fun YearFilterYearRadioButton(year: Int, selectedYear: Int?) {
    RadioButton(
        selected = selectedYear == year,
        onClick = null
    )
}
