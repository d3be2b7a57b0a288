/*
 * Builds the list shown for one organization: its callings first, then its child organizations, or
 * the unit's root organizations when the uuid is blank. Nothing is emitted until setArguments
 * supplies a unit number and uuid, because both source flows wait for a non-null pair. New
 * arguments switch both repository queries to the new organization. Collecting the list also
 * updates showMenuFlow and callingsList. Click handlers turn UI clicks into Event values sent
 * through eventChannel.
 */
package org.valnoria.ldstools.ux.organization.listitem

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.valnoria.ldstools.model.data.individual.DisplayCallingIndividual
import org.valnoria.ldstools.model.data.organization.DisplayOrganization
import org.valnoria.ldstools.model.repository.organization.OrganizationRepository
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.mobile.coroutine.channel.ViewModelChannel

class OrganizationListItemsViewModel(
    organizationRepository: OrganizationRepository
) : ViewModel() {

    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * Holds the unit number and organization uuid; it stays null until setArguments is called.
     */
    private val args = MutableStateFlow<Pair<Long, String>?>(null)

    private val _showMenu = MutableStateFlow(false)
    val showMenuFlow: StateFlow<Boolean> = _showMenu

    var callingsList: List<DisplayCallingIndividual> = emptyList()
        private set

    /**
     * flatMapLatest cancels the previous organization's query as soon as new arguments arrive.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val callings: Flow<List<OrgListItem.Calling>> = args.filterNotNull().flatMapLatest { (_, orgUuid) ->
        organizationRepository.findAllOrgCallingsByIdFlow(orgUuid)
    }.onEach { callings ->
        _showMenu.value = callings.isNotEmpty()
        // These updates run only while orgListFlow is being collected, so the menu stays hidden
        // and the list stays empty until then.
        callingsList = callings
    }.map { callings ->
        callings.map { OrgListItem.Calling(it) }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private val childOrgs: Flow<List<OrgListItem.Org>> =
        args.filterNotNull().flatMapLatest { (unitNumber, orgUuid) ->
            // A blank uuid selects the unit's root organizations
            if (orgUuid.isBlank()) organizationRepository.findRootOrgsForUnitFlow(unitNumber)
            else organizationRepository.findChildOrgsForUuidFlow(orgUuid)
        }.map { organizations ->
            organizations.map { OrgListItem.Org(it) }
        }

    /**
     * Each access builds a new combined flow. combine emits only after both callings and child
     * orgs have emitted once, and flowOn runs the queries and the onEach updates on the IO
     * dispatcher.
     */
    val orgListFlow: Flow<List<OrgListItem>>
        get() = combine(callings, childOrgs) { callings, organizations ->
            callings + organizations
        }.flowOn(Dispatchers.IO)

    fun setArguments(unitNumber: Long, orgUuid: String) {
        // The state flow ignores a pair equal to the current one, so repeating the same arguments
        // does not restart the queries.
        args.value = unitNumber to orgUuid
    }

    fun onOrganizationClick(orgListItem: OrgListItem.Org?) {
        // A null item sends no event.
        orgListItem?.org?.let {
            _eventChannel.sendAsync(Event.ShowOrganization(it))
        }
    }

    fun onIndividualClick(individualThumbnailImageView: IndividualThumbnailImageView) {
        _eventChannel.sendAsync(Event.ShowIndividual(individualThumbnailImageView))
    }

    sealed class Event {
        class ShowOrganization(val org: DisplayOrganization) : Event()
        class ShowIndividual(val view: IndividualThumbnailImageView) : Event()
    }

}
