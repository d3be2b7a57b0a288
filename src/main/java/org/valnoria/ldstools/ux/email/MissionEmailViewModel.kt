/*
 * Backs the mission email compose screen. It reads the mission era id and optional email id from
 * the route arguments. It exposes the mission name, the leader email addresses, the email settings
 * and the editable cc, subject and message as state flows, and derives from them whether sending
 * is allowed. If an email id was passed, init fills the draft flows from the stored email. One-off
 * UI actions travel through eventFlow, and a send schedules the email through the repository
 * before emitting SetMessageSent and then Pop.
 */
package org.valnoria.ldstools.ux.email

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.config.EmailSettings
import org.valnoria.ldstools.core.common.coroutine.EventsStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventsStateFlow
import org.valnoria.ldstools.core.common.ext.createSaveStateErrorMessage
import org.valnoria.ldstools.core.missionary.MissionEraUuid
import org.valnoria.ldstools.database.missionary.entities.mission.getDisplayName
import org.valnoria.ldstools.model.repository.email.EmailRepository
import org.valnoria.ldstools.model.repository.email.MissionLeaderEmails
import org.valnoria.ldstools.repo.missionary.ReturnedMissionaryRepository
import org.valnoria.mobile.delegate.savedState
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class MissionEmailViewModel @Inject constructor(
    private val application: Application,
    returnedMissionaryRepository: ReturnedMissionaryRepository,
    private val emailRepository: EmailRepository,
    private val analytics: Analytics,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * One-off commands for the screen. SetMessageSent carries the id returned by
     * scheduleEmailAsync.
     */
    sealed class Event {
        class SetMessageSent(val emailId: String) : Event()
        data object ShowDiscard : Event()
        data object Pop : Event()
    }

    private val _eventFlow = MutableEventsStateFlow<Event>()
    val eventFlow: EventsStateFlow<Event> = _eventFlow

    /**
     * Throws while the view model is being built if the argument is absent from the saved state.
     */
    private val missionEraUuid: MissionEraUuid = requireNotNull(
        savedStateHandle.get<String>(MissionEmailRoute.Arg.MISSION_ERA_UUID)?.let { MissionEraUuid(it) }
    ) { createSaveStateErrorMessage(MissionEmailRoute.Arg.MISSION_ERA_UUID) }
    /**
     * Null when the route was built without an email id, meaning a new draft.
     */
    private val emailId: String? by savedStateHandle.savedState()

    /**
     * Null until the mission is found, then its display name, recomputed whenever the mission
     * changes.
     */
    val missionEraNameFlow: StateFlow<String?> = returnedMissionaryRepository
        .getMissionFlow(missionEraUuid)
        .mapLatest { it?.getDisplayName(application) }
        .stateInDefault(viewModelScope, null)

    val emailsFlow: StateFlow<MissionLeaderEmails?> = emailRepository
        .getMissionLeaderEmailsFlow(missionEraUuid)
        .stateInDefault(viewModelScope, null)

    private val _ccStateFlow = MutableStateFlow(false)
    val ccStateFlow: StateFlow<Boolean> = _ccStateFlow

    private val _subjectStateFlow = MutableStateFlow("")
    val subjectStateFlow: StateFlow<String> = _subjectStateFlow

    private val _messageStateFlow = MutableStateFlow("")
    val messageStateFlow: StateFlow<String> = _messageStateFlow

    /**
     * Send is enabled only when the leader emails have loaded and the subject and message are each
     * non-blank and within their length limits. For example, with maxSubjectLength 100, a
     * 101-character subject turns send off.
     */
    val sendEnabledFlow: StateFlow<Boolean> = combine(
        subjectStateFlow,
        messageStateFlow,
        emailsFlow,
        emailRepository.getSettingsFlow(),
    ) { subject, message, emails, configuredSettings ->
        // With no configured settings the default limits apply.
        val settings = configuredSettings ?: EmailSettings.DEFAULT
        when {
            // Emails stay null until the repository emits, so send is disabled while loading.
            emails == null -> false
            subject.isBlank() || subject.length > settings.maxSubjectLength -> false
            message.isBlank() || message.length > settings.maxMessageLength -> false
            else -> true
        }
    }
        .stateInDefault(viewModelScope, false)

    val settingsFlow = emailRepository.getSettingsFlow()
        .stateInDefault(viewModelScope, EmailSettings.DEFAULT)

    /**
     * Runs once. Values typed before loading finishes are overwritten by the stored email.
     */
    init {
        viewModelScope.launch {
            loadEmail()
        }
    }

    /**
     * Does nothing when there is no email id or the repository returns no email for it.
     */
    private suspend fun loadEmail() {
        emailId?.let {
            emailRepository.getMissionEmail(it)?.also { missionEmail ->
                _ccStateFlow.value = missionEmail.cc
                _subjectStateFlow.value = missionEmail.subject
                _messageStateFlow.value = missionEmail.body
            }
        }
    }

    fun toggleCc() {
        _ccStateFlow.value = !_ccStateFlow.value
    }

    fun onSubjectChange(subject: String) {
        _subjectStateFlow.value = subject
    }

    fun onMessageChange(message: String) {
        _messageStateFlow.value = message
    }

    /**
     * Closes immediately only when both subject and message are blank; the cc flag is ignored.
     * Otherwise the screen is asked to confirm the discard.
     */
    fun onCloseClick() {
        if (subjectStateFlow.value.isBlank() && messageStateFlow.value.isBlank()) {
            _eventFlow.send(Event.Pop)
        } else {
            _eventFlow.send(Event.ShowDiscard)
        }
    }

    /**
     * Does not check sendEnabledFlow; it schedules whatever is in the draft flows. Both events are
     * sent only after scheduleEmailAsync returns, with SetMessageSent ahead of Pop.
     */
    fun onSendClick() {
        viewModelScope.launch {
            val emailId = emailRepository.scheduleEmailAsync(
                eraId = missionEraUuid,
                cc = ccStateFlow.value,
                subject = subjectStateFlow.value,
                body = messageStateFlow.value,
            )
            analytics.logEvent("Sent Mission Email")
            _eventFlow.send(Event.SetMessageSent(emailId))
            _eventFlow.send(Event.Pop)
        }
    }

    /**
     * Called after the discard is confirmed. It closes the screen without saving the draft.
     */
    fun onDiscardClick() {
        _eventFlow.send(Event.Pop)
    }

}
