/*
 * Supplies the trailing dropdown-arrow icon slot for an exposed dropdown field.
 */
package org.valnoria.ldstools.ui.compose3.text

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * The arrow shows as expanded only if the field is enabled and the state is true, so a disabled
 * field always shows it collapsed.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun DropDownMenuTrailingIconLambda(

	enabled: Boolean,
	expanded: MutableState<Boolean>,
                                             ): @Composable () -> Unit = {
		ExposedDropdownMenuDefaults.TrailingIcon(
			expanded = enabled && expanded.value,
		)
}
