/*
 * Groups the flows the preview screen reads: initial page, pages, menu items, dialog and one-shot
 * events. It also holds onPageSelected, which the pager calls on each current-page change.
 */
package org.valnoria.ldstools.ux.photo.compose

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

data class ProfileImagePreviewUiState(
    val initialPageFlow: StateFlow<Int>,
    val pagesFlow: StateFlow<List<PhotoPage>>,
    val menuItemsFlow: StateFlow<List<AppBarMenuItem>>,
    val dialogFlow: StateFlow<DialogUiState<*>?>,
    val eventFlow: EventStateFlow<ProfileImageEvent>,

    val onPageSelected: (Int) -> Unit,
)
