/*
 * Wraps a DirectoryItem as a DirectoryItemHolder whose showAdditionalInfo returns the constructor
 * flag, false unless a caller passes true.
 */
package org.valnoria.ldstools.model.component

import org.valnoria.ldstools.model.db.member.directory.DirectoryItem

data class DirectoryIndividualHolder(
        private val directoryItem: DirectoryItem,
        private val showAdditionalInfo: Boolean = false
) : DirectoryItemHolder {

    override val item: DirectoryItem
        get() = directoryItem

    override fun showAdditionalInfo() = showAdditionalInfo
}
