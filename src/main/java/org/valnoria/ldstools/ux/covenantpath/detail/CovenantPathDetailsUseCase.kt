/*
 * Builds the UI state for one covenant path record's detail screen from repository flows and maps
 * each part into lists of UI models. `invoke` starts one shared display-record flow, adding a
 * photo reference to each record. It then combines that flow, and an opted-out flag taken from it,
 * with per-section repository flows, so every section recomputes when its sources change. Two
 * local state flows hold screen-driven toggles: whether the leader has spoken with the member, and
 * whether all sacrament attendance is shown. The returned state exposes these toggles as
 * callbacks. Text comes from `Application` resources, except `getHeaderSubtitle`, which uses
 * Compose `stringResource` and is reached through the lambdas that `getTitle` builds.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import android.app.Application
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Mail
import androidx.compose.material.icons.filled.Phone
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.google.android.gms.maps.model.LatLng
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.date.calculateAge
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.core.data.stringId
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.core.data.covenantpath.PriesthoodEligibility
import org.valnoria.ldstools.core.data.covenantpath.SocialPlatform
import org.valnoria.ldstools.core.data.email.EmailType
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.core.data.phone.PhoneType
import org.valnoria.ldstools.database.member.covenantpath.friend.DisplayFriendPhoto
import org.valnoria.ldstools.database.member.covenantpath.record.CovenantPathEditInfo
import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CovenantPathSacramentAttendance
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathCommitment
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathOtherCommitment
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathSelfReliance
import org.valnoria.ldstools.database.member.entities.covenantpath.help.CovenantPathHelpNeeded
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathRecord
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathRecordPhoto
import org.valnoria.ldstools.database.member.entities.position.MemberPosition
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.model.data.map.ToolsMapItem
import org.valnoria.ldstools.model.data.contact.PhoneEvent
import org.valnoria.ldstools.model.data.contact.MessageEvent
import org.valnoria.ldstools.model.data.contact.EmailEvent
import org.valnoria.ldstools.model.data.contact.DirectionsEvent
import org.valnoria.ldstools.model.data.contact.AddressEvent
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathContactInfo
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathLesson
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathMinistering
import org.valnoria.ldstools.model.data.covenantpath.PriesthoodData
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository
import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringAssigned
import org.valnoria.ldstools.util.AddressUtil
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.ldstools.util.toYearMonth
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathButton
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathContact
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathHeaderUiModel
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathInfo
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathLessonUiModel
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathOptOutUiModel
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathPerson
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathSacrament
import org.valnoria.mobile.ext.stateInDefault

/**
 * Gets its collaborators by injection, and keeps no mutable state between calls. All per-screen
 * state lives in the flows that `invoke` creates for the given coroutine scope. The internal
 * utilities are used to format dates and to build contact events.
 */
