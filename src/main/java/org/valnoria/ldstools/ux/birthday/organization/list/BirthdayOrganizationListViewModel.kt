/*
 * Exposes the current unit's top-level birthday organizations to a list screen and relays item
 * clicks as one-shot events. Whenever the stored unit id changes, the list flow cancels the
 * previous repository query and starts a new one. It puts a synthetic "all members" entry at the
 * front and runs upstream work on the IO dispatcher. Clicks travel as Event values through a
 * channel that the screen receives from.
 */
package org.valnoria.ldstools.ux.birthday.organization.list

import android.app.Application
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.organization.DisplayOrganization
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.organization.OrganizationRepository
import org.valnoria.mobile.coroutine.channel.ViewModelChannel

class BirthdayOrganizationListViewModel @ViewModelInject constructor(
    private val application: Application,
    private val organizationRepository: OrganizationRepository,
    private val userPrefs: UserPrefs,
) : ViewModel() {
    /**
     * Owned privately so only this ViewModel sends; consumers get the receive-only view below.
     */
    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    // Top-level birthday organizations of the current unit, with an "all members" entry first
    val organizationListFlow: Flow<List<DisplayOrganization>>
        get() = userPrefs.currentUnitIdFlow
            .transformLatest { emitAll(organizationRepository.findTopLevelBirthdayOrgsByUnitFlow(it)) }
            .mapLatest {
                // Copies each emitted list before inserting, so the repository's list is left
                // untouched.
                it.toMutableList().apply {
                    // Index 0 keeps the "all members" entry first, ahead of every repository
                    // organization.
                    add(0, getAllMembers(userPrefs.currentUnitId))
                }
            }
            .flowOn(Dispatchers.IO)

    fun organizationClicked(organization: DisplayOrganization) {
        // Hands the clicked organization to the screen as a ShowOrganization event.
        _eventChannel.sendAsync(Event.ShowOrganization(organization))
    }

    /**
     * Builds the synthetic list entry from the given unit number and the localized label.
     */
    private fun getAllMembers(unitNumber: Long): DisplayOrganization =
        DisplayOrganization("", unitNumber, application.getString(R.string.all_members), "")

    /**
     * Sealed, so a `when` over Event can be exhaustive.
     */
    sealed class Event {
        class ShowOrganization(val organization: DisplayOrganization) : Event()
    }
}
