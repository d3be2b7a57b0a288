/*
 * Reads the missionary and mission-era ids from the navigation arguments and builds the profile's
 * UI state through a use case bound to viewModelScope. Navigation goes through the ViewModelNav
 * delegate. Contact events go into a private flow that the screen collects.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.ldstools.core.common.coroutine.EventsStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventsStateFlow
import org.valnoria.ldstools.core.common.ext.createSaveStateErrorMessage
import org.valnoria.ldstools.core.missionary.MissionEraUuid
import org.valnoria.ldstools.core.missionary.ReturnedMissionaryUuid
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.urlDecode

@HiltViewModel
class ReturnedMissionaryProfileViewModel @Inject constructor(
    getReturnedMissionaryUiStateUseCase: GetReturnedMissionaryUiStateUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    /**
     * A missing argument throws while the view model is being built, so the screen cannot open
     * without both ids. Each value is URL-decoded before it is wrapped.
     */
    private val returnedMissionaryUuid = ReturnedMissionaryUuid(
        savedStateHandle.get<String>("MISSIONARY_UUID")?.urlDecode()
            ?: throw IllegalArgumentException(createSaveStateErrorMessage("MISSIONARY_UUID"))
    )

    private val missionEraUuid = MissionEraUuid(
        savedStateHandle.get<String>("MISSION_ERA_UUID")?.urlDecode()
            ?: throw IllegalArgumentException(createSaveStateErrorMessage("MISSION_ERA_UUID"))
    )

    private val _eventsFlow = MutableEventsStateFlow<ContactEvent>()
    val eventsFlow: EventsStateFlow<ContactEvent> = _eventsFlow

    /**
     * Property initializers run in declaration order, so both ids and _eventsFlow must stay above
     * this line. Declared below, they would still be null when the use case is called.
     */
    val uiState: ReturnedMissionaryUiState =
        getReturnedMissionaryUiStateUseCase(
            coroutineScope = viewModelScope,
            returnedMissionaryUuid = returnedMissionaryUuid,
            missionEraUuid = missionEraUuid,
            navigateIntent = { intent -> navigate(intent) },
            sendContactEvent = _eventsFlow::send,
        )
}
