/*
 * Wraps a directory item; as a data class, equality depends on that item and this exact type.
 */
package org.valnoria.ldstools.model.component

import org.valnoria.ldstools.domain.DirectoryItem

data class DirectoryIndividualWithInfo(private val directoryItem: DirectoryItem) : DirectoryItemHolder {
    override fun getItem(): DirectoryItem {
        return directoryItem
    }
}
