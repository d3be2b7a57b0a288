/*
 * Renders the body of each filter bottom sheet on the action message list. Each public composable
 * collects its state's flows with collectAsStateWithLifecycle, lays out a LazyColumn of rows and
 * sends taps back to callbacks on the matching FilterBottomSheetUiState variant. The category and
 * sender sheets allow several choices and begin with an "All" row; the due-date and receive-date
 * sheets allow one choice from the state's fixed options. Two private row builders share one
 * ListItem layout and differ only in showing a checkbox or a radio button.
 */
package org.valnoria.ldstools.feature.actionmessage.list.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Divider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.core.message.ActionCategory
import org.valnoria.ldstools.core.ui.ext.transparentContainerColors
import org.valnoria.ldstools.R
import org.valnoria.ldstools.feature.actionmessage.list.DueDateFilterOption
import org.valnoria.ldstools.feature.actionmessage.list.FilterBottomSheetUiState
import org.valnoria.ldstools.feature.actionmessage.list.ReceiveDateFilterOption

@Composable
internal fun CategoryFilterBottomSheetContent(
    uiState: FilterBottomSheetUiState.CategoryFilter,
    outerModifier: Modifier,
) {
    // Collection pauses while the lifecycle is below STARTED, so the list shows the last values it
    // received until collection resumes.
    val categories by uiState.categoriesFlow.collectAsStateWithLifecycle()
    val selected by uiState.selectedFlow.collectAsStateWithLifecycle()
    LazyColumn(
        modifier = outerModifier,
    ) {
        // The "All" row is checked only when the selection set is empty. Tapping it sends null,
        // which the state is left to read as clearing the category filter.
        item(contentType = "Category Item") {
            MultiSelectFilterItem(
                text = stringResource(R.string.all),
                selected = selected.isEmpty(),
                onClick = { uiState.onCategorySelected(null) },
            )
        }

        // The divider gets its own content type, so the lazy list does not reuse it for a category
        // row.
        item(contentType = "Divider") { Divider() }

        // Rows are built by index from the collected list. Each tap builds a new ActionCategory
        // from the shown value instead of passing the list element. The check mark therefore
        // depends on contains finding that category in the selected set.
        items(categories.size, contentType = { "Category Item" }) {
            val category = categories[it]
            val text = category.value
            MultiSelectFilterItem(
                text = text,
                selected = selected.contains(category),
                onClick = { uiState.onCategorySelected(ActionCategory(text)) },
            )
        }
    }
}

@Composable
internal fun DueDateFilterBottomSheetContent(
    uiState: FilterBottomSheetUiState.DueDateFilter,
    outerModifier: Modifier,
) {
    val selected by uiState.selectedFlow.collectAsStateWithLifecycle()
    val customDates by uiState.customDatesFlow.collectAsStateWithLifecycle()
    val options = uiState.options

    LazyColumn(
        modifier = outerModifier,
    ) {
        items(options.size) {
            val option = options[it]
            // Only one option can show as selected, found by equality with the collected value.
            // Only CUSTOM_RANGE shows the collected custom dates under its title.
            SingleSelectFilterItem(
                text = stringResource(option.title),
                selected = selected == option,
                supportingText = if (option == DueDateFilterOption.CUSTOM_RANGE) customDates else null,
                onClick = { uiState.onDateSelected(option) },
            )
        }
    }
}

@Composable
internal fun ReceiveDateFilterBottomSheetContent(
    uiState: FilterBottomSheetUiState.ReceiveDateFilter,
    outerModifier: Modifier,
) {
    val selected by uiState.selectedFlow.collectAsStateWithLifecycle()
    val customDates by uiState.customDateFlow.collectAsStateWithLifecycle()
    val options = uiState.options

    LazyColumn(
        modifier = outerModifier,
    ) {
        items(options.size) {
            val option = options[it]
            // This sheet reads the single customDateFlow. Its text appears only under CUSTOM_DATE,
            // and every other option gets no supporting line.
            SingleSelectFilterItem(
                text = stringResource(option.title),
                selected = selected == option,
                supportingText = if (option == ReceiveDateFilterOption.CUSTOM_DATE) customDates else null,
                onClick = { uiState.onDateSelected(option) },
            )
        }
    }
}

@Composable
internal fun SenderFilterBottomSheetContent(
    uiState: FilterBottomSheetUiState.SenderFilter,
    outerModifier: Modifier,
) {
    val senders by uiState.sendersFlow.collectAsStateWithLifecycle()
    val selected by uiState.selectedFlow.collectAsStateWithLifecycle()
    LazyColumn(
        modifier = outerModifier,
    ) {
        // As in the category sheet, an empty selection checks "All", and tapping it sends null.
        item(contentType = "Sender Item") {
            MultiSelectFilterItem(
                text = stringResource(R.string.all),
                selected = selected.isEmpty(),
                onClick = { uiState.onSenderSelected(null) },
            )
        }

        item(contentType = "Divider") { Divider() }

        // Sender strings go straight to the callback, and each row's check comes from contains on
        // the selected set.
        items(senders.size, contentType = { "Sender Item" }) {
            val sender = senders[it]
            MultiSelectFilterItem(
                text = sender,
                selected = selected.contains(sender),
                onClick = { uiState.onSenderSelected(sender) },
            )
        }
    }
}

@Composable
private fun MultiSelectFilterItem(
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    supportingText: String? = null,
    onClick: () -> Unit,
) {
    // The checkbox has no change handler, so it only shows state. The clickable on the whole row
    // is the one place that takes taps. The supporting slot is filled only when text is given;
    // otherwise null is passed and no second line is drawn.
    ListItem(
        headlineContent = { Text(text) },
        supportingContent = supportingText?.let { {Text(it)} },
        leadingContent = {
            Checkbox(
                checked = selected,
                onCheckedChange = null,
            )
        },
        colors = ListItemDefaults.transparentContainerColors(),
        modifier = modifier
            .clickable(onClick = onClick),
    )
}

@Composable
private fun SingleSelectFilterItem(
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    supportingText: String?,
    onClick: () -> Unit,
) {
    // The radio button's onClick is null, so a tap on the circle falls through to the row's
    // clickable. Unlike the multi-select row, supportingText has no default and every caller must
    // pass it.
    ListItem(
        headlineContent = { Text(text) },
        supportingContent = supportingText?.let { {Text(it)} },
        leadingContent = {
            RadioButton(
                selected = selected,
                onClick = null,
            )
        },
        colors = ListItemDefaults.transparentContainerColors(),
        modifier = modifier
            .clickable(onClick = onClick),
    )
}
