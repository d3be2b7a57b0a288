/*
 * Picks which manager answers a directory search: filters with search text go to the individual
 * search view, and all others are served from directory search results, with the stake and unit
 * ids passed through unchanged.
 */
package org.valnoria.ldstools.domain

import org.valnoria.ldstools.domain.directorysearchresult.DirectorySearchResultManager
import org.valnoria.ldstools.domain.individualsearchview.IndividualSearchViewManager
import org.valnoria.ldstools.prefs.DirectoryListPref

class GeneralSearchManager(
    private val individualSearchViewManager: IndividualSearchViewManager,
    private val directorySearchResultManager: DirectorySearchResultManager
) {
    fun findAllSearch(filter: GeneralSearchFilter): List<DirectoryItem> {
        if (filter.hasSearchText()) {
            return individualSearchViewManager.findAllBySearchTextAndUnitId(filter.textContaining ?: "", filter.stakeId, filter.unitId)
        } else {
            // A null list type, or any value other than INDIVIDUALS, falls through to the
            // household search below.
            filter.directoryListType?.run {
                when (this) {
                    DirectoryListPref.INDIVIDUALS ->
                        return directorySearchResultManager.findAllIndividuals(filter.stakeId, filter.unitId)
                }
            }

            return directorySearchResultManager.findAllHouseholds(filter.stakeId, filter.unitId)
        }
    }
}
