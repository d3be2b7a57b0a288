/*
 * Groups what the individual profile screen observes: tabs, toolbar title, snackbar events, menu
 * items and starting page.
 */
package org.valnoria.ldstools.ux.directory.profile.individual

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem

/**
 * IndividualProfileUseCase builds this; onTabSelected is its callback for a chosen tab.
 */
class IndividualProfileUiState(
    val tabsFlow: StateFlow<List<ProfileTab>>,
    val titleFlow: StateFlow<ToolbarTitle?>,
    val snackbarFlow: EventStateFlow<Int?>,
    val menuItemsFlow: StateFlow<List<AppBarMenuItem>>,
    val initialPageFlow: StateFlow<Int>,
    val onTabSelected: (ProfileTab) -> Unit,
)
