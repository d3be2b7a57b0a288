/*
 * Builds the row models for one progress record's details screen and turns the user's taps into
 * events or repository writes. Each public get*Flow combines repository flows keyed by the
 * saved-state record id with the shared record flow (or its opted-out projection) and the edit
 * permissions, then maps the result to a row list on the IO dispatcher. Opted-out records produce
 * empty sections. The record flow also caches the latest record in a field that the click
 * handlers, toggleNotifications and refresh read, so these do nothing useful until a flow built on
 * the record has been collected and has emitted. Navigation and dialog requests go out as Event
 * values on a channel; writes go through the repository's async methods; refresh reports its
 * progress through loadingFlow.
 */
package org.valnoria.ldstools.ux.progressrecord.detail

import android.app.Application
import android.view.MenuItem
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.MutableStateFlow as MSF
import kotlinx.coroutines.flow.StateFlow as SF
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.data.PriesthoodOffice
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathContactInfo
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathLesson
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathMinistering
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.model.data.covenantpath.PriesthoodData
import org.valnoria.ldstools.model.data.covenantpath.PriesthoodEligibility
import org.valnoria.ldstools.model.data.date.PartialDate
import org.valnoria.ldstools.model.data.map.MapItemType
import org.valnoria.ldstools.model.data.map.ToolsMapItem
import org.valnoria.ldstools.model.data.ministering.DisplayMinisteringAssigned
import org.valnoria.ldstools.model.data.ministering.MinisteringType
import org.valnoria.ldstools.model.data.position.MemberPosition
import org.valnoria.ldstools.model.db.member.covenantpath.attendance.CovenantPathSacramentAttendance
import org.valnoria.ldstools.model.db.member.covenantpath.commitment.CovenantPathCommitment
import org.valnoria.ldstools.model.db.member.covenantpath.commitment.CovenantPathOtherCommitment
import org.valnoria.ldstools.model.db.member.covenantpath.commitment.CovenantPathSelfReliance
import org.valnoria.ldstools.model.db.member.covenantpath.friend.DisplayFriend
import org.valnoria.ldstools.model.db.member.covenantpath.help.CovenantPathHelpNeeded
import org.valnoria.ldstools.model.db.member.covenantpath.record.CovenantPathEditInfo
import org.valnoria.ldstools.model.db.member.covenantpath.record.DisplayCovenantPathRecord
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.ux.progressrecord.detail.adapter.ProgressRecordSacramentAttendanceClickListener
import org.valnoria.ldstools.ux.progressrecord.detail.data.ProgressRecordButton
import org.valnoria.ldstools.ux.progressrecord.detail.data.ProgressRecordContact
import org.valnoria.ldstools.ux.progressrecord.detail.data.ProgressRecordHeader
import org.valnoria.ldstools.ux.progressrecord.detail.data.ProgressRecordInfo
import org.valnoria.ldstools.ux.progressrecord.detail.data.ProgressRecordLesson
import org.valnoria.ldstools.ux.progressrecord.detail.data.ProgressRecordOptOut
import org.valnoria.ldstools.ux.progressrecord.detail.data.ProgressRecordPerson
import org.valnoria.ldstools.ux.progressrecord.detail.data.ProgressRecordSacrament
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.delegate.savedState

/**
 * Implements the sacrament attendance click listener, so a tap on an attendance entry reaches
 * onSacramentAttendanceClick below. The other handlers are plain methods that the screen calls
 * directly.
 */
