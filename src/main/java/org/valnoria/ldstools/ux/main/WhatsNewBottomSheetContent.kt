/*
 * Shows the what's-new bottom sheet from the help view model's show flow and dismisses it through
 * that view model.
 */
package org.valnoria.ldstools.ux.main

import androidx.compose.runtime.Composable

import org.valnoria.ldstools.ux.help.WhatsNewBottomSheet

@Composable
internal fun MainActivity.WhatsNewBottomSheetContent() {
    WhatsNewBottomSheet(
        showBottomSheetFlow = helpViewModel.showBottomSheetFlow,
        dismissBottomSheet = { helpViewModel.dismissBottomSheet() },
    )
}
