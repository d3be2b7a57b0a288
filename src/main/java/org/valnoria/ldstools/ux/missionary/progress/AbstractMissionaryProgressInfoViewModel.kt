/*
 * An abstract ViewModel that turns a subclass-supplied stream of progress record data into a flat
 * list of display rows, and turns row clicks from the adapter into one-off UI events. infoFlow
 * combines that stream with a contact-expanded flag and rebuilds the whole list on the IO
 * dispatcher whenever either changes; toggleExpand flips the flag to force a rebuild. Each rebuild
 * also stores the latest record in recordData. The long-click and address handlers read the
 * display name from recordData, so they send nothing until a list has been built from non-null
 * data. Events reach the UI through eventChannel.
 */
package org.valnoria.ldstools.ux.missionary.progress

import android.app.Application
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.EmailType
import org.valnoria.ldstools.model.data.PhoneType
import org.valnoria.ldstools.model.data.Sex
import org.valnoria.ldstools.model.data.date.PartialDate
import org.valnoria.ldstools.model.data.map.ToolsMapItem
import org.valnoria.ldstools.model.data.missionary.MissionaryLessonType
import org.valnoria.ldstools.model.data.missionary.ProgressRecordData
import org.valnoria.ldstools.model.db.member.progressrecord.ProgressRecord
import org.valnoria.ldstools.ui.widgets.IndividualWithInfoView
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.mobile.coroutine.channel.ViewModelChannel

/**
 * Subclasses only have to supply progressDataFlow; the row building and every adapter click
 * callback are handled here.
 */
