/*
 * Decides whether a group header belongs between two neighbouring directory entries, asking the
 * use case for each entry's header under the directory data's current sort.
 */
package org.valnoria.ldstools.ux.directory.list

import org.valnoria.ldstools.model.repository.directory.DirectoryData

private class DirectoryHeaderMapper(private val useCase: GetDirectoryListUiStateUseCase, private val directoryData: DirectoryData) : suspend (DirectoryUiModel?, DirectoryUiModel?) -> DirectoryUiModel.Header? {
    // A header is inserted before the next item whenever it starts a new group.
    override suspend fun invoke(currentItem: DirectoryUiModel?, nextItem: DirectoryUiModel?): DirectoryUiModel.Header? {
        val currentHeader = currentItem?.let { useCase.getHeader(it, directoryData.sort) }
        val nextHeader = nextItem?.let { useCase.getHeader(it, directoryData.sort) }
        // Example: with current header id A and next header id B, a Header built from B's id and
        // value is returned; equal ids or no next header give null; a missing current header, as
        // at the list start, yields the next header.
        return if (nextHeader == null) null
        else if (currentHeader == null) nextHeader.let { DirectoryUiModel.Header(it.id, it.value) }
        else if (currentHeader.id != nextHeader.id) nextHeader.let { DirectoryUiModel.Header(it.id, it.value) }
        else null
    }
}
