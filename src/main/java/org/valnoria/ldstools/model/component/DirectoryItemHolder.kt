/*
 * Gives access to a DirectoryItem along with a showAdditionalInfo flag.
 */
package org.valnoria.ldstools.model.component

import org.valnoria.ldstools.model.db.member.directory.DirectoryItem

interface DirectoryItemHolder {
    val item: DirectoryItem
    fun showAdditionalInfo(): Boolean
}
