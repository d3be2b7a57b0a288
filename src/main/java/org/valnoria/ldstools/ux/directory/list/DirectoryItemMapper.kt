/*
 * Turns one DirectoryItem into a DirectoryUiModel by passing it to mapToDirectoryUiModel with the
 * image request builders and date util held by the use case.
 */
package org.valnoria.ldstools.ux.directory.list

import org.valnoria.ldstools.core.data.prefs.DirectorySort
import org.valnoria.ldstools.database.member.entities.directory.DirectoryItem

/**
 * The parent-unit flag and sort are fixed per instance, so a new mapper is needed when either
 * changes.
 */
private class DirectoryItemMapper(
    private val useCase: GetDirectoryListUiStateUseCase,
    private val parentUnitSelected: Boolean,
    private val sort: DirectorySort
) : suspend (DirectoryItem) -> DirectoryUiModel {
    override suspend fun invoke(item: DirectoryItem) = mapToDirectoryUiModel(
        item,
        useCase.getIndividualProfileImageRequestBuilderUseCase,
        useCase.getReturnedMissionaryImageRequestBuilderUseCase,
        parentUnitSelected,
        sort,
        useCase.dateUtil
    )
}
