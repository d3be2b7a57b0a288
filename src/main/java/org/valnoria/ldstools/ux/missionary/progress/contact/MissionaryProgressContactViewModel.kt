/*
 * Supplies one person's missionary progress record and their unit's name as flows, with both keys
 * taken from the SavedStateHandle it is given. getProgressDataFlow overrides the base class's hook
 * by asking MissionaryRepository for the stored person id.
 */
package org.valnoria.ldstools.ux.missionary.progress.contact

import android.app.Application
import androidx.hilt.Assisted
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.model.data.missionary.ProgressRecordData
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.missionary.progress.AbstractMissionaryProgressInfoViewModel
import org.valnoria.mobile.delegate.requireSavedState

class MissionaryProgressContactViewModel constructor(
    application: Application,
    dateUtil: DateUtil,
    private val missionaryRepository: MissionaryRepository,
    private val unitRepository: UnitRepository,
    @Assisted savedStateHandle: SavedStateHandle
) : AbstractMissionaryProgressInfoViewModel(application, dateUtil) {

    companion object {
        const val ID = "ID"
    }

    /**
     * Both keys are read through delegates from the "id" and "unitNumber" entries of the saved
     * state, so the screen has to be opened with those entries set.
     */
    private val personId by savedStateHandle.requireSavedState<Long>("id")
    private val unitNumber by savedStateHandle.requireSavedState<Long>("unitNumber")

    /**
     * A getter rather than a stored value, so each read calls the repository again and returns a
     * new flow instead of sharing one.
     */
    val unitNameFlow: Flow<String?>
        get() = unitRepository.getUnitNameFlow(unitNumber)

    override fun getProgressDataFlow(): Flow<ProgressRecordData?> =
        missionaryRepository.getMissionaryProgressDataForPersonId(personId)
}
