/*
 * Turns the sections of the current unit into a list grouped under headers, and passes section
 * taps on as events. sectionListFlow follows the current unit id from UserPrefs and switches to
 * that unit's repository flow whenever the id changes. It then puts each run of sections that
 * share a group type under one header row, and does this work on the IO dispatcher. sectionClicked
 * logs an analytics screen for the section's type and then sends a ShowSection event through the
 * channel.
 */
package org.valnoria.ldstools.ux.actioninterview.section

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.component.StringResValue
import org.valnoria.ldstools.model.data.report.ActionInterviewSectionType
import org.valnoria.ldstools.model.db.member.actioninterviewsection.ActionInterviewSection
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.actioninterview.ActionInterviewRepository
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class ActionInterviewSectionViewModel(
    private val actionInterviewRepository: ActionInterviewRepository,
    private val userPrefs: UserPrefs,
    private val analytics: Analytics,
) : ViewModel() {

    /**
     * Events go into a private channel tied to this ViewModel, which is exposed only as a
     * ReceiveChannel, so views can receive events but not send them.
     */
    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * Because this is a getter, every access builds a new flow chain. flatMapLatest cancels the
     * old unit's repository flow when the unit id changes. mapLatest drops a list that is still
     * being built once a newer one arrives.
     */
    val sectionListFlow: Flow<List<ListItemWithHeader<ActionInterviewSection, StringResValue>>>
        get() = userPrefs
            .currentUnitIdFlow
            .flatMapLatest { unitNumber -> actionInterviewRepository.getSectionsForUnitFlow(unitNumber) }
            .mapLatest { sections ->
                val items = mutableListOf<ListItemWithHeader<ActionInterviewSection, StringResValue>>()
                // A header is added only when the group id differs from the previous section's, so
                // sections must arrive already ordered by group. For example, groups A, A, B, A
                // give headers A, B, A. Starting at null makes the first section always open a
                // header.
                var previousHeaderId: Long? = null

                sections.forEach { section ->
                    val headerId = getHeaderId(section)

                    if (previousHeaderId != headerId) {
                        getHeaderName(section)?.let { name ->
                            items += ListItemWithHeader<ActionInterviewSection, StringResValue>(null, name, 2)
                        }
                        previousHeaderId = headerId
                    }
                    items += ListItemWithHeader<ActionInterviewSection, StringResValue>(section)
                }

                items
            }
            .flowOn(Dispatchers.IO)

    private fun getHeaderName(section: ActionInterviewSection) =
        StringResValue(section.type.groupType.title)

    /**
     * The group type's ordinal is used as the header id, so two sections share a header only when
     * their group types are equal.
     */
    private fun getHeaderId(section: ActionInterviewSection) =
        section.type.groupType.ordinal.toLong()

    fun sectionClicked(section: ActionInterviewSection) {
        // The screen is logged before the event is sent. Types not listed in
        // logActionInterviewSection send no log but still produce the event.
        logActionInterviewSection(section.type)

        // Sends the same name and type that the directions factory puts into the navigation
        // arguments.
        _eventChannel.sendAsync(Event.ShowSection(section.name, section.type))
    }

    private fun logActionInterviewSection(type: ActionInterviewSectionType) {
        // Each listed type maps to a fixed analytics screen name; every other type falls to the
        // else branch.
        when (type) {
            ActionInterviewSectionType.CHILDREN_APPROACHING_BAPTISM -> analytics.logScreen("Children Approaching Age")
            ActionInterviewSectionType.UNBAPTIZED_MEMBERS -> analytics.logScreen("Unbaptized Members")
            ActionInterviewSectionType.BAPTIZED_NOT_CONFIRMED -> analytics.logScreen("Baptized Not Confirmed")
            ActionInterviewSectionType.BISHOP_YOUTH_INTERVIEW -> analytics.logScreen("Bishop Youth Interview")
            ActionInterviewSectionType.COUNSELOR_YOUTH_INTERVIEW -> analytics.logScreen("Counselor Youth Interview")
            ActionInterviewSectionType.YSA_INTERVIEW -> analytics.logScreen("YSA Interview")
            ActionInterviewSectionType.OVERDUE_AARONIC_ORDINATIONS -> analytics.logScreen("Overdue Aaronic Priesthood")
            ActionInterviewSectionType.YM_APPROACHING_MISSION -> analytics.logScreen("YM Approaching Mission")
            ActionInterviewSectionType.MEN_NO_MISSION -> analytics.logScreen("Men Not Served Mission")
            ActionInterviewSectionType.POTENTIAL_MISSIONARY_COUPLE -> analytics.logScreen("Potential Missionary Couples")
            else -> { } // Do nothing
        }
    }

    /**
     * ShowSection is the only event, and it carries the section's name and type.
     */
    sealed class Event {
        class ShowSection(
            val sectionName: String,
            val sectionType: ActionInterviewSectionType,
        ) : Event()
    }
}
