/*
 * Shows a modal bottom sheet that lists the photo options held by an ActionBottomSheet.AddPhoto
 * model. Tapping an option hands that option to the model's onAction, and dismissing the sheet
 * calls its onDismissed. The model owns both callbacks, so this composable keeps no selection
 * state of its own. The list scrolls and is padded by the navigation bar insets.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsIgnoringVisibility
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.core.ui.ext.transparentContainerColors
import org.valnoria.ldstools.core.ui.sizeBottomSheetForLarge
import org.valnoria.ldstools.ux.templerecommend.activation.ActionBottomSheet

/**
 * The opt-in is required because the bottom sheet state and sheet APIs are marked experimental in
 * Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddPhotoBottomSheet(bottomSheetUiModel: ActionBottomSheet.AddPhoto) {
    // The sheet state is remembered across recompositions, so its open and drag position survive
    // redraws.
    val state = rememberModalBottomSheetState()

    ModalBottomSheet(
        onDismissRequest = bottomSheetUiModel.onDismissed,
        modifier = sizeBottomSheetForLarge(),
        sheetState = state
    ) {
        // Vertical scrolling lets a long option list fit. The navigation bar padding keeps the
        // same height even while the bars are hidden.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .windowInsetsPadding(WindowInsets.navigationBarsIgnoringVisibility)
        ) {
            bottomSheetUiModel.options.forEach { option ->
                val onClick = remember(bottomSheetUiModel, option) { { bottomSheetUiModel.onAction(option) } }
                ListItem(
                    headlineContent = { Text(stringResource(option.stringResId)) },
                    modifier = Modifier.clickable(onClick = onClick),
                    colors = ListItemDefaults.transparentContainerColors()
                )
            }
        }
    }
}
