/*
 * Bundles directory data and a sort into a Triple, in that order, with the parent-unit flag fixed
 * at construction.
 */
package org.valnoria.ldstools.ux.directory.list

import org.valnoria.ldstools.core.data.prefs.DirectorySort
import org.valnoria.ldstools.model.repository.directory.DirectoryData

private class DirectoryWithSort(private val parentUnitSelected: Boolean) {
    suspend operator fun invoke(data: DirectoryData, sort: DirectorySort) = Triple(data, sort, parentUnitSelected)
}
