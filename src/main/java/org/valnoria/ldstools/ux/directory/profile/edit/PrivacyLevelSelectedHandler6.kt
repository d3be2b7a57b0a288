/*
 * Handles a privacy level choice by launching a coroutine that first schedules the worker and then
 * saves the household privacy with homePhonePrivacyLevel set to the chosen level.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.repo.member.contact.ContactInfo

private class PrivacyLevelSelectedHandler6(private val coroutineScope: CoroutineScope,
    private val scheduleWorker: () -> Unit,
    private val useCase: EditProfileUseCase,
    private val individual: ContactInfo) : (PrivacyLevel) -> Unit {
  override fun invoke(level: PrivacyLevel) {
    coroutineScope.launch {
      scheduleWorker()
      useCase.householdRepository.updateHouseholdPrivacy(individual.householdUuid,
          individual.unitNumber,
          individual.householdPrivacy.copy(homePhonePrivacyLevel = level))
    }
  }
}
