/*
 * Builds the ward missionary list for the current unit and turns clicks on a person into events.
 * Each new unit id from user prefs restarts the repository query. Each list it emits is regrouped
 * with a header row before every run of one calling, and that work runs on the IO dispatcher.
 * Clicks leave through eventChannel as ShowIndividual events for the screen to collect.
 */
package org.valnoria.ldstools.ux.missionary.ward

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.ldstools.model.data.individual.DisplayCallingIndividual
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.organization.OrganizationRepository
import org.valnoria.ldstools.ui.binding.IndividualThumbnailViewModel
import org.valnoria.ldstools.ui.binding.IndividualViewWithThumbnail
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class WardMissionariesViewModel(
    internal val organizationRepository: OrganizationRepository,
    private val userPrefs: UserPrefs,
) : ViewModel(), IndividualThumbnailViewModel {
    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * The getter builds a new flow on each access. transformLatest drops the previous unit's query
     * when the unit id changes, and mapLatest cancels a grouping pass still running when a newer
     * list arrives.
     */
    val wardMissionariesFlow: Flow<List<ListItemWithHeader<DisplayCallingIndividual, String>>>
        get() = userPrefs.currentUnitIdFlow
            .transformLatest { unitId ->
                emitAll(organizationRepository.getWardMissionariesForUnitFlow(unitId))
            }
            .mapLatest { list ->
                var currentHeaderId: Long? = null
                val returnList = mutableListOf<ListItemWithHeader<DisplayCallingIndividual, String>>()
                list.forEach {
                    // Each item is compared only with the one before it, so the list must arrive
                    // ordered by calling. Callings A, A, B give header A, two rows, header B, one
                    // row, while A, B, A give A a second header.
                    val headerId = getHeaderId(it)
                    // Insert a header row whenever the calling changes
                    if (currentHeaderId != headerId) {
                        // A null calling gets no header row, but its id is still stored, so the
                        // null-calling items that follow get none either.
                        getHeaderName(it)?.let {
                            returnList += ListItemWithHeader(null, it, 2)
                        }
                        currentHeaderId = headerId
                    }
                    returnList += ListItemWithHeader(item = it)
                }
                returnList
            }.flowOn(Dispatchers.IO)

    private fun getHeaderName(wardMissionaryView: DisplayCallingIndividual): String? {
        return wardMissionaryView.calling
    }

    private fun getHeaderId(wardMissionaryView: DisplayCallingIndividual): Long {
        return wardMissionaryView.calling.hashCode().toLong()
    }

    override fun individualClicked(view: IndividualViewWithThumbnail) {
        val individualThumbnailView = view.individualThumbnailView
        _eventChannel.sendAsync(Event.ShowIndividual(individualThumbnailView.householdUuid, individualThumbnailView.individualUuid))
    }

    override fun individualLongClicked(item: Any?) = false

    sealed class Event {
        class ShowIndividual(val householdUuid: String, val individualUuid: String) : Event()
    }
}
