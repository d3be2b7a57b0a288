/*
 * Renders a dropdown item's label as Text, calling the item's text function each time this
 * composes.
 */
package org.valnoria.ldstools.ux.ministering.assigned

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.valnoria.ldstools.ux.ministering.district.DropDownItems

@Composable
private fun DropDownItemText(items: DropDownItems) {
    Text(text = items.text())
}
