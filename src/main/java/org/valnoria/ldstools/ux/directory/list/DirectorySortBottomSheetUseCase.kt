/*
 * Builds the directory sort bottom sheet's state from the repository's unit info and current sort.
 * Both inputs are null-filtered and combined once to build the option rows, one per sort family,
 * and once more in the caller's scope to force name sorting for missions. Row callbacks write the
 * new sort back through the repository, and the change returns through the same sort flow to
 * rebuild the rows. The caller owns the scope and the sheet visibility; this class only forwards
 * them.
 */
package org.valnoria.ldstools.ux.directory.list

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import org.valnoria.ldstools.core.data.prefs.DirectorySort
import org.valnoria.ldstools.core.data.prefs.DirectorySort.BIRTHDAY_ASC
import org.valnoria.ldstools.core.data.prefs.DirectorySort.BIRTHDAY_DESC
import org.valnoria.ldstools.core.data.prefs.DirectorySort.HOUSEHOLD_ASC
import org.valnoria.ldstools.core.data.prefs.DirectorySort.HOUSEHOLD_DESC
import org.valnoria.ldstools.core.data.prefs.DirectorySort.NAME_ASC
import org.valnoria.ldstools.core.data.prefs.DirectorySort.NAME_DESC
import org.valnoria.ldstools.model.datastore.DirectoryUnitType
import org.valnoria.ldstools.model.repository.directory.DirectoryRepository
import org.valnoria.ldstools.util.ext.shareInDefaults
import org.valnoria.mobile.ext.stateInDefault

class DirectorySortBottomSheetUseCase @Inject constructor(
    private val directoryRepository: DirectoryRepository,
) {
    operator fun invoke(
        coroutineScope: CoroutineScope,
        showBottomSheetFlow: StateFlow<Boolean>,
        showBottomSheet: (Boolean) -> Unit,
    ): DirectorySortBottomSheetUiState {
        // Null values are dropped, so neither combine below emits until both the unit info and a
        // saved sort exist.
        val directoryUnitInfoFlow = directoryRepository.getDirectoryUnitInfoFlow().filterNotNull().shareInDefaults(coroutineScope)
        val directorySortFlow = directoryRepository.getDirectorySortFlow().filterNotNull().shareInDefaults(coroutineScope)
        
        // Example: an ecclesiastical unit with BIRTHDAY_DESC active yields HOUSEHOLD_ASC
        // unselected, BIRTHDAY_DESC selected and NAME_ASC unselected. Unselected rows carry their
        // family's ascending default.
        val sortOptionsFlow = combine(directoryUnitInfoFlow, directorySortFlow) { info, sort ->
            buildList {
                // Household and birthday rows appear only for ecclesiastical units.
                if (info.unit.type == DirectoryUnitType.ECCLESIASTICAL) {
                    add(
                        DirectorySortUiModel(
                            sort = if (sort in HOUSEHOLD_SORT) sort else DirectorySort.HOUSEHOLD_ASC,
                            selected = sort in HOUSEHOLD_SORT,
                        )
                    )
                    add(
                        DirectorySortUiModel(
                            sort = if (sort in BIRTHDAY_SORT) sort else DirectorySort.BIRTHDAY_ASC,
                            selected = sort in BIRTHDAY_SORT,
                        )
                    )
                }
                // The name row is added for every unit type and always comes last.
                add(
                    DirectorySortUiModel(
                        sort = if (sort in NAME_SORT) sort else DirectorySort.NAME_ASC,
                        selected = sort in NAME_SORT,
                    )
                )
            }
        }
        
        // Missions only offer name sorting, so fall back to it when another sort is active
        combine(directoryUnitInfoFlow, directorySortFlow) { info, sort ->
            if (info.type == DirectoryUnitType.MISSION && sort !in NAME_SORT) {
                // The write is not awaited; once the new sort arrives through directorySortFlow,
                // the condition is false, so this runs once per change.
                directoryRepository.setDirectorySortAsync(DirectorySort.NAME_ASC)
            }
        }.launchIn(coroutineScope)
        
        // The option list starts empty until both inputs have emitted.
        return DirectorySortBottomSheetUiState(
            showBottomSheetFlow = showBottomSheetFlow,
            sortOptionsFlow = sortOptionsFlow.stateInDefault(coroutineScope, emptyList()),
            onClick = { clicked ->
                if (clicked.selected) {
                    // Tapping the active row flips its direction, for example NAME_ASC to
                    // NAME_DESC.
                    toggleSort(clicked)
                } else {
                    // An unselected row holds its family's ascending default, so switching
                    // families always starts ascending.
                    directoryRepository.setDirectorySortAsync(clicked.sort)
                }
            },
            toggleOrder = { sortUiModel ->
                toggleSort(sortUiModel)
            },
            dismissBottomSheet = {
                showBottomSheet(false)
            },
        )
    }
    
    /**
     * Maps each sort to the other direction of the same family. The when is exhaustive over
     * DirectorySort, so a new constant won't compile until it is mapped here.
     */
    private fun toggleSort(sortUiModel: DirectorySortUiModel): Unit = with(sortUiModel) {
        directoryRepository.setDirectorySortAsync(
            when (sort) {
                NAME_ASC -> NAME_DESC
                NAME_DESC -> NAME_ASC
                HOUSEHOLD_ASC -> HOUSEHOLD_DESC
                HOUSEHOLD_DESC -> HOUSEHOLD_ASC
                BIRTHDAY_ASC -> BIRTHDAY_DESC
                BIRTHDAY_DESC -> BIRTHDAY_ASC
            }
        )
    }
    
    /**
     * Each list pairs the two directions of one family; the membership tests above use them to
     * decide selection and fallbacks.
     */
    companion object {
        val NAME_SORT = listOf(NAME_ASC, NAME_DESC)
        val HOUSEHOLD_SORT = listOf(HOUSEHOLD_ASC, HOUSEHOLD_DESC)
        val BIRTHDAY_SORT = listOf(BIRTHDAY_ASC, BIRTHDAY_DESC)
    }
}
