/*
 * Decides whether visibility onboarding should show, and records its acknowledgement with a
 * privacy date and a background worker.
 */
package org.valnoria.ldstools.util

import javax.inject.Inject
import javax.inject.Singleton
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.common.date.toLocalDateKt
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.repository.tools.SettingsRepository
import org.valnoria.ldstools.sync.entities.SyncStateEntity
import org.valnoria.ldstools.work.WorkScheduler

@Singleton
class OnboardingUtil @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val workerScheduler: WorkScheduler,
    private val userPreferenceDataSource: UserPreferenceDataSource
) {

    /**
     * Returns false only when a stored completion date exists or the settings service call returns
     * true, and the date also differs from the converted sentinel; the service is called only when
     * no date is stored.
     */
    suspend fun showVisibilityOnboarding() =
        settingsRepository.getVisibilityOnboardingCompletionDate()
            .let { (it != null || settingsRepository.getSettingsFromService()) && it != SyncStateEntity.NULL_PARTIAL_DATE.toLocalDateKt() }
            .not()

    suspend fun scheduleVisibilityOnboardingWorker(userUuid: String?, uuid: String?, name: String?) {
        val acknowledgedDate = PartialDate.now()
        // The acknowledge date is saved only when the two uuids match, but the worker is scheduled
        // either way with the same date.
        if (userUuid == uuid) {
            userPreferenceDataSource.setPrivacyAcknowledgeDate(acknowledgedDate.toLocalDateKt())
        }
        workerScheduler.scheduleVisibilityOnboardingWorker(uuid, name, acknowledgedDate.format())
    }
}
