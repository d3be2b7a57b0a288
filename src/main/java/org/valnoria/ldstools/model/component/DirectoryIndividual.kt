/*
 * Wraps one directory item and hands it back unchanged through the holder interface.
 */
package org.valnoria.ldstools.model.component

import org.valnoria.ldstools.domain.DirectoryItem

data class DirectoryIndividual(private val directoryItem: DirectoryItem) : DirectoryItemHolder {
    override fun getItem(): DirectoryItem {
        return directoryItem
    }
}
