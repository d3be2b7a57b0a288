/*
 * Turns a household's members into a display list for the UI and reports member clicks as events.
 * The household members flow is rebuilt from the repository on every read of the property, using
 * the household UUID held in saved state. Each emission is mapped on the IO dispatcher into
 * display items, with a Divider placed among the members. A click sends a ShowIndividual event
 * through the event channel unless the member clicked is the individual whose UUID is already in
 * saved state.
 */
package org.valnoria.ldstools.ux.directory.detail.household.members

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.model.component.Divider
import org.valnoria.ldstools.model.component.IndividualWithDisplayInformation
import org.valnoria.ldstools.model.data.individual.DisplayIndividual
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.delegate.savedState

class HouseholdMembersViewModel @ViewModelInject constructor(
    private val individualRepository: IndividualRepository,
    private val dateUtil: DateUtil,
    @Assisted
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    private val householdUuid by savedStateHandle.requireSavedState<String>("householdUuid")
    private val individualUuid by savedStateHandle.savedState<String?>("individualUuid")

    /**
     * mapLatest cancels an unfinished mapping when the repository emits a newer member list, so
     * only the latest list is published.
     */
    val householdInformationFlow: Flow<List<*>>
        get() = individualRepository.findAllDisplayForHouseholdUuidFlow(householdUuid)
            .mapLatest { individuals ->
                mapIndividuals(individuals)
            }
            .flowOn(Dispatchers.IO)

    /**
     * Builds a list that mixes Divider and IndividualWithDisplayInformation items in the
     * repository's order, which is why it is typed List<*>; an empty input gives an empty list.
     */
    private fun mapIndividuals(individuals: List<DisplayIndividual>): List<*> {
        val list = ArrayList<Any>()
        // With members [head, head, other, other] the output is [head, head, Divider, other,
        // other]. A non-head first member puts the Divider at index 0, and a household of heads
        // gets no Divider.
        var dividerHit = false
        for (individual in individuals) {
            // A divider is placed before the first member who is not a head of household
            if (!dividerHit && !individual.head) {
                list.add(Divider())
                dividerHit = true
            }

            list.add(buildIndividual(individual))
        }
        return list
    }

    private fun buildIndividual(individual: DisplayIndividual): IndividualWithDisplayInformation {
        // This starts as the name text alone, and the age is added only when a birth date exists.
        var ageString: CharSequence = with(StringUtil) { individual.preferredName.highlightedLastName }
        if (individual.birthDate != null) {
            ageString = dateUtil.formatCharSequenceAndAge(
                ageString,
                individual.birthDate,
            ) ?: ageString
        }
        return IndividualWithDisplayInformation(individual, ageString)
    }

    fun householdMemberClicked(individual: IndividualWithDisplayInformation, individualThumbnailImageView: IndividualThumbnailImageView) {
        // Clicking the individual already named in saved state does nothing, so no event is sent.
        if (individual.individual.uuid == individualUuid) {
            return
        }

        _eventChannel.sendAsync(Event.ShowIndividual(individualThumbnailImageView))
    }

    sealed class Event {
        class ShowIndividual(val view: IndividualThumbnailImageView) : Event()
    }
}
