/*
 * Builds the display-options bottom sheet state from directory settings. Each invoke maps the
 * settings flow to a one-item option list held as a state flow in the caller's scope. Clicks go
 * back to the settings repository, and its toggle then reaches the sheet as a new list through
 * that same flow.
 */
package org.valnoria.ldstools.ux.directory.list

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.model.repository.tools.SettingsRepository
import org.valnoria.mobile.ext.stateInDefault

class DisplayOptionsBottomSheetUseCase @Inject constructor(
    private val settingsRepository: SettingsRepository,
) {
    operator fun invoke(
        coroutineScope: CoroutineScope,
        showBottomSheetFlow: MutableStateFlow<Boolean>,
        showBottomSheet: (Boolean) -> Unit,
    ): DisplayOptionsBottomSheetUiState {
        val directorySettingsFlow = settingsRepository.directorySettingsFlow
        // mapLatest drops an unfinished mapping when settings change again, and emptyList() is
        // given as the starting value.
        val optionsFlow = directorySettingsFlow.mapLatest { settings ->
            listOf(
                DisplayOptionUiModel(DisplayOptions.SHOW_PHOTOS, settings.showPhotos)
            )
        }.stateInDefault(coroutineScope, emptyList())

        return DisplayOptionsBottomSheetUiState(
            showBottomSheetFlow = showBottomSheetFlow,
            optionsFlow = optionsFlow,
            onItemClicked = ::onItemClicked,
            dismissBottomSheet = { showBottomSheet(false) },
        )
    }

    private fun onItemClicked(item: DisplayOptionUiModel) {
        when (item.option) {
            DisplayOptions.SHOW_PHOTOS -> settingsRepository.toggleShowDirectoryPhotosAsync()
        }
    }
}
