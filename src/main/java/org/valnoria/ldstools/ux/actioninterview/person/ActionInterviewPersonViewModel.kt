/*
 * Publishes, for the action interview section type read from saved state, the current unit's
 * people as a list with group header rows mixed in, plus whether that section's description is
 * blank. Both flows restart their repository query whenever the current unit id changes.
 * peopleFlow also caches the latest raw list in people, and list reads that cache, so list stays
 * empty until peopleFlow has been collected. Taps on an individual thumbnail become ShowIndividual
 * events on eventChannel.
 */
package org.valnoria.ldstools.ux.actioninterview.person

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.time.YearMonth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import org.valnoria.ldstools.model.data.ActionableItem
import org.valnoria.ldstools.model.data.report.ActionInterviewSectionType
import org.valnoria.ldstools.model.db.member.actioninterviewperson.DisplayActionInterviewIndividual
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.actioninterview.ActionInterviewRepository
import org.valnoria.ldstools.ui.binding.IndividualThumbnailViewModel
import org.valnoria.ldstools.ui.binding.IndividualViewWithThumbnail
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class ActionInterviewPersonViewModel @ViewModelInject constructor(
    private val actionInterviewRepository: ActionInterviewRepository,
    private val userPrefs: UserPrefs,
    @Assisted savedStateHandle: SavedStateHandle,
) : ViewModel(), IndividualThumbnailViewModel {

    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    private val sectionType: ActionInterviewSectionType by savedStateHandle.requireSavedState("sectionType")

    /**
     * Emits a pair of blank flag and text, so a null description becomes (true, "") and "Plan"
     * becomes (false, "Plan").
     */
    val showSectionDescriptionFlow =
        userPrefs.currentUnitIdFlow
            .flatMapLatest { actionInterviewRepository.getSectionDescriptionByUnitFlow(it, sectionType) }
            .mapLatest { it.isNullOrBlank() to (it ?: "") }

    /**
     * Written only by peopleFlow's onEach and stays null until its first emission.
     */
    private var people: List<DisplayActionInterviewIndividual>? = null

    /**
     * The getter builds a new flow on each access.
     */
    val peopleFlow: Flow<List<ListItemWithHeader<DisplayActionInterviewIndividual, Header>>> get() =
        userPrefs.currentUnitIdFlow
            .flatMapLatest { actionInterviewRepository.getDisplayIndividualsByUnitAndTypeFlow(it, sectionType) }
            .onEach { people = it }
            .mapLatest { displayActionInterviewIndividuals ->
                val withHeaders = mutableListOf<ListItemWithHeader<DisplayActionInterviewIndividual, Header>>()
                // Starts as null, so section types whose header id is null never get a header row.
                var lastHeaderId: String? = null
                displayActionInterviewIndividuals.forEach {
                    val headerId = getHeaderId(it, sectionType)
                    // A header row is added only when the id differs from the previous person's,
                    // so grouping depends on the repository's ordering. Months Jan, Jan, Feb give:
                    // Jan header, person, person, Feb header, person.
                    if (lastHeaderId != headerId) {
                        getHeader(it, sectionType)?.let { header ->
                            withHeaders += ListItemWithHeader(null, header, 2)
                        }
                        lastHeaderId = headerId
                    }
                    withHeaders += ListItemWithHeader(it)
                }
                withHeaders
            }
            .flowOn(Dispatchers.IO)

    /**
     * Picks the grouping key: household for missionary couples, section month for youth and YSA
     * interviews, none for other types.
     */
    private fun getHeaderId(item: DisplayActionInterviewIndividual, sectionType: ActionInterviewSectionType): String? =
        when (sectionType) {
            ActionInterviewSectionType.POTENTIAL_MISSIONARY_COUPLE -> item.householdUuid
            ActionInterviewSectionType.BISHOP_YOUTH_INTERVIEW,
            ActionInterviewSectionType.COUNSELOR_YOUTH_INTERVIEW,
            ActionInterviewSectionType.YSA_INTERVIEW, -> item.sectionMonth.toString()
            else -> null
        }

    /**
     * Uses the same split of section types as getHeaderId, so each new group id gets a matching
     * header.
     */
    private fun getHeader(item: DisplayActionInterviewIndividual, sectionType: ActionInterviewSectionType): Header =
        when (sectionType) {
            ActionInterviewSectionType.POTENTIAL_MISSIONARY_COUPLE -> Header.StringValue(item.familyName)
            ActionInterviewSectionType.BISHOP_YOUTH_INTERVIEW,
            ActionInterviewSectionType.COUNSELOR_YOUTH_INTERVIEW,
            ActionInterviewSectionType.YSA_INTERVIEW, -> Header.MonthValue(item.sectionMonth)
            else -> Header.NoValue
        }

    override fun individualClicked(view: IndividualViewWithThumbnail) {
        view.individualThumbnailView.apply {
            // Both ids come from the thumbnail view inside the tapped row.
            _eventChannel.sendAsync(Event.ShowIndividual(householdUuid, individualUuid))
        }
    }

    /**
     * Long clicks are not handled.
     */
    override fun individualLongClicked(item: Any?) = false

    val list: List<ActionableItem> get() = people ?: emptyList()

    sealed class Event {
        class ShowIndividual(val householdUuid: String, val individualUuid: String) : Event()
    }

    sealed class Header {
        object NoValue : Header()
        data class StringValue(val value: String) : Header()
        /**
         * The month may be null, as sectionMonth is passed through unchanged.
         */
        data class MonthValue(val value: YearMonth?) : Header()
    }
}
