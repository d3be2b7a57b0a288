/*
 * Turns the selected categories into filter chip state. The chip is selected whenever any category
 * is chosen, and its label is resolved later, when the text lambda runs in composition.
 */
package org.valnoria.ldstools.feature.actionmessage.list.usecase.filter

import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import org.valnoria.ldstools.core.message.ActionCategory
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.R

class GetCategoryFilterChipStateUseCase @Inject constructor() {
    operator fun invoke(
        selectedCategories: List<ActionCategory>,
        onClick: () -> Unit,
    ) =
        FilterChipState(
            showDropdown = true,
            selected = selectedCategories.isNotEmpty(),
            text = {
                when (selectedCategories.size) {
                    0 -> stringResource(R.string.category)
                    // With one category, its raw value is the label. With more, for example three,
                    // the first value and a count of 2 go to the plural resource as format
                    // arguments, and 2 is also the plural quantity.
                    1 -> selectedCategories.first().value
                    else -> pluralStringResource(
                        R.plurals.chip_value_plus_count,
                        selectedCategories.size - 1,
                        selectedCategories.first().value,
                        selectedCategories.size - 1,
                    )
                }
            },
            onClick = onClick,
        )
}
