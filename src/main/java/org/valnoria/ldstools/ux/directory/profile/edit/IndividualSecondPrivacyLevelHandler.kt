/*
 * Turns a second privacy-level choice for an individual into a callback; the context parameters
 * must be in scope wherever the handler is created.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.repo.member.contact.ContactInfo

@Suppress("FunctionName")
context(scheduleWorker: () -> Unit, editProfileUseCase: EditProfileUseCase, coroutineScope: CoroutineScope)
internal fun IndividualSecondPrivacyLevelHandler(individual: ContactInfo): (PrivacyLevel) -> Unit =
    { level ->
        coroutineScope.launch {
            // Each call of the returned lambda builds a new update and launches it without
            // waiting, so repeated picks run as separate coroutines in coroutineScope.
            IndividualSecondPrivacyUpdate(scheduleWorker, editProfileUseCase, individual, level)()
        }
    }
