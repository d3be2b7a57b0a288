/*
 * Supplies the progress-record stream for one individual in one household to the shared progress
 * screen logic in AbstractMissionaryProgressInfoViewModel. The household and individual ids are
 * read from the SavedStateHandle by key through the requireSavedState delegate, and each call to
 * getProgressDataFlow passes both to the repository query.
 */
package org.valnoria.ldstools.ux.missionary.progress.individual

import android.app.Application
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.model.data.missionary.ProgressRecordData
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.missionary.progress.AbstractMissionaryProgressInfoViewModel
import org.valnoria.mobile.delegate.requireSavedState

class MissionaryProgressInfoViewModel @ViewModelInject internal constructor(
    application: Application,
    dateUtil: DateUtil,
    private val missionaryRepository: MissionaryRepository,
    @Assisted savedStateHandle: SavedStateHandle
) : AbstractMissionaryProgressInfoViewModel(application, dateUtil) {

    /**
     * These keys must match the names under which the screen's arguments were saved in the
     * SavedStateHandle.
     */
    private val householdUuid: String by savedStateHandle.requireSavedState("householdUuid")
    private val individualUuid: String by savedStateHandle.requireSavedState("individualUuid")

    /**
     * A new repository flow is requested on each call, using whatever ids the saved state holds at
     * that moment.
     */
    override fun getProgressDataFlow(): Flow<ProgressRecordData?> {
        return missionaryRepository.getMissionaryProgressDataForIndividual(
            individualUuid = individualUuid,
            householdUuid = householdUuid
        )
    }
}
