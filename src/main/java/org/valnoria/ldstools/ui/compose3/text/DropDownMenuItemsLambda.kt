/*
 * Composable column content that renders each list item through a caller-supplied slot. Each item
 * also gets the standard exposed-dropdown item padding and a dismiss callback bound to the shared
 * expanded state.
 */
package org.valnoria.ldstools.ui.compose3.text

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class DropDownMenuItemsLambda(

	private val items: List<Any?>,
	private val itemContent: @Composable (ColumnScope.(item: Any?, contentPadding: PaddingValues, onDismissRequest: () -> Unit) -> Unit),
	private val expanded: MutableState<Boolean>,
                                      ): @Composable ColumnScope.() -> Unit {

	@Composable
	override fun invoke(
		columnScope: ColumnScope,
	) {
		items.forEach { item ->
			columnScope.itemContent(
				item,
				ExposedDropdownMenuDefaults.ItemContentPadding,
				remember { DropDownMenuItemDismissLambda(expanded) },
			)
		}
	}
}
