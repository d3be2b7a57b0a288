/*
 * Supplies the new-member list screen and turns thumbnail clicks into navigation events. A flow
 * follows the current unit id from user prefs to its unit record and then to that unit's new
 * members. Each member gets a multi-line summary before the list is cached for getList. Clicks
 * become ShowIndividual events on eventChannel.
 */
package org.valnoria.ldstools.ux.newmember

import android.app.Application
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.db.member.churchunit.ChurchUnit
import org.valnoria.ldstools.model.db.member.newmember.NewMemberIndividual
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.report.NewMemberRepository
import org.valnoria.ldstools.ui.binding.IndividualThumbnailViewModel
import org.valnoria.ldstools.ui.binding.IndividualViewWithThumbnail
import org.valnoria.ldstools.ui.ext.appendWithPrefix
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.mobile.coroutine.channel.ViewModelChannel

class NewMemberViewModel(
    private val application: Application,
    private val unitRepository: UnitRepository,
    private val newMemberRepository: NewMemberRepository,
    private val userPrefs: UserPrefs,
    private val dateUtil: DateUtil,
) : ViewModel(), IndividualThumbnailViewModel {
    sealed class Event {
        class ShowIndividual(val householdUuid: String, val individualUuid: String) : Event()
    }

    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * Holds the last list the flow emitted; it stays empty until getIndividualListFlow is
     * collected.
     */
    private var individualList: List<NewMemberIndividual> = emptyList()

    fun getList() = individualList

    /**
     * flatMapLatest drops the previous unit's inner flow when the unit id changes, so a stale
     * unit's members are not emitted after a switch. flowOn(Dispatchers.IO) moves the summary
     * building upstream onto IO, while the final caching onEach runs in the collector's context.
     */
    fun getIndividualListFlow() = userPrefs.getCurrentUnitIdFlow()
        .flatMapLatest { unitNumber -> unitRepository.findByUnitNumberFlow(unitNumber) }
        .flatMapLatest { unit ->
            if (unit != null) {
                // Sets additionalInfo in place on each emitted object rather than copying it.
                newMemberRepository.findNewMembersByUnitNumberFlow(unit)
                    .onEach { list ->
                        list.forEach { individual ->
                            individual.additionalInfo = buildAdditionalInformation(individual, unit)
                        }
                    }
            } else {
                // An unknown unit emits an empty list, which also clears the cached list.
                flowOf(emptyList())
            }
        }
        .flowOn(Dispatchers.IO)
        .onEach { individualList = it }

    /**
     * Builds one label-and-value entry per available fact, each added with a newline prefix. Stake
     * units also get the member's unit name as the first entry.
     */
    private fun buildAdditionalInformation(
        newMemberIndividual: NewMemberIndividual,
        unit: ChurchUnit,
    ) = buildString {
        if (unit.isStakeUnit) {
            append(newMemberIndividual.unitName)
        }

        // The age entry is skipped when the age is null or not above zero, so a computed age of 0
        // is left out.
        dateUtil.getAge(newMemberIndividual.birthDate)
            ?.takeIf { it > 0 }
            ?.also { age ->
                appendWithPrefix("\n", application.getString(R.string.age))
                    .appendWithPrefix(": ", age.toString())
            }

        // The sex and status entries are always added, whatever their value.
        application.getString(newMemberIndividual.sex.abbreviatedName)
            .also { sex ->
                appendWithPrefix("\n", application.getString(R.string.gender))
                    .appendWithPrefix(": ", sex)
            }

        newMemberIndividual.confirmationDate?.also { confirmationDate ->
            appendWithPrefix("\n", application.getString(R.string.confirmed))
                .appendWithPrefix(": ", dateUtil.formatDayEventDate(confirmationDate))
        }

        newMemberIndividual.status
            .also { status ->
                appendWithPrefix("\n", application.getString(R.string.status))
                    .appendWithPrefix(": ", status)
            }

        // The responsibility entry is added only when the member has callings; they are joined
        // with joinToString's default ", " separator.
        newMemberIndividual.callingsList
            .takeIf { it.isNotEmpty() }
            ?.also { callingList ->
                appendWithPrefix("\n", application.getString(R.string.responsibility))
                    .appendWithPrefix(": ",
                        callingList.joinToString { calling ->
                            buildString {
                                append(calling.name)
                                // A calling from a different unit gets that unit's name in
                                // parentheses, for example "Clerk (Other Ward)".
                                if (unit.unitNumber != calling.unitNumber) {
                                    append(" (")
                                    append(calling.unitName)
                                    append(")")
                                }
                            }
                        }
                    )
            }
    }

    override fun individualClicked(view: IndividualViewWithThumbnail) = with(view.individualThumbnailView) {
        _eventChannel.sendAsync(Event.ShowIndividual(householdUuid, individualUuid))
    }

    /**
     * Returns false, so long clicks are not consumed.
     */
    override fun individualLongClicked(item: Any?) = false
}
