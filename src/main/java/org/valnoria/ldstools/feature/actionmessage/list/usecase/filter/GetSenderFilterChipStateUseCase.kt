/*
 * Turns the selected sender names into filter chip state. The chip is selected whenever any sender
 * is chosen, and its label is resolved when the text lambda runs in composition.
 */
package org.valnoria.ldstools.feature.actionmessage.list.usecase.filter

import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.R

class GetSenderFilterChipStateUseCase @Inject constructor() {
    operator fun invoke(
        selectedSenders: List<String>,
        onClick: () -> Unit,
    ) =
        FilterChipState(
            showDropdown = true,
            selected = selectedSenders.isNotEmpty(),
            text = {
                when (selectedSenders.size) {
                    0 -> stringResource(R.string.messages_filter_from)
                    // The first name is wrapped in the messages_filter_from_name resource. With
                    // more senders, for example three, that wrapped text and a count of 2 feed the
                    // plural resource, with 2 also as the quantity.
                    1 -> stringResource(R.string.messages_filter_from_name, selectedSenders.first())
                    else -> pluralStringResource(
                        R.plurals.chip_value_plus_count,
                        selectedSenders.size - 1,
                        stringResource(R.string.messages_filter_from_name, selectedSenders.first()),
                        selectedSenders.size - 1,
                    )
                }
            },
            onClick = onClick,
        )
}