class CovenantPathDetailsUseCase @Inject constructor(
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
    private val covenantPathRepository: CovenantPathRepository,
    internal val application: Application,
    internal val dateUtil: DateUtil,
    internal val addressUtil: AddressUtil,
    internal val emailUtil: EmailUtil,
    internal val phoneNumberUtil: PhoneNumberUtil,
) {

    /**
     * Turns the record's months since confirmation into a localized "member for" phrase, or
     * returns null when the count is unknown. For example, 7 gives the months plural with 7, and
     * 18 gives the one-year-plus-months plural with 6. Also, 24 gives that plural with 12, and 30
     * gives the years plural with 2 because of integer division. A negative count falls into the
     * years branch.
     */
    internal fun getMemberSince(details: DisplayCovenantPathRecord): String? {
        val resources = application.resources
        val monthsSinceConfirmation = details.monthsSinceConfirmation
        return when {
            monthsSinceConfirmation == null -> null
            // Zero has its own string rather than the plural, so it can read differently from the
            // counted forms.
            monthsSinceConfirmation == 0 -> resources.getString(R.string.member_for_months_zero)
            monthsSinceConfirmation in 1..12 ->
                resources.getQuantityString(R.plurals.member_for_months, monthsSinceConfirmation, monthsSinceConfirmation)
            // From 13 through 24 months the text counts months past the first year, so 24 still
            // reads as one year plus twelve months rather than two years.
            monthsSinceConfirmation in 13..24 -> {
                // one year plus the remaining months
                val months = monthsSinceConfirmation - 12
                resources.getQuantityString(R.plurals.member_for_year_months, months, months)
            }
            else -> {
                // Integer division drops leftover months, so every count from 36 through 47 shows
                // as 3 years.
                val years = monthsSinceConfirmation / 12
                resources.getQuantityString(R.plurals.member_for_years, years, years)
            }
        }
    }

    /**
     * Call this once per screen. Every flow it returns is tied to the given scope, and the toggle
     * flows are created fresh on each call, so each caller gets its own state. `type` picks which
     * repository variants and mappings apply, `isUser` marks that the viewer is the person in the
     * record, and `sendContactEvent` receives the events raised by contact buttons.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        recordId: String,
        type: CovenantPathType,
        isUser: Boolean,
        sendContactEvent: (ContactEvent) -> Unit,
    ): CovenantPathDetailsUiState {
        // A null edit info from the repository is treated as no edit rights at all, so every edit
        // button and editable flag below stays off until the repository says otherwise.
        val editableFlow = covenantPathRepository.getEditableFlow(recordId)
            .mapLatest { it ?: CovenantPathEditInfo(editRecord = false, editPrinciples = false) }

        // Holds the leader's confirmation that they spoke with the member. It is set only through
        // the returned `toggleSpokenWithMember` callback and feeds the opt-in controls built by
        // `getOptOut`.
        val spokenWithMemberFlow = MutableStateFlow(false)
        // Chooses between the short sacrament summary and the full list grouped by month. Both
        // mappings get a button that flips this value, so the screen switches back and forth.
        val showAllSacramentAttendanceFlow = MutableStateFlow(false)

        // This is the shared source for most other flows. Null records are dropped, so downstream
        // code sees only real records, or the starting null passed to `stateInDefault`.
        val displayRecordFlow = covenantPathRepository.getDisplayCovenantPathRecordFlow(recordId)
            .filterNotNull()
            .mapLatest {
                // The photo lookup suspends. `mapLatest` cancels an unfinished lookup when a newer
                // record arrives, so a stale photo is never paired with a newer record.
                val individualPhotoRef = getIndividualPhotoRefUseCase(it.unitNumber, it.individualUuid)
                DisplayCovenantPathRecordPhoto(it, individualPhotoRef)
            }
            .stateInDefault(coroutineScope, null)

        // Null means the record has not loaded yet. The section flows below compare with `==
        // true`, so they treat null like "not opted out" and map their data normally until the
        // record arrives.
        val optedOutFlow = displayRecordFlow
            .mapLatest { it?.record?.optedOut }
            .stateInDefault(coroutineScope, initialValue = null)

        // Gathers everything the header and detail card need into one value, so the mapping below
        // runs once per change of any of the five inputs. `combine` emits only after each input
        // has produced a first value.
        val covenantPathDataFlow = combine(
            displayRecordFlow,
            covenantPathRepository.getPriesthoodOfficeFlow(recordId),
            covenantPathRepository.getCallingsFlow(recordId),
            covenantPathRepository.getHelpNeededFlow(recordId),
            spokenWithMemberFlow,
        ) { photoData, priesthoodData, callings, helpNeeded, spokenWithMember ->
            CovenantPathDetails(
                photoData = photoData,
                priesthoodData = priesthoodData,
                callingsData = callings,
                helpNeededData = helpNeeded,
                spokenWithMember = spokenWithMember,
            )
        }
            .stateInDefault(coroutineScope, null)

        // The title depends only on the record and the fixed `type`. The record is kept as a field
        // of `DisplayCovenantPathRecordPhoto`, reached here as `it.record`.
        val titleFlow = displayRecordFlow
            .filterNotNull()
            .mapLatest { getTitle(it.record, type) }
            .stateInDefault(coroutineScope, null)

        // Stays null until the combined details hold a loaded record. `canEdit` comes from the
        // record edit flag, not the principles edit flag that the lessons section uses.
        val detailsFlow = combine(covenantPathDataFlow, editableFlow) { details, editInfo ->
            val photoData = details?.photoData ?: return@combine null
            mapCovenantPathData(
                displayRecord = photoData.record,
                priesthoodOfficeData = details.priesthoodData,
                callings = details.callingsData,
                helpNeeded = details.helpNeededData,
                spokenWithMember = details.spokenWithMember,
                canEdit = editInfo.editRecord,
                isUser = isUser,
                thumbnail = photoData.thumbnail,
            )
        }
            .stateInDefault(coroutineScope, null)

        // Reads opted-out directly from the display record instead of `optedOutFlow`, but applies
        // the same rule: an opted-out record shows no attendance at all.
        val sacramentAttendanceFlow = combine(
            displayRecordFlow,
            covenantPathRepository.getSacramentAttendanceSummaryFlow(recordId),
            covenantPathRepository.getSacramentAttendanceMissCountFlow(recordId),
            editableFlow,
            showAllSacramentAttendanceFlow,
        ) { photo, sacramentAttendance, missCount, edit, allShown ->
            when {
                // This check comes first, so opting out hides attendance even while the full list
                // is toggled on.
                photo?.record?.optedOut == true -> emptyList()
                allShown -> {
                    // The full view's button shows "view less", and the summary's shows "view
                    // all". Both call the same toggle, so whichever view is showing, the button
                    // brings back the other one.
                    mapSacramentAttendanceWithMonths(
                        attendance = sacramentAttendance,
                        missed = missCount,
                        canEdit = edit.editRecord,
                        toggleShowAll = { showAllSacramentAttendanceFlow.value = !showAllSacramentAttendanceFlow.value }
                    )
                }
                else -> {
                    mapSacramentAttendance(
                        attendance = sacramentAttendance,
                        missed = missCount,
                        canEdit = edit.editRecord,
                        toggleShowAll = { showAllSacramentAttendanceFlow.value = !showAllSacramentAttendanceFlow.value }
                    )
                }
            }
        }
            .stateInDefault(coroutineScope, emptyList())

        // The display name is passed so that directions and map entries can label the location. It
        // is empty text until the record has loaded.
        val contactInfoFlow = combine(
            optedOutFlow,
            covenantPathRepository.getContactInfoFlow(recordId, type),
            displayRecordFlow,
        ) { optedOut, info, photo ->
            when {
                optedOut == true -> emptyList()
                else -> mapContactInfo(
                    contactInfo = info,
                    displayName = photo?.record?.displayName ?: "",
                    sendContactEvent = sendContactEvent
                )
            }
        }
            .stateInDefault(coroutineScope, emptyList())

        // Lessons use the principles edit flag, so a viewer may update principles taught without
        // being able to edit the rest of the record.
        val lessonsFlow = combine(
            optedOutFlow,
            covenantPathRepository.getCovenantPathLessonsFlow(recordId),
            editableFlow,
        ) { optedOut, lessons, editable ->
            when {
                optedOut == true -> emptyList()
                else -> mapLessons(
                    lessons = lessons,
                    editable = editable.editPrinciples,
                    type = type
                )
            }
        }
            .stateInDefault(coroutineScope, emptyList())

        // The friend mapping suspends while it fetches each friend's photo reference. That is
        // allowed here because the combine transform is itself a suspend function.
        val friendsFlow = combine(
            optedOutFlow,
            covenantPathRepository.getFriendsFlow(recordId),
            editableFlow,
        ) { optedOut, friends, editable ->
            when {
                optedOut == true -> emptyList()
                else -> mapFriends(
                    friends = friends,
                    editable = editable.editRecord
                )
            }
        }
            .stateInDefault(coroutineScope, emptyList())

        // Unlike the list sections, ministering becomes null rather than empty when the record is
        // opted out, because it maps to a single `MinisteringData` object.
        val ministeringFlow = combine(
            optedOutFlow,
            covenantPathRepository.getMinisteringFlow(recordId, type),
        ) { optedOut, ministering ->
            when {
                optedOut == true -> null
                else -> mapMinistering(ministering)
            }
        }
            .stateInDefault(coroutineScope, null)

        // The repository variant depends on `type`. The mapping always adds a header, so a
        // non-opted-out record shows this section even with no commitments.
        val commitmentsFlow = combine(
            optedOutFlow,
            covenantPathRepository.getCovenantPathCommitmentsFlow(recordId, type),
        ) { optedOut, commitments ->
            when {
                optedOut == true -> emptyList()
                else -> mapCommitments(commitments)
            }
        }
            .stateInDefault(coroutineScope, emptyList())

        // Self-reliance entries can be checked off only when the record is editable. An empty
        // repository list yields an empty section, with no header.
        val selfRelianceFlow = combine(
            optedOutFlow,
            covenantPathRepository.getSelfRelianceFlow(recordId),
            editableFlow,
        ) { optedOut, selfReliance, editable ->
            when {
                optedOut == true -> emptyList()
                else -> mapSelfRelianceData(
                    selfReliance = selfReliance,
                    canEdit = editable.editRecord
                )
            }
        }
            .stateInDefault(coroutineScope, emptyList())

        // Named as experiences because the mapped header reads as experiences before baptism. It
        // is returned under the `otherCommitmentsFlow` name.
        val experiencesFlow = combine(
            optedOutFlow,
            covenantPathRepository.getOtherCommitments(recordId),
            editableFlow,
        ) { optedOut, otherCommitments, editable ->
            when {
                optedOut == true -> emptyList()
                else -> mapOtherCommitments(otherCommitments, editable.editRecord)
            }
        }
            .stateInDefault(coroutineScope, emptyList())

        // True only when the record is known not to be opted out and the repository reports true.
        // A null from either side turns notifications off once both sources have emitted, while
        // `stateInDefault` starts this flow at true.
        val notificationsEnabledFlow = combine(
            optedOutFlow,
            covenantPathRepository.getNotificationsEnabledForPersonFlow(recordId),
        ) { optedOut, notificationsEnabled ->
            optedOut != true && notificationsEnabled == true
        }
            .stateInDefault(coroutineScope, true)

        // The toggle callback sets the spoken-with-member value outright rather than flipping it,
        // so the screen's checkbox state is the single source of truth.
        return CovenantPathDetailsUiState(
            detailsFlow = detailsFlow,
            sacramentAttendanceFlow = sacramentAttendanceFlow,
            contactInfoFlow = contactInfoFlow,
            lessonsFlow = lessonsFlow,
            friendsFlow = friendsFlow,
            ministeringFlow = ministeringFlow,
            commitmentsFlow = commitmentsFlow,
            selfRelianceFlow = selfRelianceFlow,
            otherCommitmentsFlow = experiencesFlow,
            notificationsEnabledFlow = notificationsEnabledFlow,
            titleFlow = titleFlow,
            showMyCovenantPathCard = isUser,
            toggleSpokenWithMember = { spokenWithMember: Boolean -> spokenWithMemberFlow.value = spokenWithMember },
        )
    }

    /**
     * Builds the main detail card. Which blocks are filled depends on the opted-out flag and on
     * whether the record type is a person being served (appointments) or another type (member and
     * temple info). The opt-out controls are built for every record and decide their own contents.
     */
    private fun mapCovenantPathData(
        displayRecord: DisplayCovenantPathRecord,
        priesthoodOfficeData: PriesthoodData?,
        callings: List<MemberPosition>,
        helpNeeded: List<CovenantPathHelpNeeded>,
        spokenWithMember: Boolean,
        canEdit: Boolean,
        isUser: Boolean,
        thumbnail: Any?,
    ): CovenantPathUiData {
        val isOptedOut = displayRecord.optedOut
        val optOut = getOptOut(
            displayRecord = displayRecord,
            spokenWithMember = spokenWithMember,
            canEdit = canEdit,
            isUser = isUser
        )
        // The call-out header appears only when the viewer is the person in the record and has not
        // opted out.
        val callOut: MutableList<CovenantPathHeaderUiModel> = mutableListOf()
        if (!isOptedOut && isUser) {
            callOut.add(CovenantPathHeaderUiModel.CallOut)
        }
        val appointments: MutableList<CovenantPathInfo> = mutableListOf()
        val lessons: MutableList<CovenantPathInfo> = mutableListOf()
        val memberInfo: MemberInfo?
        val templeInfo: List<CovenantPathInfo>
        // Appointments are shown only for a person being served. They list the baptism goal and
        // the next appointment, each falling back to "date not set" when the date is missing.
        if (!isOptedOut && displayRecord.type == CovenantPathType.PERSON_BEING_SERVED) {
            appointments.add(
                CovenantPathInfo.Header(
                    headerId = R.string.baptism_and_appointments
                )
            )
            appointments.add(
                CovenantPathInfo.InfoText(
                    title = application.getString(R.string.baptismal_date),
                    subtitle = getAppointmentDate(displayRecord.baptismGoalDate)
                )
            )
            appointments.add(
                CovenantPathInfo.InfoText(
                    title = application.getString(R.string.next_scheduled_event),
                    subtitle = getAppointmentDate(displayRecord.nextAppointment)
                )
            )
        }
        // This is the complement of the block above for non-opted-out records. Opted-out records
        // of any type get neither member info nor temple info, so the `else` branch assigns null
        // and an empty list.
        if (!isOptedOut && displayRecord.type != CovenantPathType.PERSON_BEING_SERVED) {
            memberInfo = mapMemberInfo(
                displayRecord = displayRecord,
                priesthoodOfficeData = priesthoodOfficeData,
                helpNeeded = helpNeeded,
                callings = callings
            )
            templeInfo = mapTempleInfo(displayRecord)
        } else {
            memberInfo = null
            templeInfo = emptyList()
        }
        return CovenantPathUiData(
            header = callOut,
            appointments = appointments,
            memberInfo = memberInfo,
            templeInfo = templeInfo,
            bishopInfo = lessons,
            optOut = optOut,
            thumbnail = thumbnail,
            uuid = displayRecord.individualUuid,
            unitNumber = displayRecord.unitNumber,
        )
    }

    /**
     * Returns nothing unless the record allows temple ordinances to be seen. Each of the three
     * entries below is added only when its value is known and meaningful.
     */
    private fun mapTempleInfo(displayRecord: DisplayCovenantPathRecord): List<CovenantPathInfo> = buildList {
        if (displayRecord.canSeeTempleOrdinances) {
            displayRecord.endowmentEligibilityDate?.let { date ->
                val title = application.getString(R.string.endowment_eligible)
                var subtitle: String? = null
                // The formatted date appears only while eligibility is still in the future. A date
                // of today or earlier shows only the "endowment eligible" title, with no subtitle.
                if ((date.isAfter(LocalDate.now()))) {
                    subtitle = dateUtil.formatDayEventDate(date, false, false, true)
                }
                add(
                    CovenantPathInfo.InfoText(
                        title = title,
                        subtitle = subtitle
                    )
                )
            }
            // A null sealing flag adds nothing. Only an explicit false adds the "not yet sealed"
            // line, so true and unknown look the same.
            displayRecord.sealedToSpouse?.let { sealedToSpouse ->
                if (!sealedToSpouse) {
                    add(
                        CovenantPathInfo.InfoText(
                            title = application.getString(R.string.not_yet_sealed_to_spouse)
                        )
                    )
                }
            }
            displayRecord.sealedToParents?.let { sealedToParents ->
                if (!sealedToParents) {
                    add(
                        CovenantPathInfo.InfoText(
                            title = application.getString(R.string.not_yet_sealed_to_parents)
                        )
                    )
                }
            }
        }
    }

    /**
     * Builds three lists for a member. The priesthood and help-needed lists stay empty when they
     * have no data, while the calling list always has a header and at least one row.
     */
    private fun mapMemberInfo(
        displayRecord: DisplayCovenantPathRecord,
        priesthoodOfficeData: PriesthoodData?,
        helpNeeded: List<CovenantPathHelpNeeded>,
        callings: List<MemberPosition>,
    ): MemberInfo {
        val priesthoods: MutableList<CovenantPathInfo> = mutableListOf()
        val callingsInfo: MutableList<CovenantPathInfo> = mutableListOf()
        val helpInfo: MutableList<CovenantPathInfo> = mutableListOf()

        val eligibility = displayRecord.priesthoodEligibility
        // The priesthood block appears when either an office or an eligibility is known, which
        // also guarantees that `getPriesthoodTitle` never reaches its empty-text branch from here.
        if (priesthoodOfficeData?.priesthoodOffice != null || eligibility != null) {
            priesthoods.add(
                CovenantPathInfo.Header(
                    headerId = R.string.progress_record_priesthood_ordinations
                )
            )
            priesthoods.add(
                CovenantPathInfo.InfoText(
                    title = getPriesthoodTitle(
                        priesthoodOffice = priesthoodOfficeData?.priesthoodOffice,
                        ordinationDate = priesthoodOfficeData?.ordinationDate,
                        eligibility = eligibility
                    ),
                    subtitle = getPriesthoodSubtitle(
                        priesthoodOffice = priesthoodOfficeData?.priesthoodOffice,
                        eligibility = eligibility
                    )
                )
            )
        }

        if (helpNeeded.isNotEmpty()) {
            helpInfo.add(
                CovenantPathInfo.Header(
                    headerId = R.string.help_needed
                )
            )
            // Each help-needed entry becomes one row titled with its need text, in repository
            // order.
            helpNeeded.forEach {
                helpInfo.add(
                    CovenantPathInfo.InfoText(
                        title = it.need,
                    )
                )
            }
        }

        callingsInfo.add(
            CovenantPathInfo.Header(
                headerId = R.string.calling
            )
        )
        // A "no calling yet" row keeps the calling section from ever being just a header.
        if (callings.isEmpty()) {
            callingsInfo.add(
                CovenantPathInfo.InfoText(
                    title = application.getString(R.string.no_calling_yet)
                )
            )
        } else {
            // When a calling has a sustained date, the title is the calling name joined with the
            // formatted date through the hyphen string. Otherwise it is the name alone.
            callings.forEach { calling ->
                val title =
                    calling.sustained?.let { sustained ->
                        application.getString(
                            R.string.calling_hyphen,
                            calling.name,
                            dateUtil.formatDayEventDate(sustained)
                        )
                    } ?: calling.name
                callingsInfo.add(CovenantPathInfo.InfoText(title = title))
            }
        }

        return MemberInfo(
            priesthoodData = priesthoods,
            callingData = callingsInfo,
            helpNeededData = helpInfo,
        )
    }

    /**
     * Returns an empty list, with no header, when there is nothing to show. Otherwise it returns a
     * header, a fixed explanatory line, then one checkable entry per item, each carrying its id so
     * a toggle can be traced back to the item.
     */
    private fun mapSelfRelianceData(
        selfReliance: List<CovenantPathSelfReliance>,
        canEdit: Boolean,
    ): List<CovenantPathInfo> {
        if (selfReliance.isEmpty()) {
            return emptyList()
        }
        return buildList {
            add(
                CovenantPathInfo.Header(
                    headerId = R.string.self_reliance_class
                )
            )
            add(
                CovenantPathInfo.InfoText(
                    title = application.getString(R.string.self_reliance_class_if_available_and_needed)
                )
            )
            selfReliance.forEach { reliance ->
                add(
                    CovenantPathInfo.SelfRelianceEntry(
                        id = reliance.id,
                        title = reliance.title,
                        checked = reliance.checked,
                        editable = canEdit
                    )
                )
            }
        }
    }

    /**
     * Works like the self-reliance mapping: empty input gives no section, and each commitment
     * keeps its id and checked state, editable only with record edit rights.
     */
    private fun mapOtherCommitments(
        otherCommitments: List<CovenantPathOtherCommitment>,
        canEdit: Boolean,
    ): List<CovenantPathInfo> {
        if (otherCommitments.isEmpty()) {
            return emptyList()
        }
        return buildList {
            add(
                CovenantPathInfo.Header(
                    headerId = R.string.experiences_prior_to_baptism
                )
            )
            otherCommitments.forEach { otherCommitment ->
                add(
                    CovenantPathInfo.OtherCommitmentEntry(
                        id = otherCommitment.id,
                        title = otherCommitment.title,
                        checked = otherCommitment.checked,
                        editable = canEdit
                    )
                )
            }
        }
    }

    /**
     * Formats with the same flags as the commitment invitation dates, except that the first flag
     * is true here. A null date gives the "date not set" text instead of an empty subtitle.
     */
    private fun getAppointmentDate(date: LocalDate?): String =
        date?.let { dateUtil.formatDayEventDate(date, true, false, true) } ?: application.getString(R.string.date_not_set)

    /**
     * The office takes priority over eligibility. For example, an office with an ordination date
     * gives the dated ordained text with the office label, an office without a date gives the
     * plain ordained text, and only eligibility gives its message.
     */
    private fun getPriesthoodTitle(priesthoodOffice: PriesthoodOffice?, ordinationDate: PartialDate?, eligibility: PriesthoodEligibility?): String =
        when {
            priesthoodOffice != null -> {
                if (ordinationDate == null) {
                    application.getString(R.string.progress_record_ordained, application.getString(priesthoodOffice.label))
                } else {
                    application.getString(
                        R.string.progress_record_ordained_date,
                        application.getString(priesthoodOffice.label),
                        dateUtil.formatDayEventDate(ordinationDate),
                    )
                }
            }

            // Empty text is returned only when neither office nor eligibility is known.
            eligibility != null -> application.getString(eligibility.message)
            else -> ""
        }

    /**
     * The eligibility message becomes a subtitle only when an office also exists. Otherwise
     * `getPriesthoodTitle` already used that message as the title, and repeating it here would
     * show it twice.
     */
    private fun getPriesthoodSubtitle(priesthoodOffice: PriesthoodOffice?, eligibility: PriesthoodEligibility?): String? =
        when {
            priesthoodOffice == null || eligibility == null -> null
            else -> application.getString(eligibility.message)
        }

    /**
     * The collapsed view. With no attendance and no misses the result is empty, so the section
     * disappears. For example, 7 attendance entries and 2 misses give a header, one summary row of
     * 5 entries, the missed-sacraments line with 2, and a "view all" button.
     */
    private fun mapSacramentAttendance(
        attendance: List<CovenantPathSacramentAttendance>,
        missed: Int,
        canEdit: Boolean,
        toggleShowAll: () -> Unit,
    ): List<CovenantPathSacrament> = buildList {
        if (missed > 0 || attendance.isNotEmpty()) {
            add(
                CovenantPathSacrament.Header(
                    headerId = R.string.sacrament_attendance
                )
            )
        }
        // The summary row uses the first `MAX_ATTENDANCE` entries in the order given, reversed for
        // display.
        if (attendance.isNotEmpty()) {
            add(
                CovenantPathSacrament.Attendance(
                    summary = true,
                    month = null,
                    sacramentAttendance = attendance.take(MAX_ATTENDANCE).reversed(),
                    showMonth = true,
                    canEdit = canEdit,
                )
            )
        }
        if (missed > 0) {
            add(
                CovenantPathSacrament.InfoText(
                    title = application.resources.getQuantityString(R.plurals.missed_sacraments, missed, missed),
                )
            )
        }
        // The button is offered only when entries were cut off. With exactly 5 entries there is
        // nothing more to show.
        if (attendance.size > MAX_ATTENDANCE) {
            add(CovenantPathSacrament.Button(textId = R.string.view_all, onClicked = toggleShowAll))
        }
    }

    /**
     * The expanded view always has a header and a "view less" button, even when there is no
     * attendance, so the user can always collapse it again.
     */
    private fun mapSacramentAttendanceWithMonths(
        attendance: List<CovenantPathSacramentAttendance>,
        missed: Int,
        canEdit: Boolean,
        toggleShowAll: () -> Unit,
    ): List<CovenantPathSacrament> = buildList {
        add(
            CovenantPathSacrament.Header(
                headerId = R.string.sacrament_attendance
            )
        )

        if (missed > 0) {
            add(
                CovenantPathSacrament.InfoText(
                    title = application.resources.getQuantityString(R.plurals.missed_sacraments, missed, missed)
                )
            )
        }

        // `groupBy` keeps months in the order in which each month first appears in the list.
        // Within each month the entries are reversed, just as in the summary.
        val sacramentsMap = attendance.groupBy { it.date.toYearMonth() }

        sacramentsMap.forEach { (k, v) ->
            add(
                CovenantPathSacrament.AttendanceMonth(month = k)
            )
            add(
                CovenantPathSacrament.Attendance(
                    summary = false,
                    month = k,
                    sacramentAttendance = v.reversed(),
                    showMonth = false,
                    canEdit = canEdit,
                )
            )
        }

        add(CovenantPathSacrament.Button(textId = R.string.view_less, onClicked = toggleShowAll))
    }

    /**
     * Produces one block per contact kind in a fixed order: phones, emails, address, then social
     * media. Any kind with no data gets a placeholder row with its icon, so every kind is always
     * represented.
     */
    private fun mapContactInfo(
        contactInfo: CovenantPathContactInfo,
        displayName: String,
        sendContactEvent: (ContactEvent) -> Unit,
    ): List<CovenantPathContact> = buildList {
        if (contactInfo.phones.isEmpty()) {
            add(
                CovenantPathContact.InfoText(
                    title = application.getString(R.string.no_phone_available),
                    icon = Icons.Filled.Phone
                )
            )
        } else {
            // Each phone row gets both call and message actions, bound to that number and its
            // type.
            contactInfo.phones.forEach {
                add(it.number.getContactPhone(type = it.type, sendContactEvent = sendContactEvent))
            }
        }
        if (contactInfo.emails.isEmpty()) {
            add(
                CovenantPathContact.InfoText(
                    title = application.getString(R.string.no_email_available),
                    icon = Icons.Filled.Mail
                )
            )
        } else {
            contactInfo.emails.forEach {
                add(it.email.getContactEmail(type = it.type, sendContactEvent = sendContactEvent))
            }
        }
        // A blank address alone is not enough to show the address entry; coordinates can stand in
        // for it.
        if (!contactInfo.address.isNullOrBlank() || (contactInfo.lat != null && contactInfo.lng != null)) {
            // The condition above also lets through a null address when both coordinates are set,
            // so in that case the address is empty text and a map-only entry is shown.
            val address = contactInfo.address.orEmpty()
            add(address.getContactAddress(latLng = contactInfo.latLng, displayName = displayName, sendContactEvent = sendContactEvent))
        } else {
            add(
                CovenantPathContact.InfoText(
                    title = application.getString(R.string.no_address_available),
                    icon = Icons.Filled.LocationOn
                )
            )
        }
        // The placeholder borrows the icon of the "other" social platform, since it has no
        // specific platform.
        if (contactInfo.socialMedia.isEmpty()) {
            add(
                CovenantPathContact.InfoText(
                    title = application.getString(R.string.no_social_media_available),
                    icon = SocialPlatform.OTHER.icon
                )
            )
        } else {
            contactInfo.socialMedia.forEach {
                add(CovenantPathContact.SocialHandle(handle = it.handle, socialPlatform = it.platform))
            }
        }
    }

    /**
     * The string receiver is the email address. The lambda captures it, so the event is created
     * only when the user taps, and it always carries the covenant path progress analytics source.
     */
    private fun String.getContactEmail(
        type: EmailType,
        sendContactEvent: (ContactEvent) -> Unit,
    ) = CovenantPathContact.Email(
        address = this,
        type = type,
        sendEmail = { sendContactEvent(EmailEvent(this, Analytics.Email.Source.COVENANT_PATH_PROGRESS, emailUtil)) }
    )

    /**
     * Message and call share the number and analytics source but raise different event types, so
     * the receiver can tell which action to start.
     */
    private fun String.getContactPhone(
        type: PhoneType,
        sendContactEvent: (ContactEvent) -> Unit,
    ) = CovenantPathContact.Phone(
        number = this,
        type = type,
        messagePhone = { sendContactEvent(MessageEvent(this, Analytics.Phone.Source.COVENANT_PATH_PROGRESS, phoneNumberUtil)) },
        callPhone = { sendContactEvent(PhoneEvent(this, Analytics.Phone.Source.COVENANT_PATH_PROGRESS, phoneNumberUtil)) },
    )

    /**
     * The map item is built freshly for each tap from the display name, the address text and the
     * possibly null coordinates, and it is always marked as an individual.
     */
    private fun String.getContactAddress(
        latLng: LatLng?,
        displayName: String,
        sendContactEvent: (ContactEvent) -> Unit,
    ) = CovenantPathContact.Address(
        address = this,
        latLng = latLng,
        getDirections = { sendContactEvent(DirectionsEvent(ToolsMapItem(displayName, this, latLng, MapItemType.INDIVIDUAL), addressUtil)) },
        locateAddress = { sendContactEvent(AddressEvent(ToolsMapItem(displayName, this, latLng, MapItemType.INDIVIDUAL), addressUtil)) },
    )

    /**
     * Always begins with the "principles taught" header, so the section shows even with no
     * lessons. The legend appears only for a person being served, and the update button only with
     * principles edit rights.
     */
    private fun mapLessons(
        lessons: List<CovenantPathLesson>,
        editable: Boolean,
        type: CovenantPathType,
    ): List<CovenantPathLessonUiModel> = buildList {
        add(
            CovenantPathLessonUiModel.Header(
                headerId = R.string.principles_taught
            )
        )
        if (type == CovenantPathType.PERSON_BEING_SERVED) {
            add(CovenantPathLessonUiModel.Legend)
        }
        lessons.forEach { lesson ->
            add(CovenantPathLessonUiModel.Lesson(name = lesson.name, principles = lesson.principles))
        }
        if (editable) {
            add(
                CovenantPathLessonUiModel.Button(
                    button = CovenantPathButton.PRINCIPLE,
                    buttonText = R.string.update
                )
            )
        }
    }

    /**
     * With no friends, the list gets a single "zero friends identified" alert instead of headers.
     * Friends are split by whether they are inside the stake, and the inside group is listed
     * first. Each group gets its header only when it is non-empty.
     */
    private suspend fun mapFriends(friends: List<DisplayFriendPhoto>, editable: Boolean): List<CovenantPathPerson> {
        val list = mutableListOf<CovenantPathPerson>()
        if (friends.isEmpty()) {
            val title = application.getString(R.string.friends_identified_zero)
            list.add(CovenantPathPerson.Alert(title))
        } else {
            // `groupBy` on a boolean key yields at most the `true` and `false` groups. A group
            // that never occurs is null here, which the `isNullOrEmpty` checks below allow for.
            val friendsMap = friends.groupBy { it.friend.insideStake }
            val inside = friendsMap[true]
            val outside = friendsMap[false]
            if (!inside.isNullOrEmpty()) {
                list.add(CovenantPathPerson.Header(R.string.inside_the_stake, false))
                list.addAll(
                    inside.map { photo ->
                        val friend = photo.friend
                        CovenantPathPerson.Person(
                            personId = friend.id,
                            displayName = friend.displayName,
                            individualUuid = friend.individualUuid,
                            householdUuid = friend.householdUuid,
                            unitNumber = friend.unitNumber,
                            individualId = friend.individualId,
                            additionalInfo = friend.unitName,
                            photoEnabled = photo.photoEnabled,
                            thumbnail = getIndividualPhotoRefUseCase(friend.unitNumber, friend.individualUuid),
                            isFriend = true,
                        )
                    }
                )
            }
            if (!outside.isNullOrEmpty()) {
                list.add(CovenantPathPerson.Header(R.string.outside_the_stake, false))
                list.addAll(
                    outside.map { photo ->
                        val friend = photo.friend
                        CovenantPathPerson.Person(
                            personId = friend.id,
                            displayName = friend.displayName,
                            individualUuid = friend.individualUuid,
                            householdUuid = friend.householdUuid,
                            unitNumber = friend.unitNumber,
                            individualId = friend.individualId,
                            additionalInfo = friend.unitName,
                            photoEnabled = photo.photoEnabled,
                            thumbnail = getIndividualPhotoRefUseCase(friend.unitNumber, friend.individualUuid),
                            isFriend = true,
                        )
                    }
                )
            }
        }
        // The add-friend button comes last, after any alert or groups, and only with record edit
        // rights.
        if (editable) {
            list.add(
                CovenantPathPerson.Button(
                    button = CovenantPathButton.FRIEND,
                    buttonText = R.string.add_friend
                )
            )
        }
        return list
    }

    /**
     * Builds two lists: `assignment`, for whom this person ministers to along with their
     * companions, and `assigned`, for who ministers to this person, grouped by type. The
     * assignment list always starts with its header.
     */
    private suspend fun mapMinistering(ministering: CovenantPathMinistering): MinisteringData {
        val companions: MutableList<CovenantPathPerson> = mutableListOf(
            CovenantPathPerson.Header(headerId = R.string.ministering_assignment)
        )
        if (ministering.assignment.isEmpty()) {
            companions.add(
                CovenantPathPerson.Alert(
                    title = application.getString(R.string.no_ministering_assignment_yet)
                )
            )
        } else {
            // For each assignment, the companions come first, then the assigned households and
            // individuals. Assigned entries of any other kind are dropped by `mapNotNull`.
            ministering.assignment.forEach { ministerAssignment ->
                companions.addAll(
                    ministerAssignment.companions.map { companion ->
                        val individualPhotoRef = getIndividualPhotoRefUseCase(companion.unitNumber, companion.individualUuid)
                        CovenantPathPerson.MinisteringCompanion(
                            companion,
                            individualPhotoRef
                        )
                    }
                )
                companions.addAll(
                    ministerAssignment.assignments.mapNotNull { assignment ->
                        when (assignment) {
                            is DisplayMinisteringAssigned.DisplayMinisteringHouseholdWithMembers -> CovenantPathPerson.MinisteringHousehold(assignment)
                            is DisplayMinisteringAssigned.DisplayMinisteringIndividual -> CovenantPathPerson.MinisteringIndividual(assignment)
                            else -> null
                        }
                    }
                )
            }
        }

        val ministers = mutableListOf<CovenantPathPerson>()

        // Grouping by type lets each section appear only when that type occurs. A type with no
        // ministers has no key in the map.
        val ministersMap = ministering.ministers.groupBy { it.type }

        val sisters = ministersMap[MinisteringType.SISTERS]
        if (sisters != null) {
            ministers.add(CovenantPathPerson.Header(headerId = MinisteringType.SISTERS.reportTitle))
            if (sisters.isEmpty()) {
                ministers.add(
                    CovenantPathPerson.Alert(
                        title = application.getString(R.string.unassigned)
                    )
                )
            } else {
                // Ministers are not tracked by a person id here, so `personId` is empty. Whether
                // photos may show comes from the ministering data as a whole, not from each
                // minister.
                ministers.addAll(sisters.map { minister ->
                    CovenantPathPerson.Person(
                        personId = "",
                        displayName = minister.displayName,
                        individualUuid = minister.individualUuid,
                        householdUuid = minister.householdUuid,
                        unitNumber = minister.unitNumber,
                        individualId = minister.individualId,
                        additionalInfo = null,
                        photoEnabled = ministering.photosEnabled,
                        thumbnail = getIndividualPhotoRefUseCase(minister.unitNumber, minister.individualUuid),
                    )
                })
            }
        }

        // The brothers section is also shown when no ministers are assigned at all
        val brothers = ministersMap[MinisteringType.BROTHERS]
        // For example, sisters-only data gives just the sisters section. Brothers-only data gives
        // just the brothers section. Data with both gives sisters then brothers.
        if (brothers != null || sisters == null) {
            ministers.add(CovenantPathPerson.Header(headerId = MinisteringType.BROTHERS.reportTitle))
            // `isNullOrEmpty` also covers the case where `brothers` is null and the block was
            // entered only because sisters are absent, which shows the "unassigned" alert.
            if (brothers.isNullOrEmpty()) {
                ministers.add(
                    CovenantPathPerson.Alert(
                        title = application.getString(R.string.unassigned)
                    )
                )
            } else {
                ministers.addAll(brothers.map { minister ->
                    CovenantPathPerson.Person(
                        personId = "",
                        displayName = minister.displayName,
                        individualUuid = minister.individualUuid,
                        householdUuid = minister.householdUuid,
                        unitNumber = minister.unitNumber,
                        individualId = minister.individualId,
                        additionalInfo = null,
                        photoEnabled = ministering.photosEnabled,
                        thumbnail = getIndividualPhotoRefUseCase(minister.unitNumber, minister.individualUuid),
                    )
                })
            }
        }

        return MinisteringData(assigned = ministers, assignment = companions)
    }

    /**
     * The header is always present. Each commitment's subtitle tells whether the invitation has
     * been extended, and includes the formatted invitation date when it has.
     */
    private fun mapCommitments(commitments: List<CovenantPathCommitment>): List<CovenantPathInfo> = buildList {
        add(
            CovenantPathInfo.Header(
                headerId = R.string.commitments_required_for_baptism
            )
        )
        if (commitments.isEmpty()) {
            add(
                CovenantPathInfo.InfoText(
                    title = application.getString(R.string.no_commitments_yet)
                )
            )
        } else {
            commitments.forEach {
                val subtitle = if (it.invitationDate == null) {
                    application.getString(R.string.invitation_not_yet_extended)
                } else {
                    application.getString(R.string.invited, dateUtil.formatDayEventDate(it.invitationDate, false, false, true))
                }
                add(CovenantPathInfo.InfoText(title = it.title, subtitle = subtitle))
            }
        }
    }

    /**
     * Returns opt-in or opt-out controls only for new-member records; every other type gets an
     * empty list. For an opted-out record the controls depend on the viewer: the member sees a
     * message and an enabled opt-in button, a leader without edit rights sees only the message,
     * and an editing leader must confirm having spoken with the member.
     */
    private fun getOptOut(
        displayRecord: DisplayCovenantPathRecord,
        spokenWithMember: Boolean,
        canEdit: Boolean,
        isUser: Boolean,
    ): List<CovenantPathOptOutUiModel> = buildList {
        if (displayRecord.type == CovenantPathType.NEW_MEMBER) {
            if (displayRecord.optedOut) {
                when {
                    isUser -> {
                        add(CovenantPathOptOutUiModel.Message(R.string.progress_record_opt_out_summary_member))
                        add(CovenantPathOptOutUiModel.OptInButton(true))
                    }
                    !canEdit -> {
                        add(CovenantPathOptOutUiModel.Message(R.string.progress_record_opt_out_summary_member))
                    }
                    else -> {
                        add(CovenantPathOptOutUiModel.CallOut(R.string.progress_record_confirm_opt_in_message_leader_alert))
                        add(CovenantPathOptOutUiModel.SpokenWithMember(spokenWithMember))
                        // The opt-in button's flag follows the spoken-with-member value, so an
                        // editing leader's opt-in depends on that confirmation first.
                        add(CovenantPathOptOutUiModel.OptInButton(spokenWithMember))
                    }
                }
            } else {
                // A record that has not opted out offers the opt-out call-out and button only to
                // viewers with edit rights. Others see nothing.
                if (canEdit) {
                    add(CovenantPathOptOutUiModel.CallOut(R.string.my_covenant_path_call_out))
                    add(CovenantPathOptOutUiModel.OptOutButton)
                }
            }
        }
    }

    /**
     * The title pieces are lambdas, so their strings are worked out only when each one is invoked.
     * For a person being served, the subtitle shows sex and age and there is no extra line. For
     * other types, the subtitle shows the member-since text and the extra line shows sex and age.
     */
    fun getTitle(record: DisplayCovenantPathRecord, type: CovenantPathType): CovenantPathTitle =
        CovenantPathTitle(
            title = { record.displayName },
            // An unknown subtitle or line shows as empty text.
            subtitle = {
                (if (type == CovenantPathType.PERSON_BEING_SERVED) getHeaderSubtitle(record) else getMemberSince(record)).orEmpty()
            },
            additionalInfo = {
                (if (type == CovenantPathType.PERSON_BEING_SERVED) null else getHeaderSubtitle(record)).orEmpty()
            }
        )

    /**
     * Uses Compose `stringResource`, so it can only be called during composition. Age comes from
     * the birth date through `calculateAge`.
     */
    @Composable
    internal fun getHeaderSubtitle(record: DisplayCovenantPathRecord): String? {
        val sex = record.sex
        val age = record.birthDate?.calculateAge()
        return when {
            // With both known, the sex label and age go into the hyphen template; for example, a
            // sex label and age 34 fill its two slots. With only one known, that one is shown
            // alone.
            sex != null && age != null -> stringResource(R.string.sex_age_hyphen, stringResource(sex.stringId()), age)
            sex != null -> stringResource(sex.stringId())
            age != null -> age.toString()
            else -> null
        }
    }

    companion object {
        /**
         * Caps the collapsed sacrament summary at 5 entries. This same value decides whether the
         * "view all" button appears.
         */
        private const val MAX_ATTENDANCE = 5
    }
}
