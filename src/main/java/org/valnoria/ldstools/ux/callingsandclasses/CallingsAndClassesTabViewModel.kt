/*
 * Builds the rows for a callings-and-classes tab, either for a whole household or for one
 * individual, depending on which saved-state keys are set. getCallingsAndClassesFlow picks the
 * path, and each path combines the repository's callings and classes flows into
 * CallingsClassesDisplayItem rows. Household mode also emits a header row for each individual
 * before that person's rows. Labels come from app string resources, read lazily on first use. A
 * click on an individual posts a ShowIndividual event through eventChannel, unless that individual
 * is the one this tab already shows.
 */
package org.valnoria.ldstools.ux.callingsandclasses

import android.app.Application
import androidx.hilt.Assisted
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.component.IndividualWithDisplayInformation
import org.valnoria.ldstools.model.data.individual.DisplayIndividual
import org.valnoria.ldstools.model.data.position.MemberPosition
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.ui.ext.appendWithPrefix
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.delegate.savedState

class CallingsAndClassesTabViewModel(
    private val application: Application,
    private val individualRepository: IndividualRepository,
    private val dateUtil: DateUtil,
    @Assisted private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Private send side of the event stream; the public eventChannel exposes only its receive
     * side.
     */
    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * householdUuid is required, while individualUuid may be absent; its presence selects
     * individual mode in loadData.
     */
    private val householdUuid: String by savedStateHandle.requireSavedState("householdUuid")
    private val individualUuid: String? by savedStateHandle.savedState("individualUuid")

    private val classAssignmentsString: String by lazy { application.getString(R.string.class_assignments) }
    private val organizationString: String by lazy { application.getString(R.string.organization) }
    private val sustainedDateString: String by lazy { application.getString(R.string.sustained_date) }
    private val setApartString: String by lazy { application.getString(R.string.set_apart) }
    private val notSetApartString: String by lazy { application.getString(R.string.not_set_apart) }

    fun getCallingsAndClassesFlow(): Flow<List<Any>> = loadData(householdUuid, individualUuid)

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun loadData(householdUuid: String, individualUuid: String?): Flow<List<Any>> = when {
        // A blank household uuid throws from error() as soon as the flow is requested, before any
        // repository call.
        householdUuid.isBlank() -> error("Missing Uuid")
        // A null or blank individual uuid selects household mode.
        individualUuid.isNullOrBlank() -> loadHouseholdData(householdUuid)
        else -> loadIndividualData(householdUuid, individualUuid)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun loadHouseholdData(householdUuid: String): Flow<List<Any>> =
        individualRepository.findAllDisplayForHouseholdUuidFlow(householdUuid).flatMapLatest { individuals ->
            combine(individuals.map { individual ->
                individualRepository.findCallingsForIndividualFlow(individual.uuid, individual.householdUuid).combine(
                    individualRepository.findClassesForIndividualFlow(individual.uuid, individual.householdUuid)
                ) { callings, classes -> Triple(individual, callings, classes) }
            }) { triples ->
                triples.flatMap { (individual, callings, classes) ->
                    mutableListOf<Any>().apply {
                        // For example, a person with two callings and three classes yields four
                        // rows: this header, two calling rows and one classes row.
                        add(individual.buildIndividual())

                        addAll(callings.map { it.mapCalling(indent = true) })

                        // All class names go into a single item, and it is left out when the
                        // person has no classes.
                        if (classes.isNotEmpty()) add(classes.mapClasses(indent = true))
                    }
                }
            }
        }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun loadIndividualData(householdUuid: String, individualUuid: String): Flow<List<Any>> {
        // Same callings and classes pairing as household mode, but with no header row and no
        // indent.
        return individualRepository.findCallingsForIndividualFlow(individualUuid, householdUuid)
            .combine(
                individualRepository.findClassesForIndividualFlow(individualUuid, householdUuid)
            ) { callings, classes -> callings to classes }
            .mapLatest { (callings, classes) ->
                buildList {
                    addAll(callings.map { it.mapCalling(indent = false) })

                    if (classes.isNotEmpty())
                        add(classes.mapClasses(indent = false))
                }
            }
    }

    /**
     * Each class name is appended through appendWithPrefix with a newline prefix, under the
     * class-assignments heading.
     */
    private fun List<String>.mapClasses(indent: Boolean): CallingsClassesDisplayItem {
        return CallingsClassesDisplayItem(sectionDescription = classAssignmentsString,
            description = buildString {
                this@mapClasses.forEach { className ->
                    appendWithPrefix("\n", className)
                }
            },
            indent = indent)
    }

    private fun DisplayIndividual.buildIndividual(): IndividualWithDisplayInformation {
        // The highlighted last name gets date and age formatting only when a birth date exists;
        // otherwise it is used alone.
        val displayName = StringUtil.getHighlightedLastName(displayName).let { displayName ->
            birthDate?.let { birthDate ->
                dateUtil.formatCharSequenceAndAge(displayName, birthDate)
            } ?: displayName
        }

        return IndividualWithDisplayInformation(individual = this, displayName = displayName)
    }

    private fun MemberPosition.mapCalling(indent: Boolean): CallingsClassesDisplayItem {
        // The calling's name is the section heading, and the unit and date details form the
        // description.
        return CallingsClassesDisplayItem(sectionDescription = name, description = getCallingInfo(), indent = indent)
    }

    private fun MemberPosition.getCallingInfo(): CharSequence = buildString {
        // The unit name always comes first; the organization line is added only when the
        // organization name is not blank.
        append(unitName)
        if (organizationName.isNotBlank()) {
            appendWithPrefix("\n", "$organizationString - $organizationName")
        }
        // Sustained date and set-apart status appear only for sustained callings. A blank
        // formatted date is skipped, but the set-apart line is still added.
        if (sustained != null) {
            val dateString = dateUtil.formatDayEventDate(sustained)
            if (dateString.isNotBlank()) {
                appendWithPrefix("\n", "$sustainedDateString - $dateString")
            }
            when (setApart) {
                true -> setApartString
                false -> notSetApartString
                // An unknown set-apart value adds no line.
                null -> null
            }?.let { appendWithPrefix("\n", it) }
        }
    }

    fun individualClicked(individual: IndividualWithDisplayInformation, individualThumbnailImageView: IndividualThumbnailImageView) {
        // Clicking the individual this tab already shows sends no event.
        if (individual.individual.uuid == individualUuid) {
            return
        }
        // The event carries the thumbnail view for whoever receives it.
        _eventChannel.sendAsync(Event.ShowIndividual(individualThumbnailImageView))
    }

    /**
     * Sealed, so a when over Event can cover every case without an else branch.
     */
    sealed class Event {
        class ShowIndividual(val view: IndividualThumbnailImageView) : Event()
    }

}