abstract class AbstractMissionaryProgressInfoViewModel(
    private val application: Application,
    private val dateUtil: DateUtil
) : ViewModel(), MissionaryProgressInfoAdapter.MissionaryProgressClickListener {

    /**
     * Each emission from this flow causes the complete row list to be rebuilt, not patched.
     */
    abstract val progressDataFlow: Flow<ProgressRecordData>

    /**
     * This is set as a side effect of mapToProgressInfo, so it stays null until infoFlow has been
     * collected and has produced a list.
     */
    private var recordData: ProgressRecordData? = null

    private val _eventChannel = ViewModelChannel<Event>(this)
    /**
     * Only the receiving side is exposed, so the UI can read events but cannot send them.
     */
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * This starts as true, so the contact section is shown expanded on first display.
     */
    private val contactExpanded = MutableStateFlow(true)
    /**
     * The getter builds a new combined flow on every access. combine emits only after both sources
     * have emitted once, and again whenever either changes. For example, a toggle from true to
     * false re-emits a list whose ExpandableHeader has expanded=false and which has no phone,
     * email or address rows.
     */
    val infoFlow: Flow<List<MissionaryProgressInfo>>
        get() = combine(progressDataFlow, contactExpanded) { progressData, contactExpanded ->
            mapToProgressInfo(
                recordData = progressData,
                contactExpanded = contactExpanded
            )
        }.flowOn(Dispatchers.IO)

    /**
     * A null record yields an empty list. Otherwise the sections always come in this order:
     * contact, status, visits, sacrament attendance, lessons, stake fellowshippers and other
     * fellowshippers.
     */
    private suspend fun mapToProgressInfo(recordData: ProgressRecordData?, contactExpanded: Boolean): List<MissionaryProgressInfo> =
        coroutineScope {
            ArrayList<MissionaryProgressInfo>().apply {
                // This assignment runs before the null check, so a null record also clears the
                // state that the click handlers depend on.
                this@AbstractMissionaryProgressInfoViewModel.recordData = recordData

                if (recordData != null) {
                    // Add the Contact Info
                    add(MissionaryProgressInfo.ExpandableHeader(title = R.string.contact_information, expanded = contactExpanded))
                    // When collapsed, the contact section is reduced to its header and the divider
                    // after it.
                    if (contactExpanded) {
                        addAll(recordData.phones.map {
                            MissionaryProgressInfo.Phone(number = it.phone, type = it.type)
                        })

                        addAll(recordData.emails.map {
                            MissionaryProgressInfo.Email(email = it.email, type = it.type)
                        })

                        // The address row is added only when the record has an address; phones and
                        // emails add one row per entry, or none at all.
                        recordData.progressRecord.address?.let {
                            add(MissionaryProgressInfo.Address(it))
                        }
                    }

                    // This divider is added whether or not the contact section is expanded.
                    add(MissionaryProgressInfo.Divider)

                    // Add the Status
                    add(MissionaryProgressInfo.Header(R.string.status))

                    val status = getStatus(
                        progressRecord = recordData.progressRecord,
                        baptismDate = recordData.baptismDate
                    )
                    add(MissionaryProgressInfo.Text(id = STATUS_ID, text = status))

                    // Add the Visits
                    add(MissionaryProgressInfo.Header(R.string.last_10_visits))
                    // Visits without a date are dropped. If every visit lacks a date, the list
                    // counts as empty and the placeholder text is shown instead.
                    val visits = recordData.visits.mapNotNull { visit ->
                        visit.date?.let { date ->
                            MissionaryProgressInfo.Visit(date = date, memberPresent = visit.memberPresent)
                        }
                    }

                    if (visits.isEmpty()) {
                        val noVisitsTxt = application.getString(R.string.no_visits_description)
                        add(MissionaryProgressInfo.Text(id = VISITS_ID, text = noVisitsTxt))
                    } else {
                        // The member-present help row, and the divider before it, appear only when
                        // at least one dated visit is listed.
                        addAll(visits)
                        add(MissionaryProgressInfo.Divider)
                        add(MissionaryProgressInfo.MemberPresentHelp)
                    }

                    // Add the Sacrament Attendance
                    add(MissionaryProgressInfo.Header(R.string.sacrament_attendance))
                    // As with visits, undated attendance entries are discarded before the empty
                    // check.
                    val sacramentAttendances = recordData.sacramentAttendance.mapNotNull { attendance ->
                        attendance.date?.let { date ->
                            MissionaryProgressInfo.SacramentAttendance(date = date, attended = attendance.attended)
                        }
                    }
                    if (sacramentAttendances.isEmpty()) {
                        val noSacTxt = application.getString(R.string.mp_no_sacrament_attendance_description)
                        add(MissionaryProgressInfo.Text(id = ATTENDANCE_ID, text = noSacTxt))
                    } else {
                        addAll(sacramentAttendances)
                    }

                    // Add the Lesson Progression
                    add(MissionaryProgressInfo.Header(R.string.lesson_progression))
                    // Unlike the other sections, lessons have no placeholder, so an empty lesson
                    // list leaves the header with no rows under it.
                    addAll(recordData.lessons.map { lesson ->
                        MissionaryProgressInfo.Principle(
                            type = lesson.type,
                            principles = lesson.principles,
                            taught = lesson.taught
                        )
                    })

                    // Add the Stake Fellowshippers
                    add(MissionaryProgressInfo.Header(R.string.stake_fellowshippers))
                    val stakeFellowshippers = recordData.stakeFellowshippers.map { fellowshipper ->
                        MissionaryProgressInfo.StakeFellowshipper(
                            individualUuid = fellowshipper.individualUuid,
                            householdUuid = fellowshipper.householdUuid,
                            displayName = fellowshipper.displayName,
                            unitName = fellowshipper.unitName,
                            unitNumber = fellowshipper.unitNumber,
                            individualId = fellowshipper.individualId
                        )
                    }
                    // Both fellowshipper placeholders use the same string. Their distinct ids are
                    // the only thing that keeps the two Text rows from being equal data objects.
                    if (stakeFellowshippers.isEmpty()) {
                        val noFellowshippersTxt = application.getString(R.string.mp_no_fellowshippers)
                        add(MissionaryProgressInfo.Text(id = STAKE_FELLOWSHIPPERS_ID, text = noFellowshippersTxt))
                    } else {
                        addAll(stakeFellowshippers)
                    }

                    // Add the Other Fellowshippers
                    add(MissionaryProgressInfo.Header(R.string.other_fellowshippers))
                    val otherFellowshippers = recordData.otherFellowshippers.map { fellowshipper ->
                        MissionaryProgressInfo.OtherFellowshipper(
                            displayName = fellowshipper
                        )
                    }
                    if (otherFellowshippers.isEmpty()) {
                        val noFellowshippersTxt = application.getString(R.string.mp_no_fellowshippers)
                        add(MissionaryProgressInfo.Text(id = OTHER_FELLOWSHIPPERS_ID, text = noFellowshippersTxt))
                    } else {
                        addAll(otherFellowshippers)
                    }
                }
            }
        }

    /**
     * The result has up to three lines: the status, then either a baptism date or a baptism goal
     * date, then sex and age range. trim removes the trailing newline. For example, with sex
     * UNKNOWN, no age range and no dates, only the status text remains.
     */
    private fun getStatus(progressRecord: ProgressRecord, baptismDate: PartialDate?): String = buildString {
        append(application.getString(progressRecord.status.stringResId))
        appendLine()

        // A recorded baptism date takes precedence; the goal date is shown only when there is no
        // baptism date.
        if (baptismDate != null) {
            append(application.getString(R.string.baptized, dateUtil.formatDayEventDate(baptismDate)))
            appendLine()
        } else if (progressRecord.baptismGoalDate != null) {
            append(application.getString(R.string.baptism_goal, dateUtil.formatDayEventDate(progressRecord.baptismGoalDate)))
            appendLine()
        }


        // With a known sex and an age range the line reads "<sex>, <age range>". With only one of
        // them, it has no comma.
        if (progressRecord.sex != Sex.UNKNOWN) {
            append(application.getString(progressRecord.sex.fullName))
            if (progressRecord.ageRange != null) append(", ")
        }
        if (progressRecord.ageRange != null) {
            append(progressRecord.ageRange)
        }

    }.trim()

    /**
     * Setting the state flow's value makes infoFlow's combine emit again, which rebuilds the list
     * with the new expanded state.
     */
    override fun toggleExpand() {
        contactExpanded.value = !contactExpanded.value
    }

    /**
     * Items that are not Phone rows, including null, are ignored without any event.
     */
    override fun onPhoneClick(item: MissionaryProgressInfo?) {
        (item as? MissionaryProgressInfo.Phone)?.let {
            _eventChannel.sendAsync(Event.CallPhone(it.number))
        }
    }

    /**
     * This returns true, consuming the long click, only when a popup event was sent. It returns
     * false otherwise, so normal long-click handling can proceed.
     */
    override fun onPhoneLongClick(view: View?, item: MissionaryProgressInfo?): Boolean {
        return if (view != null && item is MissionaryProgressInfo.Phone && recordData != null) {
            _eventChannel.sendAsync(
                Event.ShowPhonePopup(
                    view,
                    item.number,
                    recordData!!.progressRecord.displayName
                )
            )
            true
        } else false
    }

    /**
     * Messaging reuses the Phone row, so both the call and message actions target the same number.
     */
    override fun onMessageClick(item: MissionaryProgressInfo?) {
        (item as? MissionaryProgressInfo.Phone)?.let {
            _eventChannel.sendAsync(Event.SendMessage(it.number))
        }
    }

    override fun onEmailClick(item: MissionaryProgressInfo?) {
        (item as? MissionaryProgressInfo.Email)?.let {
            _eventChannel.sendAsync(Event.SendEmail(it.email))
        }
    }

    /**
     * Like the phone long click, this needs a view, an Email row and a built record, because the
     * popup shows the person's display name.
     */
    override fun onEmailLongClick(view: View?, item: MissionaryProgressInfo?): Boolean {
        return if (view != null && item is MissionaryProgressInfo.Email && recordData != null) {
            _eventChannel.sendAsync(
                Event.ShowEmailPopup(
                    view,
                    item.email,
                    recordData!!.progressRecord.displayName
                )
            )
            true
        } else false
    }

    /**
     * Nothing is sent unless the item is an Address row and a record has already been stored.
     */
    override fun onAddressClick(item: MissionaryProgressInfo?) {
        (item as? MissionaryProgressInfo.Address)?.let { addressItem ->
            recordData?.progressRecord?.let { progressRecord ->
                _eventChannel.sendAsync(Event.ShowAddress(progressRecord.displayName, addressItem.address))
            }
        }
    }

    override fun onAddressLongClick(view: View?, item: MissionaryProgressInfo?): Boolean {
        return if (view != null && item is MissionaryProgressInfo.Address && recordData != null) {
            _eventChannel.sendAsync(
                Event.ShowAddressPopup(
                    view,
                    recordData!!.progressRecord.displayName,
                    item.address
                )
            )
            true
        } else false
    }

    /**
     * This works like onAddressClick but emits a navigation event instead of a show event.
     */
    override fun onNavigateClick(item: MissionaryProgressInfo?) {
        (item as? MissionaryProgressInfo.Address)?.let { addressItem ->
            recordData?.progressRecord?.let { progressRecord ->
                _eventChannel.sendAsync(Event.NavigateToAddress(progressRecord.displayName, addressItem.address))
            }
        }
    }

    /**
     * The uuids come from the clicked view itself, so this handler does not depend on recordData.
     */
    override fun onStakeFellowshipperClick(individualView: IndividualWithInfoView) {
        _eventChannel.sendAsync(Event.ShowIndividual(individualView.householdUuid, individualView.individualUuid))
    }

    /**
     * The popup events carry the clicked View, which the UI can use as the anchor for the popup.
     */
    sealed class Event {
        data class CallPhone(val number: String) : Event()
        data class ShowPhonePopup(val view: View, val number: String, val displayName: String) : Event()
        data class SendMessage(val number: String) : Event()
        data class SendEmail(val email: String) : Event()
        data class ShowEmailPopup(val view: View, val email: String, val displayName: String) : Event()
        data class ShowAddress(val displayName: String, val address: String) : Event()
        data class ShowAddressPopup(val view: View, val displayName: String, val address: String) : Event()
        data class NavigateToAddress(val displayName: String, val address: String) : Event()
        data class ShowIndividual(val householdUuid: String, val individualUuid: String) : Event()
        data class ShowLocation(val location: ToolsMapItem) : Event()
    }

    /**
     * These are the row types that mapToProgressInfo emits; the adapter renders one row per
     * element.
     */
    sealed class MissionaryProgressInfo {
        data class Header(@StringRes val title: Int) : MissionaryProgressInfo()
        data class ExpandableHeader(@StringRes val title: Int, val expanded: Boolean) : MissionaryProgressInfo()
        data class Phone(val number: String, val type: PhoneType) : MissionaryProgressInfo()
        data class Email(val email: String, val type: EmailType) : MissionaryProgressInfo()
        data class Address(val address: String) : MissionaryProgressInfo()
        /**
         * The id separates placeholder texts that share the same string, such as the two
         * fellowshipper placeholders.
         */
        data class Text(val id: Long, val text: String) : MissionaryProgressInfo()
        data class Visit(val date: LocalDate, val memberPresent: Boolean) : MissionaryProgressInfo()
        data class SacramentAttendance(val date: LocalDate, val attended: Boolean) : MissionaryProgressInfo()
        object MemberPresentHelp : MissionaryProgressInfo()
        /**
         * principles and taught are copied unchanged from the lesson data.
         */
        data class Principle(val type: MissionaryLessonType, val principles: Int, val taught: List<Int>) : MissionaryProgressInfo()
        data class StakeFellowshipper(
            val individualUuid: String,
            val householdUuid: String,
            val displayName: String,
            val unitName: String,
            val unitNumber: Long,
            val individualId: Long,
        ) : MissionaryProgressInfo()

        data class OtherFellowshipper(
            val displayName: String,
        ) : MissionaryProgressInfo()

        object Divider : MissionaryProgressInfo()
    }

    /**
     * IDs 1 to 5 give each placeholder Text row its own fixed identity.
     */
    companion object {
        const val INDIVIDUAL_UUID = "INDIVIDUAL_UUID"
        const val HOUSEHOLD_UUID = "HOUSEHOLD_UUID"
        private const val STATUS_ID: Long = 1
        private const val VISITS_ID: Long = 2
        private const val ATTENDANCE_ID: Long = 3
        private const val STAKE_FELLOWSHIPPERS_ID: Long = 4
        private const val OTHER_FELLOWSHIPPERS_ID: Long = 5
    }
}
