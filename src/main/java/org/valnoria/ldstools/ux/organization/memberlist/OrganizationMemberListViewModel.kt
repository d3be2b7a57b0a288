/*
 * Builds a member list that follows the latest unit and organization arguments and the device's
 * member sort preference. The repository query restarts whenever either of them changes. The most
 * recent list is cached so callers can read it without collecting. Row clicks come back as
 * ShowIndividual events on the event channel.
 */
package org.valnoria.ldstools.ux.organization.memberlist

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.ldstools.model.data.individual.DisplayIndividual
import org.valnoria.ldstools.model.prefs.DevicePrefs
import org.valnoria.ldstools.model.repository.organization.OrganizationRepository
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.mobile.coroutine.channel.ViewModelChannel

class OrganizationMemberListViewModel(
    private val organizationRepository: OrganizationRepository,
    private val devicePrefs: DevicePrefs,
) : ViewModel() {

    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * This stays null until setArguments runs, and filterNotNull holds the flow back until then.
     */
    private val args: MutableStateFlow<Pair<Long, String>?> =
        MutableStateFlow(null)

    /**
     * combine waits until both arguments and sort have a value. transformLatest cancels the
     * previous repository flow when a new triple arrives. Each call returns a new flow.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getMemberListFlow(): Flow<List<DisplayIndividual>> = args
        .filterNotNull()
        .combine(devicePrefs.classMemberSortTypeFlow) { (unitNumber, orgUuid), sort ->
            Triple(unitNumber, orgUuid, sort)
        }
        .transformLatest { (unitNumber, orgUuid, sort) ->
            emitAll(organizationRepository.getAllOrgMembersFlow(unitNumber, orgUuid, sort))
        }
        // keep the latest list for getMemberList()
        .onEach { members = it }
        .flowOn(Dispatchers.IO)

    /**
     * This stays empty until a collected flow emits. It is updated only while a flow from
     * getMemberListFlow is being collected.
     */
    private var members: List<DisplayIndividual> = emptyList()

    fun getMemberList() = members

    fun setArguments(unitNumber: Long, orgUuid: String) {
        // A StateFlow ignores a value equal to the current one, so passing the same pair again
        // does not restart the query.
        args.value = Pair(unitNumber, orgUuid)
    }

    fun onIndividualClick(individualThumbnailImageView: IndividualThumbnailImageView) {
        // The event carries the uuids held by the clicked thumbnail view.
        _eventChannel.sendAsync(
            Event.ShowIndividual(
                individualThumbnailImageView.householdUuid,
                individualThumbnailImageView.individualUuid
            )
        )
    }

    sealed class Event {
        class ShowIndividual(val householdUuid: String, val individualUuid: String) : Event()
    }
}
