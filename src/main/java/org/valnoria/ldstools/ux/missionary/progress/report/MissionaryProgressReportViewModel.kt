/*
 * Turns the missionary progress records for the user's current unit into an alphabetized list with
 * letter headers and a several-line summary per person, and turns taps on a person into one of two
 * navigation events. The list is rebuilt whenever the current unit or the filter version changes.
 * Each rebuild restarts the repository query, fills in each record's display fields, then inserts
 * header rows between the records. The screen reads click events from the channel to choose
 * between a member view and a non-member view.
 */
package org.valnoria.ldstools.ux.missionary.progress.report

import android.app.Application
import androidx.lifecycle.ViewModel
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.component.StringValue
import org.valnoria.ldstools.model.data.missionary.MissionaryProgressRecordIndividual
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository
import org.valnoria.ldstools.ui.ext.appendWithPrefix
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.ldstools.ui.widgets.IndividualWithInfoView
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.MissionaryProgressFilterUtil
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

class MissionaryProgressReportViewModel(
    internal val missionaryRepository: MissionaryRepository,
    internal val filterUtil: MissionaryProgressFilterUtil,
    private val analytics: Analytics,
    private val application: Application,
    private val dateUtil: DateUtil,
    private val userPrefs: UserPrefs,
) : ViewModel() {

    sealed class Event {
        class ShowIndividual(val individualThumbnailImageView: IndividualThumbnailImageView) : Event()
        class ShowNonMemberIndividual(val individual: MissionaryProgressRecordIndividual) : Event()
    }

    private val _eventChannel = ViewModelChannel<Event>(this)
    /**
     * Only the receiving side is exposed, so events can be sent only from inside this view model.
     */
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    val filterVersionFlow: StateFlow<Int> = filterUtil.filterVersionFlow

    /**
     * A getter builds a new, independent flow on each read, and flowOn runs every step above it on
     * Dispatchers.IO, including the query and the string lookups.
     */
    val recordListFlow: Flow<List<ListItemWithHeader<MissionaryProgressRecordIndividual, StringValue>>>
        get() =
            combine(userPrefs.currentUnitIdFlow, filterUtil.filterVersionFlow) { unitNumber, _ -> unitNumber }
                .transformLatest { unitNumber ->
                    emitAll(
                        missionaryRepository.getMissionaryProgressRecordIndividualsForUnitNumberFlow(
                            filterUtil = filterUtil,
                            unitNumber = unitNumber,
                        )
                    )
                }
                .onEach { recordIndividualList ->
                    recordIndividualList.forEach {
                        // Records are changed in place, and the header pass below runs only after
                        // these fields are set.
                        it.name = StringUtil.getHighlightedLastName(it.displayName)
                        it.additionalInfo = getAdditionalInfo(it)
                    }
                }
                .map { recordIndividualList ->
                    buildList<ListItemWithHeader<MissionaryProgressRecordIndividual, StringValue>> {
                        // Records with the same first letter must be next to each other: "adams",
                        // "Allen", "Baker" gives header A, adams, Allen, header B, Baker, but an
                        // unordered list repeats a letter's header each time that letter comes
                        // back.
                        var lastHeaderId: Long? = null

                        recordIndividualList.forEach { individual ->
                            val headerId = getHeaderId(individual.displayName)

                            // Insert a header item whenever the first letter of the name changes
                            if (lastHeaderId != headerId) {
                                lastHeaderId = headerId

                                val headerString = getHeader(individual.displayName)
                                if (headerString != null) {
                                    add(
                                        ListItemWithHeader(
                                            item = null,
                                            header = headerString,
                                            type = 2,
                                        )
                                    )
                                }
                            }

                            add(ListItemWithHeader(item = individual))
                        }
                    }
                }
                .flowOn(Dispatchers.IO)

    /**
     * Builds the subtitle lines in a fixed order: status, baptism status, last visit, last
     * sacrament, then the fellowshipper count, with a newline prefix before each line after the
     * status.
     */
    private fun getAdditionalInfo(individual: MissionaryProgressRecordIndividual): String {
        val fellowshipperCount = individual.fellowshipperCount
        val numberOfFellowshippers =
            if (fellowshipperCount != 1) {
                application.getString(R.string.number_of_fellowshippers, fellowshipperCount)
            } else {
                application.getString(R.string.one_fellowshipper)
            }

        // With no date, a no-visits label stands in for the date text; the sacrament line follows
        // the same rule.
        val lastVisitString =
            individual.lastVisit.let { lastVisit ->
                if (lastVisit == null) {
                    application.getString(R.string.no_visits_label)
                } else {
                    val lastVisitStr = dateUtil.formatDayEventDate(lastVisit, false)
                    "${application.getString(R.string.visited)} $lastVisitStr"
                }
            }

        val lastSacramentString =
            individual.lastSacrament.let { lastSacrament ->
                if (lastSacrament == null) {
                    application.getString(R.string.mp_no_sacrament_attendance_label)
                } else {
                    val lastVisitStr = dateUtil.formatDayEventDate(lastSacrament, false)
                    "${application.getString(R.string.attended_sacrament)} $lastVisitStr"
                }
            }

        return buildString {
            append(application.getString(individual.status.stringResId))
            appendWithPrefix("\n", individual.getBaptismStatus(application.resources, dateUtil))
            appendWithPrefix("\n", lastVisitString)
            appendWithPrefix("\n", lastSacramentString)
            appendWithPrefix("\n", numberOfFellowshippers)
        }
    }

    /**
     * Compares the uppercased first character, so "adams" and "Allen" share an id, and all null or
     * blank names fall into one group with an empty header.
     */
    internal fun getHeaderId(displayName: CharSequence?) = getFirstCharacter(displayName).hashCode().toLong()
    internal fun getHeader(displayName: CharSequence?): StringValue = StringValue(getFirstCharacter(displayName))

    /**
     * Uppercasing uses the device's default locale, so how a letter's case is changed depends on
     * that setting.
     */
    private fun getFirstCharacter(name: CharSequence?) = if (name.isNullOrBlank()) "" else name[0].toString().uppercase(Locale.getDefault())

    fun individualClicked(
        individual: MissionaryProgressRecordIndividual,
        individualWithInfoView: IndividualWithInfoView,
    ) {
        analytics.logEvent("Missionary Progress Record Selected")
        val individualThumbnailImageView = individualWithInfoView.individualThumbnailView
        // A member view opens only when both the individual and household UUIDs are non-blank; if
        // either is blank, the non-member event carries the record itself.
        _eventChannel.sendAsync(
            if (individualThumbnailImageView.individualUuid.isNotBlank()
                && individualThumbnailImageView.householdUuid.isNotBlank()
            ) {
                Event.ShowIndividual(individualThumbnailImageView)
            } else {
                Event.ShowNonMemberIndividual(individual)
            }
        )
    }
}