class ProgressRecordDetailsViewModel @ViewModelInject constructor(
    private val application: Application,
    private val covenantPathRepository: CovenantPathRepository,
    private val dateUtil: DateUtil,
    private val analytics: Analytics,
    @Assisted savedStateHandle: SavedStateHandle,
) : ViewModel(), ProgressRecordSacramentAttendanceClickListener {

    /**
     * Every repository query in this class is keyed by recordId, which must be present in the
     * saved state.
     */
    private val recordId by requireSavedState<String>(savedStateHandle, "recordId")
    /**
     * The type from saved state, not the loaded record's type, picks the contact, ministering and
     * commitment queries and decides whether mapLessons shows the legend.
     */
    private val type by requireSavedState<CovenantPathType>(savedStateHandle, "type")

    /**
     * Defaults to false when absent. It selects the member or leader branch in getOptOut, adds the
     * call-out header, picks the refresh path, and is forwarded with every write and most
     * navigation events.
     */
    private val isUser by savedState(savedStateHandle, "isUser", false)
    /**
     * Held as LiveData in the SavedStateHandle, so the expanded state survives recreation. It
     * starts collapsed and feeds getContactInfoFlow through asFlow.
     */
    private val contactInfoExpanded: MutableLiveData<Boolean> = savedStateHandle.getLiveData("contactInfoExpanded", false)

    /**
     * When the repository emits null edit info, both flags fall back to false, so the sections
     * render read-only instead of failing.
     */
    private val canEditFlow = covenantPathRepository.getEditableFlow(recordId).mapLatest { it ?: CovenantPathEditInfo(editRecord = false, editPrinciples = false) }
    /**
     * Local state of the leader's "spoken with member" checkbox. It is not saved, so it starts
     * false again in a new view model. getOptOut uses it to enable the opt-in button.
     */
    private val spokenWithMemberFlow = MutableStateFlow(false)

    /**
     * Written only by the flow that refresh() launches, so it stays false until a refresh runs.
     */
    private val _loadingFlow = MSF(false)
    val loadingFlow: SF<Boolean> = _loadingFlow

    /**
     * Null means that no record query has answered yet. The filter below keeps the screen from
     * seeing a value until then, after which it receives true or false.
     */
    private val _hasRecordFlow = MSF<Boolean?>(null)
    val hasRecordFlow: Flow<Boolean> = _hasRecordFlow.filterNotNull()

    /**
     * The onEach runs for each collector of a flow built on recordFlow. It runs before the null
     * filter, so a missing record still reports false and clears the cached record.
     */
    private val recordFlow = covenantPathRepository.getDisplayCovenantPathRecordFlow(recordId)
        .onEach {
            _hasRecordFlow.value = it != null
            // Click handlers, toggleNotifications and refresh read this cached copy. It is updated
            // only while some flow derived from recordFlow is being collected.
            record = it
        }
        .filterNotNull()

    /**
     * Shared opted-out projection for the section flows. Each section that collects it subscribes
     * to recordFlow again through this chain.
     */
    private val optedOut = recordFlow.mapLatest { it.optedOut }

    /**
     * Uses the private six-argument combine at the bottom of the class. As with any combine,
     * nothing is emitted until all six inputs have emitted once, and after that any input change
     * rebuilds the whole details data. Only editRecord is passed on; editPrinciples is used by the
     * lessons flow alone.
     */
    fun getDetailsFlow(): Flow<ProgressRecordData> = combine(
        recordFlow,
        covenantPathRepository.getPriesthoodOfficeFlow(recordId),
        covenantPathRepository.getCallingsFlow(recordId),
        covenantPathRepository.getHelpNeededFlow(recordId),
        spokenWithMemberFlow,
        canEditFlow,
    ) { record, priesthood, callings, helpNeeded, spokenWithMember, canEdit ->
        mapProgressRecordData(record, priesthood, callings, helpNeeded, spokenWithMember, canEdit.editRecord)
    }.flowOn(Dispatchers.IO)

    /**
     * An opted-out record yields an empty list even though the attendance queries still run. The
     * total count arrives as a Long and the missed count as an Int.
     */
    fun getSacramentAttendanceFlow(): Flow<List<ProgressRecordSacrament>> = combine(
        recordFlow,
        covenantPathRepository.getSacramentAttendanceSummaryFlow(recordId),
        covenantPathRepository.getSacramentAttendanceCountFlow(recordId),
        covenantPathRepository.getSacramanetAttendanceMissCountFlow(recordId),
        canEditFlow,
    ) { record, sacramentAttendance, numActualRecords, numMissed, canEdit ->
        if (record.optedOut) return@combine emptyList()
        mapSacramentAttendance(sacramentAttendance, numActualRecords, numMissed, canEdit.editRecord)
    }.flowOn(Dispatchers.IO)

    /**
     * The LiveData value can be null before it is set, and the comparison with true treats null as
     * collapsed.
     */
    fun getContactInfoFlow(): Flow<List<ProgressRecordContact>> = combine(
        optedOut,
        covenantPathRepository.getContactInfoFlow(recordId, type),
        contactInfoExpanded.asFlow(),
    ) { optedOut, contactInfo, expanded ->
        if (optedOut) return@combine emptyList()
        contactInfo.mapContactInfo(expanded == true)
    }.flowOn(Dispatchers.IO)

    /**
     * Lessons are gated by editPrinciples, a separate permission from the editRecord flag that the
     * other editable sections use.
     */
    fun getLessonsFlow(): Flow<List<ProgressRecordLesson>> = combine(
        optedOut,
        covenantPathRepository.getProgressRecordLessonsFlow(recordId),
        canEditFlow,
    ) { optedOut, lessons, canEdit ->
        if (optedOut) return@combine emptyList()
        lessons.mapLessons(canEdit.editPrinciples)
    }.flowOn(Dispatchers.IO)

    fun getFriendsFlow(): Flow<List<ProgressRecordPerson>> = combine(
        optedOut,
        covenantPathRepository.getFriendsFlow(recordId),
        canEditFlow,
    ) { optedOut, friends, canEdit ->
        if (optedOut) return@combine emptyList()
        friends.mapFriends(canEdit.editRecord)
    }.flowOn(Dispatchers.IO)

    /**
     * Ministering and commitments have no edit input, so these sections never get an edit button.
     */
    fun getMinisteringFlow(): Flow<List<ProgressRecordPerson>> = combine(
        optedOut,
        covenantPathRepository.getMinisteringFlow(recordId, type),
    ) { optedOut, ministering ->
        if (optedOut) return@combine emptyList()
        ministering.mapMinistering()
    }.flowOn(Dispatchers.IO)

    /**
     * Commitments are queried by both record id and type.
     */
    fun getCommitmentsFlow(): Flow<List<ProgressRecordInfo>> = combine(
        optedOut,
        covenantPathRepository.getProgressRecordCommitmentsFlow(recordId, type),
    ) { optedOut, commitments ->
        if (optedOut) return@combine emptyList()
        commitments.mapCommitments()
    }.flowOn(Dispatchers.IO)

    /**
     * Both checklist sections follow the same pattern, and their mappers return an empty list with
     * no header when the repository list is empty.
     */
    fun getSelfRelianceFlow(): Flow<List<ProgressRecordInfo>> = combine(
        optedOut,
        covenantPathRepository.getSelfRelianceFlow(recordId),
        canEditFlow,
    ) { optedOut, selfReliance, canEdit ->
        if (optedOut) return@combine emptyList()
        selfReliance.mapSelfRelianceData(canEdit.editRecord)
    }.flowOn(Dispatchers.IO)

    fun getOtherCommitmentsFlow(): Flow<List<ProgressRecordInfo>> = combine(
        optedOut,
        covenantPathRepository.getOtherCommitments(recordId),
        canEditFlow,
    ) { optedOut, otherCommitments, canEdit ->
        if (optedOut) return@combine emptyList()
        otherCommitments.mapOtherCommitments(canEdit.editRecord)
    }.flowOn(Dispatchers.IO)

    /**
     * Last value emitted by getNotificationsEnabledFlow, updated only while that flow is
     * collected. toggleNotifications reads it to choose the analytics event name and the snackbar
     * text.
     */
    var notificationsEnabled = false
        private set
    /**
     * The enabled value is nullable, and only an explicit true counts. An opted-out record always
     * reports false. The onEach comes after flowOn, so the field is written in the collector's
     * context.
     */
    fun getNotificationsEnabledFlow(): Flow<Boolean> = combine(
        optedOut,
        covenantPathRepository.getNotificationsEnabledForPersonFlow(recordId),
    ) { optedOut, enabled ->
        !optedOut && enabled == true
    }.flowOn(Dispatchers.IO)
        .onEach { notificationsEnabled = it }

    /**
     * Kept so that a new refresh can cancel the previous one instead of running both.
     */
    private var refreshJob: Job? = null

    /**
     * The screen sees only the receive side. Every handler below sends into this channel through
     * sendAsync.
     */
    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * Written only by the onEach in recordFlow. It is null before the first emission and after the
     * record disappears.
     */
    private var record: DisplayCovenantPathRecord? = null

    /**
     * One-shot requests from the view model to the screen. Most events that carry isUser pass it
     * through unchanged from saved state.
     */
    sealed class Event {
        class ShowAddFriend(val recordId: String, val isUser: Boolean) : Event()
        class ShowUpdatePrinciples(val recordId: String, val isUser: Boolean) : Event()
        class ConfirmOptIn(val isUser: Boolean) : Event()
        class ConfirmOptOut(val isUser: Boolean) : Event()
        class ShowIndividual(val individualUuid: String, val householdUuid: String) : Event()
        class ShowHousehold(val householdUuid: String) : Event()
        class ShowFriend(val friendId: String, val isUser: Boolean) : Event()
        class ViewAllSacramentAttendance(val recordId: String, val isUser: Boolean) : Event()

        class CallPhone(val number: String) : Event()
        class MessagePhone(val number: String) : Event()
        /**
         * The menu events carry the chosen MenuItem and the record's display name. This is why
         * their handlers need the cached record.
         */
        class HandlePhoneMenu(val number: String, val menuItem: MenuItem, val name: String) : Event()

        class SendEmail(val address: String) : Event()
        class HandleEmailMenu(val address: String, val menuItem: MenuItem, val name: String) : Event()

        /**
         * All three address events wrap the contact row in a ToolsMapItem of type FRIEND, titled
         * with the record's display name.
         */
        class ShowAddress(val mapItem: ToolsMapItem) : Event()
        class NavigateAddress(val mapItem: ToolsMapItem) : Event()
        class HandleAddressMenu(val mapItem: ToolsMapItem, val menuItem: MenuItem, val name: String) : Event()

        class ShowSnackbar(val message: String) : Event()
    }

    /**
     * Section lists for the details screen. As built by mapProgressRecordData, bishopInfo is
     * always empty.
     */
    data class ProgressRecordData(
        val header: List<ProgressRecordHeader>,
        val appointments: List<ProgressRecordInfo>,
        val memberInfo: List<ProgressRecordInfo>,
        val templeInfo: List<ProgressRecordInfo>,
        val bishopInfo: List<ProgressRecordInfo>,
        val beingTaughtInfo: List<ProgressRecordInfo>,
        val optOut: List<ProgressRecordOptOut>,
    )

    /**
     * Example: a PERSON_BEING_SERVED record that is not opted out and has two help needs gives two
     * appointment rows and, in beingTaughtInfo, a help header with two bullets. A NEW_MEMBER
     * record puts its help needs inside memberInfo instead. An opted-out record gives empty
     * sections and only the opt-out rows.
     */
    internal fun mapProgressRecordData(
        displayRecord: DisplayCovenantPathRecord,
        priesthoodOfficeData: PriesthoodData?,
        callings: List<MemberPosition>,
        helpNeeded: List<CovenantPathHelpNeeded>,
        spokenWithMember: Boolean,
        canEdit: Boolean,
    ): ProgressRecordData {
        val optedOut = displayRecord.optedOut
        /**
         * This is computed before the type branches, because opt-out rows depend only on type, the
         * opted-out flag, isUser, the checkbox and edit rights.
         */
        val optOut = getOptOut(displayRecord, spokenWithMember, canEdit)

        val header = mutableListOf<ProgressRecordHeader>()
        /**
         * The call-out header appears only on the user's own record, and only while it is not
         * opted out.
         */
        if (!optedOut && isUser) {
            header.add(ProgressRecordHeader.CallOut)
        }

        val appointments = mutableListOf<ProgressRecordInfo>()
        val beingTaughtInfo = mutableListOf<ProgressRecordInfo>()

        /**
         * These are declared without a value, so every branch below must assign both exactly once.
         * The compiler enforces this through definite assignment.
         */
        val memberInfo: List<ProgressRecordInfo>
        val templeInfo: List<ProgressRecordInfo>
        if (!optedOut && displayRecord.type == CovenantPathType.PERSON_BEING_SERVED) {
            // Both appointment rows are always shown for this type. A missing date shows the "date
            // not set" text from getAppointmentDate.
            appointments.add(
                ProgressRecordInfo.InfoText(
                    application.getString(R.string.baptismal_date),
                    getAppointmentDate(displayRecord.baptismGoalDate),
                    R.drawable.ic_calendar_24dp_theme,
                ),
            )
            appointments.add(
                ProgressRecordInfo.InfoText(
                    application.getString(R.string.next_scheduled_event),
                    getAppointmentDate(displayRecord.nextAppointment),
                    R.drawable.ic_calendar_24dp_theme,
                ),
            )

            memberInfo = emptyList()
            templeInfo = emptyList()

            if (helpNeeded.isNotEmpty()) {
                beingTaughtInfo.add(ProgressRecordInfo.Header(titleResId = R.string.help_needed))
                // Help-need rows use the filled-circle drawable as a bullet, passed through the
                // textRes parameter.
                beingTaughtInfo.addAll(helpNeeded.map {
                    ProgressRecordInfo.InfoText(
                        text = it.need,
                        textRes = R.drawable.ic_circle_filled_12dp,
                    )
                })
            }
        } else if (!optedOut && displayRecord.type == CovenantPathType.NEW_MEMBER) {
            // Only NEW_MEMBER records that are not opted out get member and temple sections.
            memberInfo = mapMemberInfo(displayRecord, priesthoodOfficeData, helpNeeded, callings)
            templeInfo = mapTempleInfo(displayRecord)
        } else {
            // This covers opted-out records and any type other than the two handled above.
            memberInfo = emptyList()
            templeInfo = emptyList()
        }

        val bishopInfo = emptyList<ProgressRecordInfo>()

        return ProgressRecordData(
            header,
            appointments,
            memberInfo,
            templeInfo,
            bishopInfo,
            beingTaughtInfo,
            optOut,
        )
    }

    /**
     * Decision table for NEW_MEMBER records only; every other type returns an empty list. Opted
     * out and isUser gives a message and an opt-in button with confirmation. Opted out, another
     * viewer, no edit rights gives the message only. Opted out with edit rights gives a call-out,
     * the spoken-with checkbox, and an opt-in button. Not opted out with edit rights gives a
     * divider and an opt-out button. Not opted out without edit rights gives nothing.
     */
    private fun getOptOut(displayRecord: DisplayCovenantPathRecord, spokenWithMember: Boolean, canEdit: Boolean) =
        buildList {
            if (displayRecord.type == CovenantPathType.NEW_MEMBER) {
                if (displayRecord.optedOut) {
                    if (isUser) {
                        add(ProgressRecordOptOut.Message(progressRecordOptOutSummaryLeaderMemberResId = R.string.progress_record_opt_out_summary_member))
                        add(ProgressRecordOptOut.OptInButton(showConfirmation = true))
                    } else if (!canEdit) {
                        add(ProgressRecordOptOut.Message(progressRecordOptOutSummaryLeaderMemberResId = R.string.progress_record_opt_out_summary_member))
                    } else {
                        add(ProgressRecordOptOut.CallOut(R.string.progress_record_confirm_opt_in_message_leader_alert))
                        add(ProgressRecordOptOut.SpokenWithMember(spokenWithMember))
                        // The checkbox state goes into the same first argument that the member's
                        // button receives as true.
                        add(ProgressRecordOptOut.OptInButton(spokenWithMember))
                    }
                } else if (canEdit) {
                    add(ProgressRecordOptOut.Divider)
                    add(ProgressRecordOptOut.OptOutButton)
                }
            }
        }

    /**
     * Rows come in a fixed order: the priesthood section when there is data, then help needed when
     * it is non-empty, then the calling section, which is always present.
     */
    private fun mapMemberInfo(
        displayRecord: DisplayCovenantPathRecord,
        priesthoodOfficeData: PriesthoodData?,
        helpNeeded: List<CovenantPathHelpNeeded>,
        callings: List<MemberPosition>,
    ) = buildList<ProgressRecordInfo> {
        val eligibility = displayRecord.priesthoodEligibility
        // Shown if an office is recorded or an eligibility exists. Example: office and eligibility
        // both present gives an "ordained" title with the eligibility message as subtitle. With no
        // office, the eligibility message becomes the title and there is no subtitle.
        if (priesthoodOfficeData?.priesthoodOffice != null || eligibility != null) {
            add(ProgressRecordInfo.Header(R.string.progress_record_priesthood_ordinations))
            add(
                ProgressRecordInfo.InfoText(
                    getPriesthoodTitle(priesthoodOfficeData?.priesthoodOffice, priesthoodOfficeData?.ordinationDate, eligibility),
                    getPriesthoodSubtitle(priesthoodOfficeData?.priesthoodOffice, eligibility),
                ),
            )
        }

        if (helpNeeded.isNotEmpty()) {
            add(ProgressRecordInfo.Header(titleResId = R.string.help_needed))
            addAll(helpNeeded.map {
                ProgressRecordInfo.InfoText(
                    text = it.need,
                    textRes = R.drawable.ic_circle_filled_12dp,
                )
            })
        }

        // The calling header is always added. An empty callings list shows a placeholder line
        // instead of leaving the header bare.
        add(ProgressRecordInfo.Header(R.string.calling))
        if (callings.isEmpty()) {
            add(ProgressRecordInfo.InfoText(application.getString(R.string.no_calling_yet)))
        } else {
            addAll(callings.map { calling ->
                ProgressRecordInfo.InfoText(
                    text =
                    calling.sustained?.let {
                        // When a sustained date exists, it is appended through the calling_hyphen
                        // format. Otherwise the bare calling name is used.
                        application.getString(
                            R.string.calling_hyphen,
                            calling.name,
                            dateUtil.formatDayEventDate(it),
                        )
                    } ?: calling.name,
                )
            })
        }
    }

    /**
     * Without canSeeTempleOrdinances the whole section is empty, header included. With it, the
     * header appears even if no rows follow.
     */
    private fun mapTempleInfo(displayRecord: DisplayCovenantPathRecord) = buildList<ProgressRecordInfo> {
        if (displayRecord.canSeeTempleOrdinances) {
            add(ProgressRecordInfo.Header(titleResId = R.string.temple_ordinances))
            // A future eligibility date shows "eligible on <date>". Today or any past date counts
            // as eligible, because isAfter is false for today.
            displayRecord.endowmentEligibilityDate?.let { date ->
                add(ProgressRecordInfo.InfoText(
                    text = if (date.isAfter(LocalDate.now())) {
                        application.getString(
                            R.string.endowment_eligible_date,
                            dateUtil.formatDayEventDate(date, suffixForFullDate = true),
                        )
                    } else {
                        application.getString(R.string.endowment_eligible)
                    },
                    textRes = R.drawable.ic_circle_filled_12dp,
                ))
            }
            // Sealing flags add a row only when explicitly false. Null or true adds nothing, so
            // only gaps are listed.
            displayRecord.sealedToSpouse?.let { sealed ->
                if (!sealed) {
                    add(ProgressRecordInfo.InfoText(
                        text = application.getString(R.string.not_yet_sealed_to_spouse),
                        textRes = R.drawable.ic_circle_filled_12dp,
                    ))
                }
            }
            displayRecord.sealedToParents?.let { sealed ->
                if (!sealed) {
                    add(ProgressRecordInfo.InfoText(
                        text = application.getString(R.string.not_yet_sealed_to_parents),
                        textRes = R.drawable.ic_circle_filled_12dp,
                    ))
                }
            }
        }
    }

    /**
     * The early return leaves the whole function, not just buildList, so an empty list yields no
     * header. Each entry keeps its id and checked flag for onSelfRelianceClicked.
     */
    private fun List<CovenantPathSelfReliance>.mapSelfRelianceData(canEdit: Boolean): List<ProgressRecordInfo> = buildList<ProgressRecordInfo> {
        if (this@mapSelfRelianceData.isEmpty()) return emptyList()
        add(ProgressRecordInfo.Header(R.string.self_reliance_class))
        addAll(this@mapSelfRelianceData.map { ProgressRecordInfo.SelfRelianceEntry(it.id, it.title, it.checked, canEdit) })
    }

    /**
     * Same shape as the self-reliance mapper, with the other-commitments header, and it feeds
     * onOtherCommitmentClicked.
     */
    private fun List<CovenantPathOtherCommitment>.mapOtherCommitments(canEdit: Boolean): List<ProgressRecordInfo> = buildList<ProgressRecordInfo> {
        if (this@mapOtherCommitments.isEmpty()) return emptyList()
        add(ProgressRecordInfo.Header(R.string.other_commitments))
        addAll(this@mapOtherCommitments.map { ProgressRecordInfo.OtherCommitmentEntry(it.id, it.title, it.checked, canEdit) })
    }

    /**
     * A null date maps to the "date not set" string rather than an empty cell.
     */
    private fun getAppointmentDate(date: LocalDate?) = date?.let { dateUtil.formatDayEventDate(it, true, suffixForFullDate = true) } ?: application.getString(R.string.date_not_set)

    /**
     * The office takes priority over eligibility. The ordination date is optional, and without it
     * the shorter "ordained" string is used.
     */
    private fun getPriesthoodTitle(priesthoodOffice: PriesthoodOffice?, ordinationDate: PartialDate?, priesthoodEligibility: PriesthoodEligibility?) = when {
        priesthoodOffice != null -> if (ordinationDate == null) {
            application.getString(R.string.progress_record_ordained, application.getString(priesthoodOffice.label))
        } else {
            application.getString(R.string.progress_record_ordained_date, application.getString(priesthoodOffice.label), dateUtil.formatDayEventDate(ordinationDate))
        }
        priesthoodEligibility != null -> application.getString(priesthoodEligibility.message)
        else -> ""
    }

    /**
     * A subtitle appears only when both are present, because otherwise the title already shows the
     * eligibility message or there is nothing to add.
     */
    private fun getPriesthoodSubtitle(priesthoodOffice: PriesthoodOffice?, priesthoodEligibility: PriesthoodEligibility?) = when {
        priesthoodOffice != null && priesthoodEligibility != null -> application.getString(priesthoodEligibility.message)
        else -> null
    }

    /**
     * Example: ten recorded weeks, a summary of eight, and three missed gives the header, one
     * Attendance row built from the first six summary entries in reversed order, the plural "3
     * missed" text, and a view-all button because 10 > 6.
     */
    private fun mapSacramentAttendance(
        sacramentAttendance: List<CovenantPathSacramentAttendance>,
        numActualRecords: Long,
        numMissed: Int,
        canEdit: Boolean,
    ) = buildList {
        // The header depends only on the summary and the missed count, so an empty summary with
        // zero misses gives no header.
        if (numMissed > 0 || sacramentAttendance.isNotEmpty()) {
            add(ProgressRecordSacrament.Header(R.string.sacrament_attendance))
        }

        if (sacramentAttendance.isNotEmpty()) {
            add(
                ProgressRecordSacrament.Attendance(
                    true,
                    null,
                    sacramentAttendance.take(MAX_ATTENDANCE).reversed(),
                    true,
                    canEdit,
                ),
            )
        }

        // numMissed is used both to choose the plural form and as the format argument.
        if (numMissed > 0) {
            add(
                ProgressRecordSacrament.InfoText(
                    application.resources.getQuantityString(R.plurals.missed_sacraments, numMissed, numMissed),
                ),
            )
        }

        // The view-all button depends only on the total record count, not on the summary size.
        if (numActualRecords > MAX_ATTENDANCE) {
            add(ProgressRecordSacrament.Button(ProgressRecordButton.SACRAMENT_ATTENDANCE, R.string.view_all))
        }
    }

    /**
     * Collapsed, this yields just divider, header and divider. Expanded, it shows phones, emails,
     * address and social media in that order, separated by full-length dividers, and each group
     * shows a placeholder row when it is empty.
     */
    private fun CovenantPathContactInfo.mapContactInfo(expanded: Boolean) = buildList {
        add(ProgressRecordContact.Divider())
        add(ProgressRecordContact.ContactInfoHeader(expanded))
        if (expanded) {
            if (phones.isEmpty()) {
                add(
                    ProgressRecordContact.InfoText(
                        application.getString(R.string.no_phone_available),
                        textRes = R.drawable.ic_call_24dp_theme,
                    ),
                )
            } else {
                addAll(phones.map {
                    ProgressRecordContact.Phone(it.number, it.type)
                })
            }
            add(ProgressRecordContact.Divider(fullLength = true))
            if (emails.isEmpty()) {
                add(
                    ProgressRecordContact.InfoText(
                        application.getString(R.string.no_email_available),
                        textRes = R.drawable.ic_email_24dp_theme,
                    ),
                )
            } else {
                addAll(emails.map {
                    ProgressRecordContact.Email(it.email, it.type)
                })
            }
            add(ProgressRecordContact.Divider(fullLength = true))
            // The placeholder appears only when there is no usable text and no complete coordinate
            // pair. A blank address with only lat set still gets the placeholder.
            if (address.isNullOrBlank() && (lat == null || lng == null)) {
                add(
                    ProgressRecordContact.InfoText(
                        application.getString(R.string.no_address_available),
                        textRes = R.drawable.ic_place_24dp,
                    ),
                )
            } else {
                // When only coordinates are present and address is null, the address text is
                // empty and the row relies on the coordinates.
                add(ProgressRecordContact.Address(address.orEmpty(), latLng))
            }
            add(ProgressRecordContact.Divider(fullLength = true))
            if (socialMedia.isEmpty()) {
                add(
                    ProgressRecordContact.InfoText(
                        application.getString(R.string.no_social_media_available),
                        textRes = R.drawable.ic_social_network_24dp,
                    ),
                )
            } else {
                addAll(socialMedia.map {
                    ProgressRecordContact.SocialHandle(it.handle, it.platform)
                })
            }
        }
        add(ProgressRecordContact.Divider())
    }

    /**
     * The header and one row per lesson are always shown. The legend depends on the saved-state
     * type, and the update button on editPrinciples.
     */
    private fun List<CovenantPathLesson>.mapLessons(editPrinciples: Boolean) = buildList {
        add(ProgressRecordLesson.Header(R.string.principles_taught))

        if (type == CovenantPathType.PERSON_BEING_SERVED) {
            add(ProgressRecordLesson.Legend)
        }

        addAll(this@mapLessons.map { ProgressRecordLesson.Lesson(it.name, it.principles) })

        if (editPrinciples) {
            add(
                ProgressRecordLesson.Button(
                    ProgressRecordButton.PRINCIPLE,
                    R.string.update_principles_taught,
                ),
            )
        }
    }

    /**
     * An empty list shows an error-coloured placeholder. Otherwise friends are split on
     * insideStake, and the inside-the-stake group is listed before the outside group.
     */
    private fun List<DisplayFriend>.mapFriends(canEdit: Boolean) = buildList {
        add(ProgressRecordPerson.Header(R.string.friends_in_the_church))
        if (this@mapFriends.isEmpty()) {
            add(ProgressRecordPerson.InfoText(application.getString(R.string.friends_identified_zero), textColorAttr = R.attr.errorTextColor))
        } else {
            val groupedFriends = this@mapFriends.groupBy { it.insideStake }
            // groupBy never creates empty groups, so this only checks whether the key is present.
            groupedFriends[true]?.takeIf { it.isNotEmpty() }?.let {
                add(ProgressRecordPerson.Header(R.string.inside_the_stake, addBottomPadding = false))
                addAll(
                    it.map {
                        ProgressRecordPerson.Person(
                            id = it.id,
                            displayName = it.displayName,
                            individualUuid = it.individualUuid,
                            householdUuid = it.householdUuid,
                            unitNumber = it.unitNumber,
                            individualId = it.individualId,
                            unitName = it.unitName,
                        )
                    },
                )
            }
            groupedFriends[false]?.takeIf { it.isNotEmpty() }?.let {
                add(ProgressRecordPerson.Header(R.string.outside_the_stake, addBottomPadding = false))
                addAll(
                    it.map {
                        ProgressRecordPerson.Person(
                            id = it.id,
                            displayName = it.displayName,
                            individualUuid = it.individualUuid,
                            householdUuid = it.householdUuid,
                            unitNumber = it.unitNumber,
                            individualId = it.individualId,
                            unitName = it.unitName,
                        )
                    },
                )
            }
        }
        // The add-friend button follows the friend rows, or the placeholder, whenever editRecord
        // is true.
        if (canEdit) {
            add(ProgressRecordPerson.Button(ProgressRecordButton.FRIEND, R.string.add_friend))
        }
    }

    /**
     * For each assignment, the companions are listed, then a divider if there were any, then the
     * assigned individuals and households. Assigned entries of any other kind are dropped by
     * mapNotNull.
     */
    private fun CovenantPathMinistering.mapMinistering() = buildList {
        add(ProgressRecordPerson.Header(R.string.ministering_assignment))
        if (assignment.isEmpty()) {
            add(
                ProgressRecordPerson.InfoText(
                    application.getString(R.string.no_ministering_assignment_yet),
                    textColorAttr = R.attr.errorTextColor,
                ),
            )
        } else {
            assignment.forEach {
                addAll(it.companions.map { companion -> ProgressRecordPerson.MinisteringCompanion(companion) })

                if (it.companions.isNotEmpty()) {
                    add(ProgressRecordPerson.Divider(fullLength = true))
                }

                addAll(
                    it.assignments.mapNotNull { assigned ->
                        when (assigned) {
                            is DisplayMinisteringAssigned.DisplayMinisteringIndividual -> ProgressRecordPerson.MinisteringIndividual(assigned)
                            is DisplayMinisteringAssigned.DisplayMinisteringHouseholdWithMembers -> ProgressRecordPerson.MinisteringHousehold(assigned)
                            else -> null
                        }
                    },
                )
            }
        }

        // Only the BROTHERS and SISTERS groups are read from the ministers.
        val groupedMinisters = ministers.groupBy { it.type }
        val brothers = groupedMinisters[MinisteringType.BROTHERS]
        // The brothers header is always shown, with an "unassigned" placeholder when there are
        // none. The sisters header appears only when sisters exist.
        add(ProgressRecordPerson.Header(MinisteringType.BROTHERS.reportTitle))
        if (brothers.isNullOrEmpty()) {
            add(ProgressRecordPerson.InfoText(application.getString(R.string.unassigned), textColorAttr = R.attr.errorTextColor))
        } else {
            addAll(brothers.map {
                ProgressRecordPerson.Person(
                    id = "",
                    displayName = it.displayName,
                    individualUuid = it.individualUuid,
                    householdUuid = it.householdUuid,
                    unitNumber = it.unitNumber,
                    individualId = it.individualId,
                    unitName = null,
                )
            })
        }

        val sisters = groupedMinisters[MinisteringType.SISTERS]
        if (!sisters.isNullOrEmpty()) {
            add(ProgressRecordPerson.Header(MinisteringType.SISTERS.reportTitle))
            addAll(sisters.map {
                ProgressRecordPerson.Person(
                    id = "",
                    displayName = it.displayName,
                    individualUuid = it.individualUuid,
                    householdUuid = it.householdUuid,
                    unitNumber = it.unitNumber,
                    individualId = it.individualId,
                    unitName = null,
                )
            })
        }
    }

    /**
     * The header is always present. Each commitment shows either its formatted invitation date or
     * the "not yet extended" text.
     */
    private fun List<CovenantPathCommitment>.mapCommitments() = buildList {
        add(ProgressRecordInfo.Header(R.string.commitments_required_for_baptism))
        if (this@mapCommitments.isEmpty()) {
            add(ProgressRecordInfo.InfoText(application.getString(R.string.no_commitments_yet)))
        } else {
            addAll(
                this@mapCommitments.map { commitment ->
                    ProgressRecordInfo.InfoText(
                        commitment.title,
                        commitment.invitationDate?.let {
                            application.getString(R.string.invited, dateUtil.formatDayEventDate(it, suffixForFullDate = true))
                        } ?: application.getString(R.string.invitation_not_yet_extended),
                    )
                },
            )
        }
    }

    /**
     * A null button, or any value other than these three, is ignored.
     */
    override fun onButtonClicked(button: ProgressRecordButton?) {
        when (button) {
            ProgressRecordButton.SACRAMENT_ATTENDANCE -> _eventChannel.sendAsync(Event.ViewAllSacramentAttendance(recordId, isUser))
            ProgressRecordButton.FRIEND -> _eventChannel.sendAsync(Event.ShowAddFriend(recordId, isUser))
            ProgressRecordButton.PRINCIPLE -> _eventChannel.sendAsync(Event.ShowUpdatePrinciples(recordId, isUser))
            else -> {}
        }
    }

    /**
     * A null id sends nothing.
     */
    fun onFriendClicked(personId: String?) {
        if (personId != null) {
            _eventChannel.sendAsync(Event.ShowFriend(personId, isUser))
        }
    }

    /**
     * Both uuids must be non-blank, because the individual event needs both.
     */
    fun onPersonClicked(individualUuid: String?, householdUuid: String?) {
        if (!individualUuid.isNullOrBlank() && !householdUuid.isNullOrBlank()) {
            _eventChannel.sendAsync(Event.ShowIndividual(individualUuid, householdUuid))
        }
    }

    /**
     * The write sends the inverse of the state shown in the row. The row changes only when the
     * repository flow behind getOtherCommitmentsFlow emits again; nothing here updates it locally.
     */
    fun onOtherCommitmentClicked(info: ProgressRecordInfo.OtherCommitmentEntry?) {
        if (info == null) return
        covenantPathRepository.setOtherCommitmentCheckedAsync(recordId, info.id, !info.checked, isUser)
    }

    /**
     * The same toggle-by-inversion applies to self-reliance entries.
     */
    fun onSelfRelianceClicked(info: ProgressRecordInfo.SelfRelianceEntry?) {
        if (info == null) return
        covenantPathRepository.setSelfRelianceCheckedAsync(recordId, info.id, !info.checked, isUser)
    }

    override fun onSacramentAttendanceClick(attendance: CovenantPathSacramentAttendance?) {
        if (attendance == null) return

        // This uses the attendance entry's own recordId rather than the view model's, and writes
        // the inverse of its attended flag.
        covenantPathRepository.setSacramentAttendanceAsync(
            attendance.recordId,
            attendance.date,
            !attendance.attended,
            isUser,
        )
    }

    fun onContactInfoHeaderClick() {
        // A null value counts as collapsed, so the first tap expands. postValue applies the change
        // asynchronously on the main thread.
        contactInfoExpanded.postValue(contactInfoExpanded.value != true)
    }

    fun onPhoneClick(item: ProgressRecordContact.Phone?) {
        val number = item?.number ?: return
        _eventChannel.sendAsync(Event.CallPhone(number))
    }

    fun onMessageClick(item: ProgressRecordContact.Phone?) {
        val number = item?.number ?: return
        _eventChannel.sendAsync(Event.MessagePhone(number))
    }

    /**
     * Returns false, meaning the menu click is not handled, when no record is cached or the phone
     * row is null.
     */
    fun onPhoneMenuClick(phone: ProgressRecordContact.Phone?, menuItem: MenuItem): Boolean {
        val record = record ?: return false
        val number = phone?.number ?: return false
        _eventChannel.sendAsync(Event.HandlePhoneMenu(number, menuItem, record.displayName))
        return true
    }

    fun onEmailClick(item: ProgressRecordContact.Email?) {
        val address = item?.address ?: return
        _eventChannel.sendAsync(Event.SendEmail(address))
    }

    /**
     * This follows the same rule as the phone menu: false without a cached record or an address.
     */
    fun onEmailMenuClick(email: ProgressRecordContact.Email?, menuItem: MenuItem): Boolean {
        val record = record ?: return false
        val address = email?.address ?: return false
        _eventChannel.sendAsync(Event.HandleEmailMenu(address, menuItem, record.displayName))
        return true
    }

    /**
     * The map item is titled with the record's display name and typed FRIEND. Nothing is sent
     * until the record is cached.
     */
    fun onAddressClick(item: ProgressRecordContact.Address?) {
        val record = record ?: return
        val item = item ?: return
        _eventChannel.sendAsync(Event.ShowAddress(ToolsMapItem(record.displayName, item.address, item.latLng, MapItemType.FRIEND)))
    }

    fun onNavigateClick(item: ProgressRecordContact.Address?) {
        val record = record ?: return
        val item = item ?: return
        _eventChannel.sendAsync(Event.NavigateAddress(ToolsMapItem(record.displayName, item.address, item.latLng, MapItemType.FRIEND)))
    }

    fun onAddressMenuClick(item: ProgressRecordContact.Address?, menuItem: MenuItem): Boolean {
        val record = record ?: return false
        val item = item ?: return false
        _eventChannel.sendAsync(Event.HandleAddressMenu(ToolsMapItem(record.displayName, item.address, item.latLng, MapItemType.FRIEND), menuItem, record.displayName))
        return true
    }

    fun onHouseholdClicked(householdUuid: String?) {
        if (householdUuid != null) _eventChannel.sendAsync(Event.ShowHousehold(householdUuid))
    }

    /**
     * notificationsEnabled still holds the state before the toggle, because the async write has
     * not echoed back yet. So when it is true, the disable event is logged and the "turned off"
     * snackbar is shown. The snackbar is skipped if no display name is cached.
     */
    fun toggleNotifications() {
        covenantPathRepository.toggleNotificationsForPersonAsync(recordId)
        analytics.logEvent(
            if (notificationsEnabled) "Disable Individual DPR Notifications" else "Enable Individual DPR Notifications",
            Analytics.ProgressRecord.getNotificationParams(type, false),
        )
        record?.displayName?.let { displayName ->
            _eventChannel.sendAsync(
                Event.ShowSnackbar(
                    application.getString(
                        if (notificationsEnabled) R.string.notifications_turned_off_for else R.string.notifications_turned_on_for,
                        displayName,
                    ),
                ),
            )
        }
    }

    /**
     * OptOutButton is matched by equality, while OptInButton is matched by type because it carries
     * a flag. Any other row does nothing.
     */
    fun onOptOutButtonClick(optOut: ProgressRecordOptOut?) {
        if (optOut == ProgressRecordOptOut.OptOutButton) {
            _eventChannel.sendAsync(Event.ConfirmOptOut(isUser = isUser))
        } else if (optOut is ProgressRecordOptOut.OptInButton) {
            _eventChannel.sendAsync(Event.ConfirmOptIn(isUser = isUser))
        }
    }

    fun onSpokenWithMemberClicked() {
        // Flipping this re-runs getDetailsFlow through combine, which rebuilds the opt-out rows
        // and so enables or disables the opt-in button.
        spokenWithMemberFlow.value = !spokenWithMemberFlow.value
    }

    /**
     * The write comes first and the analytics event second. The screen reflects the change once
     * the record flow emits the new opted-out flag.
     */
    fun onConfirmedOptIn() {
        covenantPathRepository.setOptOutRecordAsync(recordId, false, isUser)
        analytics.logEvent("DPR Opt In", Analytics.ProgressRecord.getOptInOutParams(isUser))
    }

    fun onConfirmedOptOut() {
        covenantPathRepository.setOptOutRecordAsync(recordId, true, isUser)
        analytics.logEvent("DPR Opt Out", Analytics.ProgressRecord.getOptInOutParams(isUser))
    }

    /**
     * Both uuids come from the cached record and must be non-blank, otherwise the click is
     * ignored.
     */
    fun onToolbarClick() {
        val individualUuid = record?.individualUuid?.takeUnless { it.isBlank() } ?: return
        val householdUuid = record?.householdUuid?.takeUnless { it.isBlank() } ?: return

        _eventChannel.sendAsync(Event.ShowIndividual(individualUuid, householdUuid))
    }

    /**
     * The previous refresh is cancelled first. If the cached record or its required field is
     * missing, the early return leaves refreshJob pointing at that cancelled job and starts
     * nothing new.
     */
    fun refresh() {
        refreshJob?.cancel()

        // The user's own view refreshes by individual uuid, and any other view refreshes the whole
        // unit by unit number.
        refreshJob = if (isUser) {
            val individualUuid = record?.individualUuid ?: return

            covenantPathRepository
                .refreshPersonalProgressRecordsAsync(individualUuid)
        } else {
            val unitNumber = record?.unitNumber ?: return

            covenantPathRepository
                .refreshProgressRecordsAsync(unitNumber)
        }.onEach {
            // Each Boolean from the refresh flow becomes the loading state. The job runs in
            // viewModelScope, so it stops when the view model is cleared.
            _loadingFlow.value = it
        }.launchIn(viewModelScope)
    }

    // kotlinx.coroutines only offers typed combine overloads for up to five flows
    @Suppress("UNCHECKED_CAST")
    private inline fun <T1, T2, T3, T4, T5, T6, R> combine(
        flow: Flow<T1>,
        flow2: Flow<T2>,
        flow3: Flow<T3>,
        flow4: Flow<T4>,
        flow5: Flow<T5>,
        flow6: Flow<T6>,
        crossinline transform: suspend (T1, T2, T3, T4, T5, T6) -> R,
    ): Flow<R> = kotlinx.coroutines.flow.combine(flow, flow2, flow3, flow4, flow5, flow6) { args ->
        transform(
            args[0] as T1,
            args[1] as T2,
            args[2] as T3,
            args[3] as T4,
            args[4] as T5,
            args[5] as T6,
        )
    }

    companion object {
        /**
         * This is both the number of summary entries shown in the attendance row and the total
         * above which the view-all button appears.
         */
        private const val MAX_ATTENDANCE = 6
    }
}
