/*
 * Wraps a DirectoryItem as a DirectoryItemHolder whose showAdditionalInfo always returns true.
 */
package org.valnoria.ldstools.model.component

import org.valnoria.ldstools.model.db.member.directory.DirectoryItem

data class DirectoryHouseholdWithInfoHolder(private val directoryItem: DirectoryItem) : DirectoryItemHolder {
    override val item: DirectoryItem
        get() = directoryItem

    override fun showAdditionalInfo(): Boolean = true
}
