/*
 * Reads the unit number and optional household and individual save data from saved state, and
 * rejects the case where both data objects are null. It then starts the repository update as soon
 * as it is constructed and exposes the progress as statusFlow. Because the request is made while
 * statusFlow is being initialised, the update starts once per view model instance rather than once
 * per collector.
 */
package org.valnoria.ldstools.ux.directory.edit

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dropbox.android.external.store4.FetcherResult
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.model.data.household.HouseholdSaveData
import org.valnoria.ldstools.model.data.individual.IndividualSaveData
import org.valnoria.ldstools.model.repository.directory.DirectoryRepository
import org.valnoria.mobile.delegate.requireSavedState

class EditSaveViewModel @ViewModelInject constructor(
    directoryRepository: DirectoryRepository,
    @Assisted savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val unitNumber by savedStateHandle.requireSavedState<Long>(UNIT_NUMBER)
    private val householdSaveData = savedStateHandle.get<HouseholdSaveData?>(
        HOUSEHOLD_SAVE_DATA
    )
    private val individualSaveData = savedStateHandle.get<IndividualSaveData?>(
        INDIVIDUAL_SAVE_DATA
    )

    /**
     * Initialisers run in declaration order, so this check runs before statusFlow is assigned, and
     * the repository is never called with both data objects null.
     */
    init {
        if (householdSaveData == null && individualSaveData == null)
            throw IllegalArgumentException("householdSaveData and individualSaveData cannot both be null")
    }

    val statusFlow: StateFlow<FetcherResult<Unit>> =
        directoryRepository.updateHouseholdOrIndividualInfo(unitNumber, householdSaveData, individualSaveData)

    companion object {
        // These keys are shared with EditSaveDialogFragment.newInstance, which writes the
        // arguments this class reads.
        const val UNIT_NUMBER = "UNIT_NUMBER"
        const val HOUSEHOLD_SAVE_DATA = "HOUSEHOLD_SAVE_DATA"
        const val INDIVIDUAL_SAVE_DATA = "INDIVIDUAL_SAVE_DATA"
    }
}
