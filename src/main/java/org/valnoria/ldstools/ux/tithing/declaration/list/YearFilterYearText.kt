/*
 * Shows a year as plain decimal text.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun YearFilterYearText(year: Int) {
    Text(
        text = year.toString()
    )
}
