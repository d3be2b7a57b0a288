/*
 * Turns the saved sort order into a recycler-view list of additional units, re-querying the
 * repository whenever the order changes and putting one header item before the units.
 */
package org.valnoria.ldstools.ux.proxy.recent

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.db.additionalunits.additionalunit.AdditionalUnit
import org.valnoria.ldstools.model.repository.AdditionalUnitRepository
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class RecentAdditionalUnitViewModel(
    private val additionalUnitRepository: AdditionalUnitRepository,
    private val prefs: Prefs,
) : ViewModel() {

    /**
     * Each read of this getter builds a new chain; flatMapLatest cancels the query for an old sort
     * order, and mapLatest drops an unfinished rebuild when newer units arrive.
     */
    val recentAdditionalUnitsFlow: Flow<List<ListItemWithHeader<AdditionalUnit, Int>>>
        get() = prefs.recentAdditionalUnitSortOrderFlow
            .flatMapLatest { sortOrder ->
                additionalUnitRepository.findAllUnitsFlow(sortOrder)
            }
            .mapLatest { allUnstarredUnits ->
                buildList {
                    // Show header once
                    var showedHeader: Boolean? = null
                    // Units A and B give header, A, B; an empty unit list gives an empty result
                    // with no header. A null flag acts like false.
                    allUnstarredUnits.forEach { additionalUnit: AdditionalUnit ->
                        if (showedHeader != true) {
                            add(
                                ListItemWithHeader<AdditionalUnit, Int>(
                                    headerItem = R.string.sync_recently_added_units,
                                )
                            )
                            showedHeader = true
                        }

                        add(ListItemWithHeader<AdditionalUnit, Int>(additionalUnit))
                    }
                }
            }

    fun clearAllUnstarredUnits() {
        // Delegates to the repository; any value the call returns is ignored.
        additionalUnitRepository.clearAllUnstarredUnitsAsync()
    }

}
