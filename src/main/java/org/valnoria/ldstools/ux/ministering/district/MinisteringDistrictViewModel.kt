/*
 * Feeds the ministering district screen. The three navigation arguments are read from the
 * SavedStateHandle through delegates and passed to the repository. The repository's page flow has
 * its upstream work moved onto the IO dispatcher. Creating the view model also logs one screen
 * view.
 */
package org.valnoria.ldstools.ux.ministering.district

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.data.ministering.MinisteringType
import org.valnoria.ldstools.model.data.ministering.district.MinisteringDistrictPageData
import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository
import org.valnoria.mobile.delegate.requireSavedState

class MinisteringDistrictViewModel @ViewModelInject constructor(
    private val ministeringRepository: MinisteringRepository,
    analytics: Analytics,
    @Assisted savedStateHandle: SavedStateHandle,
) : ViewModel() {

    // Keys match the navigation argument names
    private val unitNumber by savedStateHandle.requireSavedState<Long>("unitNumber")
    private val districtUuid by savedStateHandle.requireSavedState<String>("districtUuid")
    private val type by savedStateHandle.requireSavedState<MinisteringType>("type")

    init {
        // The view model outlives configuration changes, so a rotation does not log the screen
        // again.
        analytics.logScreen("Ministering District")
    }

    /**
     * Each call builds a new flow from the repository. flowOn runs only the upstream repository
     * work on Dispatchers.IO, while the collector stays in its own context.
     */
    fun getPageFlow(): Flow<MinisteringDistrictPageData> =
        ministeringRepository
            .findMinisteringDistrictPageDataFlow(unitNumber, districtUuid, type)
            .flowOn(Dispatchers.IO)

    fun pageSelected(page: Int) {
    }

    companion object {
        const val UNIT_NUMBER = "UNIT_NUMBER"
        const val UUID = "UUID"
        const val TYPE = "TYPE"
    }
}
