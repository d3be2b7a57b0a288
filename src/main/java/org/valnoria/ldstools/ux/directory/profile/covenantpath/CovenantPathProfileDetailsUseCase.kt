/*
 * Builds the reactive state for one person's covenant path progress screen from a single
 * individual UUID. invoke turns the UUID into a record-id flow and fans it out through
 * flatMapLatest into repository queries for details, attendance, contact info, lessons, friends,
 * ministering, commitments, self reliance and other commitments. Each query is combined with the
 * opt-out flow, the edit-permission flow, or both, and is then turned into UI models by the
 * private map functions. All resulting StateFlows run in the caller's scope. Three local
 * MutableStateFlows hold screen state that the returned callbacks change, and an opted-out record
 * reduces the sections that check it to empty lists or null.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath

import android.app.Application
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Mail
import androidx.compose.material.icons.filled.Phone
import com.google.android.gms.maps.model.LatLng
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.PriesthoodOffice
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.core.data.covenantpath.PriesthoodEligibility
import org.valnoria.ldstools.core.data.covenantpath.SocialPlatform
import org.valnoria.ldstools.core.data.email.EmailType
import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.core.data.phone.PhoneType
import org.valnoria.ldstools.database.member.covenantpath.friend.DisplayFriendPhoto
import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CovenantPathSacramentAttendance
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathCommitment
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathOtherCommitment
import org.valnoria.ldstools.database.member.entities.covenantpath.commitment.CovenantPathSelfReliance
import org.valnoria.ldstools.database.member.entities.covenantpath.help.CovenantPathHelpNeeded
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathRecord
import org.valnoria.ldstools.database.member.entities.position.MemberPosition
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.database.member.covenantpath.record.CovenantPathEditInfo
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathRecordPhoto
import org.valnoria.ldstools.model.data.contact.AddressEvent
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.data.contact.DirectionsEvent
import org.valnoria.ldstools.model.data.contact.EmailEvent
import org.valnoria.ldstools.model.data.contact.MessageEvent
import org.valnoria.ldstools.model.data.contact.PhoneEvent
import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.model.data.map.ToolsMapItem
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathContactInfo
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathLesson
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathMinistering
import org.valnoria.ldstools.model.data.covenantpath.PriesthoodData
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository
import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringAssigned
import org.valnoria.ldstools.util.AddressUtil
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.ldstools.util.toYearMonth
import org.valnoria.ldstools.ux.covenantpath.detail.CovenantPathDetails
import org.valnoria.ldstools.ux.covenantpath.detail.CovenantPathUiData
import org.valnoria.ldstools.ux.covenantpath.detail.MemberInfo
import org.valnoria.ldstools.ux.covenantpath.detail.MinisteringData
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathButton
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathContact
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathHeaderUiModel
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathInfo
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathLessonUiModel
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathOptOutUiModel
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathPerson
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathSacrament
import org.valnoria.ldstools.ux.covenantpath.detail.icon
import org.valnoria.mobile.ext.stateInDefault

/**
 * Holds no mutable state of its own. Every flow and toggle is created inside each invoke call, so
 * two calls for the same UUID share nothing and each starts its own repository subscriptions.
 */
class CovenantPathProfileDetailsUseCase @Inject constructor(
    private val getIndividualPhotoRefUseCase: GetIndividualPhotoRefUseCase,
    private val covenantPathRepository: CovenantPathRepository,
    private val individualRepository: IndividualRepository,
    private val application: Application,
    private val dateUtil: DateUtil,
    private val addressUtil: AddressUtil,
    private val emailUtil: EmailUtil,
    private val phoneNumberUtil: PhoneNumberUtil,
) {

    /**
     * Must be called with a scope that outlives the screen, because every stateInDefault and the
     * refresh collection are bound to it. sendContactEvent is captured by the contact lambdas and
     * is called only when the user taps an email, phone or address action.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        individualUuid: String,
        sendContactEvent: (ContactEvent) -> Unit,
    ): CovenantPathProfileDetailsUiState {
        // Emits true only when the signed-in individual's uuid equals the viewed UUID. A null
        // current user compares as not equal, and the flow starts as false until the first
        // emission, so user-only UI stays hidden until then.
        val isUserFlow = individualRepository.getCurrentUserFlow()
            .mapLatest { individualEntity ->
                individualEntity?.uuid == individualUuid
            }
            .stateInDefault(coroutineScope, false)
        // This record-id flow is the single root of every repository query below. Because each
        // query uses flatMapLatest, a new id cancels the previous inner subscription before the
        // next one starts.
        val covenantPathRecordFlow = covenantPathRepository.getRecordIdByUuidFlow(individualUuid)
        // Set by the toggleSpokenWithMember callback. It feeds progressRecordDetailsFlow, so
        // flipping it rebuilds the opt-out UI, where it gates the leader's opt-in button.
        val spokenWithMemberFlow = MutableStateFlow(false)
        // Chooses between the five-entry summary and the month-grouped full attendance list. It is
        // flipped only by the button lambdas passed into the two attendance mappers.
        val showFullAttendanceFlow = MutableStateFlow(false)
        // Driven by refresh through setLoading and exposed to the UI read-only.
        val isRefreshingFlow = MutableStateFlow(false)
        // A missing edit info means no editing rights for either the record or its principles.
        val editProgressRecordFlow = covenantPathRecordFlow.flatMapLatest { covenantPathRepository.getEditableFlow(it) }
            .mapLatest { it ?: CovenantPathEditInfo(editRecord = false, editPrinciples = false) }
        // Null records are skipped; each record is paired with its photo reference.
        val progressRecordDataFlow = covenantPathRecordFlow
            .flatMapLatest { covenantPathRepository.getDisplayCovenantPathRecordFlow(it) }
            .filterNotNull()
            .mapLatest { DisplayCovenantPathRecordPhoto(it, getIndividualPhotoRefUseCase(it.unitNumber, it.individualUuid)) }
            .stateInDefault(coroutineScope, null)
        // Starts as null rather than false. Every consumer tests it with == true, so both null and
        // false are treated as not opted out, and sections may render their data before the first
        // record arrives.
        val isOptedOutFlow = progressRecordDataFlow
            .mapLatest { it?.record?.optedOut == true }
            .stateInDefault(coroutineScope, null)

        // combine emits only after each of its five sources has emitted once.
        // progressRecordDataFlow starts as null, so the first CovenantPathDetails can carry a null
        // photoData until the record loads.
        val progressRecordDetailsFlow = combine(
            progressRecordDataFlow,
            covenantPathRecordFlow.flatMapLatest { covenantPathRepository.getCallingsFlow(it) },
            covenantPathRecordFlow.flatMapLatest { covenantPathRepository.getHelpNeededFlow(it) },
            covenantPathRecordFlow
                .flatMapLatest { covenantPathRepository.getPriesthoodOfficeFlow(it) },
            spokenWithMemberFlow,
        ) { photoData, callings, helpneeded, priesthoodOfficeData, userSpokenWithMember ->
            CovenantPathDetails(
                photoData = photoData,
                priesthoodData = priesthoodOfficeData,
                callingsData = callings,
                helpNeededData = helpneeded,
                spokenWithMember = userSpokenWithMember,
            )
        }
            .stateInDefault(coroutineScope, null)

        // Stays null while photoData is null. Once a record exists, any change in details, edit
        // rights or the user check rebuilds the whole CovenantPathUiData.
        val progressRecordDataUiDataFlow = combine(
            progressRecordDetailsFlow,
            editProgressRecordFlow,
            isUserFlow,
        ) { details, editInfo, isUser ->
            details?.photoData?.let {
                // The record's editRecord flag controls the opt-out actions, and isUser decides
                // whether the member or the leader variant of the opt-out UI is shown.
                mapProgressRecordData(
                    it.record,
                    details.priesthoodData,
                    details.callingsData,
                    details.helpNeededData,
                    details.spokenWithMember,
                    editInfo.editRecord,
                    isUser,
                    it.thumbnail,
                )
            }
        }
            .stateInDefault(coroutineScope, null)

        // Recomputes whenever attendance, the miss count, edit rights, the record or the full-view
        // toggle changes. Each button tap therefore causes a re-render through
        // showFullAttendanceFlow.
        val attendanceFlow = combine(
            progressRecordDataFlow,
            covenantPathRecordFlow.flatMapLatest { covenantPathRepository.getSacramentAttendanceSummaryFlow(it) },
            covenantPathRecordFlow.flatMapLatest { covenantPathRepository.getSacramentAttendanceMissCountFlow(it) },
            editProgressRecordFlow,
            showFullAttendanceFlow,
        ) { data, attendance, missed, edit, showFull ->
            val optedOut = data?.record?.optedOut == true
            // The order of the branches matters. Opt-out is checked first, so an opted-out record
            // shows no attendance even if the full view was left open.
            when {
                // An empty list hides the whole section, header included.
                optedOut -> emptyList()
                // Each branch passes the lambda that flips the toggle the other way. From the full
                // view the button goes back to the summary, and from the summary it goes to the
                // full view.
                showFull -> mapSacramentAttendanceWithMonths(attendance, missed, edit.editRecord) { showFullAttendanceFlow.value = false }
                else -> mapSacramentAttendance(attendance, missed, edit.editRecord) { showFullAttendanceFlow.value = true }
            }
        }
            .stateInDefault(coroutineScope, emptyList())

        // Contact info is always requested as NEW_MEMBER type, whatever the record's own type is.
        val contactInfoFlow = combine(
            isOptedOutFlow,
            covenantPathRecordFlow.flatMapLatest { covenantPathRepository.getContactInfoFlow(it, CovenantPathType.NEW_MEMBER) },
            progressRecordDataFlow,
        ) { isOptOut, contactInfo, progressRecord ->
            if (isOptOut == true) {
                // When opted out, no contact rows are shown at all, not even the "not available"
                // placeholders.
                emptyList()
            } else {
                // If the record has not loaded yet, the display name is an empty string. It is
                // used only as the label of the map item for directions and locate.
                mapContactInfo(contactInfo, progressRecord?.record?.displayName ?: "", sendContactEvent)
            }
        }.stateInDefault(coroutineScope, emptyList())

        // Lessons use editPrinciples rather than editRecord, so the update button follows a
        // different permission than the other sections.
        val lessonsFlow = combine(
            isOptedOutFlow,
            covenantPathRecordFlow.flatMapLatest { covenantPathRepository.getCovenantPathLessonsFlow(it) },
            editProgressRecordFlow,
        ) { isOptOut, lessons, edit ->
            if (isOptOut == true) {
                // Unlike the non-opted-out path, this drops the "principles taught" header too.
                emptyList()
            } else {
                // mapLessons always adds its header, so a person with no lessons still shows the
                // heading, plus an update button when allowed.
                mapLessons(lessons, edit.editPrinciples)
            }
        }
            .stateInDefault(coroutineScope, emptyList())

        // The lambda parameter named colleagues holds the friend list returned by getFriendsFlow.
        val friendsFlow = combine(
            isOptedOutFlow,
            covenantPathRecordFlow.flatMapLatest { covenantPathRepository.getFriendsFlow(it) },
            editProgressRecordFlow,
        ) { isOptOut, colleagues, edit ->
            if (isOptOut == true) {
                emptyList()
            } else {
                // mapFriends is suspend, which is allowed here because combine's transform is a
                // suspend lambda.
                mapFriends(colleagues, edit.editRecord)
            }
        }
            .stateInDefault(coroutineScope, emptyList())

        // This StateFlow starts as null, and null is also what it emits for an opted-out record.
        // The UI therefore cannot tell "not loaded" apart from "opted out" from this flow alone.
        val ministeringFlow = combine(
            isOptedOutFlow,
            covenantPathRecordFlow.flatMapLatest { covenantPathRepository.getMinisteringFlow(it, CovenantPathType.NEW_MEMBER) },
        ) { isOptOut, colleagues ->
            if (isOptOut == true) {
                // Returns null here, unlike the list sections, which return emptyList.
                null
            } else {
                // mapMinistering runs again on each repository emission and looks up a photo
                // reference for every companion and every minister.
                mapMinistering(colleagues)
            }
        }
            .stateInDefault(coroutineScope, null)

        // Like ministering, commitments are always requested with the NEW_MEMBER type.
        val commitmentsFlow = combine(
            isOptedOutFlow,
            covenantPathRecordFlow.flatMapLatest { covenantPathRepository.getCovenantPathCommitmentsFlow(it, CovenantPathType.NEW_MEMBER) },
        ) { isOptOut, commitments ->
            if (isOptOut == true) {
                // Hidden entirely when opted out. Otherwise mapCommitments always produces at
                // least its header and one line.
                emptyList()
            } else {
                mapCommitments(commitments)
            }
        }.stateInDefault(coroutineScope, emptyList())

        // Self-reliance entries are editable only when the record's editRecord right is present.
        val selfReliancesFlow = combine(
            isOptedOutFlow,
            covenantPathRecordFlow.flatMapLatest { covenantPathRepository.getSelfRelianceFlow(it) },
            editProgressRecordFlow,
        ) { isOptOut, selfReliances, edit ->
            if (isOptOut == true) {
                // When opted out, the section is emptied even if entries exist.
                emptyList()
            } else {
                mapSelfRelianceData(selfReliances, edit.editRecord)
            }
        }.stateInDefault(coroutineScope, emptyList())

        // getOtherCommitments is combined in the same way as the other record sections, keyed by
        // the current record id.
        val otherCommitmentsFlow = combine(
            isOptedOutFlow,
            covenantPathRecordFlow.flatMapLatest { covenantPathRepository.getOtherCommitments(it) },
            editProgressRecordFlow,
        ) { isOptOut, otherCommitments, edit ->
            if (isOptOut == true) {
                // An empty list here hides the "experiences prior to baptism" section.
                emptyList()
            } else {
                // Returns an empty list when there are no entries, so the section disappears
                // rather than showing a bare header.
                mapOtherCommitments(otherCommitments, edit.editRecord)
            }
        }.stateInDefault(coroutineScope, emptyList())

        // Ignores the null start value of progressRecordDataFlow. A record with no
        // monthsSinceConfirmation produces an empty string, which is also the initial value.
        val memberSinceFlow = progressRecordDataFlow.filterNotNull().mapLatest { getMemberSince(it.record).orEmpty() }
            .stateInDefault(coroutineScope, "")

        // The UI collects each flow separately. The two lambdas are the only ways to change the
        // local toggles from outside, apart from the attendance buttons built into the attendance
        // list.
        return CovenantPathProfileDetailsUiState(
            detailsFlow = progressRecordDataUiDataFlow,
            sacramentAttendanceFlow = attendanceFlow,
            contactInfoFlow = contactInfoFlow,
            lessonsFlow = lessonsFlow,
            friendsFlow = friendsFlow,
            ministeringFlow = ministeringFlow,
            commitmentsFlow = commitmentsFlow,
            selfRelianceFlow = selfReliancesFlow,
            otherCommitmentsFlow = otherCommitmentsFlow,
            additionalInfo = memberSinceFlow,
            showMyCovenantPathCardFlow = isUserFlow,
            isRefreshingFlow = isRefreshingFlow.asStateFlow(),
            toggleSpokenWithMember = { spokenWithMemberFlow.value = it },
            onRefresh = { refresh(coroutineScope, individualUuid) { isRefreshingFlow.value = it } },
        )
    }

    /**
     * Picks a plural resource by months since confirmation. Zero has its own non-plural string,
     * and each range passes its count twice: once to select the plural form and once as the format
     * argument.
     */
    private fun getMemberSince(details: DisplayCovenantPathRecord): String? {
        val resources = application.resources
        // Returns null when there is no confirmation data. invoke turns that null into an empty
        // string.
        val months = details.monthsSinceConfirmation ?: return null

        return when {
            // Zero uses its own string, so the plural month resource is only ever used with counts
            // from 1 to 12.
            months == 0 -> resources.getString(R.string.member_for_months_zero)
            months in 1..12 -> resources.getQuantityString(
                R.plurals.member_for_months,
                months,
                months,
            )

            // Counts from 13 to 24 pass only the months past the first year. For example, 18
            // months gives yearMonths 6, and 13 months gives 1.
            months in 13..24 -> {
                // At exactly 24 months this yields 12, which is still formatted with the
                // year-months resource rather than as two years.
                val yearMonths = months - 12
                resources.getQuantityString(
                    R.plurals.member_for_year_months,
                    yearMonths,
                    yearMonths,
                )
            }

            else -> {
                // Integer division drops any leftover months. For example, 30 months gives 2 and
                // 37 months gives 3.
                val years = months / 12
                resources.getQuantityString(
                    R.plurals.member_for_years,
                    years,
                    years,
                )
            }
        }
    }

    /**
     * Builds the top card for the record. Opting out clears the header, member info and temple
     * info, while the opt-out section is always computed.
     */
    private fun mapProgressRecordData(
        displayRecord: DisplayCovenantPathRecord,
        priesthoodOfficeData: PriesthoodData?,
        callings: List<MemberPosition>,
        helpNeeded: List<CovenantPathHelpNeeded>,
        spokenWithMember: Boolean,
        canEdit: Boolean,
        isUser: Boolean,
        thumbnail: Any?,
    ) = with(displayRecord) {
        // A local copy of the record's optedOut property, read inside the with block.
        val optedOut = optedOut
        // Computed before the opted-out checks because the opt-out UI is needed in both states.
        val optOutUiData = getOptOut(this, spokenWithMember, canEdit, isUser)

        // Appointments and bishopInfo are always empty lists from this mapper.
        CovenantPathUiData(
            header = buildList {
                // The call-out header appears only for the person viewing their own record while
                // they are not opted out.
                if (!optedOut) {
                    if (isUser) {
                        add(CovenantPathHeaderUiModel.CallOut)
                    }
                }
            },
            appointments = emptyList(),
            memberInfo = if (!optedOut) mapMemberInfo(displayRecord, priesthoodOfficeData, helpNeeded, callings) else null,
            templeInfo = if (!optedOut) mapTempleInfo(this) else emptyList(),
            bishopInfo = emptyList(),
            optOut = optOutUiData,
            thumbnail = thumbnail,
            uuid = individualUuid,
            unitNumber = unitNumber,
        )
    }

    /**
     * Returns an empty list when the record does not allow seeing temple ordinances. Otherwise it
     * adds up to three lines: endowment eligibility, unsealed to spouse, and unsealed to parents.
     */
    private fun mapTempleInfo(
        displayRecord: DisplayCovenantPathRecord,
    ) = buildList {
        with(displayRecord) {
            // Returning from buildList here yields the empty list built so far.
            if (!canSeeTempleOrdinances) return@buildList
            // Adds the line only when an eligibility date exists.
            endowmentEligibilityDate?.let {
                add(
                    CovenantPathInfo.InfoText(
                        title = application.getString(R.string.endowment_eligible),
                        subtitle = if (it.isAfter(LocalDate.now())) {
                            // A date is shown only while eligibility lies strictly in the future.
                            // A date of today or earlier gives a null subtitle, so only the title
                            // shows.
                            dateUtil.formatDayEventDate(
                                date = endowmentEligibilityDate,
                            )
                        } else {
                            null
                        },
                    ),
                )
            }
            // These flags are nullable. Only an explicit false adds the line, and null or true
            // adds nothing.
            if (sealedToSpouse == false) {
                add(CovenantPathInfo.InfoText(application.getString(R.string.not_yet_sealed_to_spouse)))
            }
            if (sealedToParents == false) {
                add(CovenantPathInfo.InfoText(application.getString(R.string.not_yet_sealed_to_parents)))
            }
        }
    }

    /**
     * Returns three separate lists for priesthood, callings and help needed. Only the callings
     * list is never empty.
     */
    private fun mapMemberInfo(
        displayRecord: DisplayCovenantPathRecord,
        priesthoodOfficeData: PriesthoodData?,
        helpNeeded: List<CovenantPathHelpNeeded>,
        callings: List<MemberPosition>,
    ): MemberInfo {
        // Holds only priesthood content. It stays empty when there is neither an office nor an
        // eligibility value.
        val membershipInfo = mutableListOf<CovenantPathInfo>()
        val callingsInfo = mutableListOf<CovenantPathInfo>()
        val helpNeededInfo = mutableListOf<CovenantPathInfo>()
        val priesthoodEligibility = displayRecord.priesthoodEligibility

        // first is the ordained office and second is the record's eligibility. Either one is
        // enough to show the priesthood header and one InfoText.
        with(priesthoodOfficeData?.priesthoodOffice to priesthoodEligibility) {
            if (first != null || second != null) {
                membershipInfo += CovenantPathInfo.Header(R.string.progress_record_priesthood_ordinations)
                // The extension functions are called on a nullable receiver, so a missing office
                // falls through to the eligibility message in the title.
                membershipInfo += CovenantPathInfo.InfoText(
                    priesthoodOfficeData?.priesthoodOffice
                        .getPriesthoodTitle(
                            priesthoodOfficeData?.ordinationDate,
                            priesthoodEligibility,
                        ),
                    priesthoodOfficeData?.priesthoodOffice
                        .getPriesthoodSubtitle(priesthoodEligibility),
                )
            }
        }

        // Help needed gets its header only when at least one need exists.
        if (helpNeeded.isNotEmpty()) {
            helpNeededInfo += CovenantPathInfo.Header(R.string.help_needed)
            helpNeededInfo += helpNeeded.map {
                CovenantPathInfo.InfoText(it.need)
            }
        }

        // The calling header is always added, so this section is never empty.
        callingsInfo += CovenantPathInfo.Header(R.string.calling)
        if (callings.isEmpty()) {
            // With no callings, a single placeholder line follows the header.
            callingsInfo += CovenantPathInfo.InfoText(application.getString(R.string.no_calling_yet))
        } else {
            // A calling with a sustained date becomes "name plus formatted date" through
            // calling_hyphen. Without a date, only the name is shown.
            callingsInfo += callings.map {
                CovenantPathInfo.InfoText(
                    it.sustained?.let { localDate ->
                        application.getString(
                            R.string.calling_hyphen,
                            it.name,
                            dateUtil.formatDayEventDate(localDate),
                        )
                    } ?: it.name,
                )
            }
        }

        // The argument order must match MemberInfo's constructor: membership, callings, then help
        // needed.
        return MemberInfo(membershipInfo, callingsInfo, helpNeededInfo)
    }

    /**
     * Produces a header, a fixed explanation line and one checkable entry per item. The entries
     * are editable only when canEdit is true.
     */
    private fun mapSelfRelianceData(
        selfReliances: List<CovenantPathSelfReliance>,
        canEdit: Boolean,
    ): List<CovenantPathInfo> {
        // With no entries, even the header is left out and the section is removed.
        if (selfReliances.isEmpty()) return emptyList()

        return buildList {
            add(CovenantPathInfo.Header(R.string.self_reliance_class))
            add(
                CovenantPathInfo.InfoText(
                    application.getString(R.string.self_reliance_class_if_available_and_needed),
                ),
            )
            addAll(
                selfReliances.map {
                    CovenantPathInfo.SelfRelianceEntry(
                        id = it.id,
                        title = it.title,
                        checked = it.checked,
                        editable = canEdit,
                    )
                },
            )
        }
    }

    /**
     * Same shape as the self-reliance list but without the explanation line, under the
     * "experiences prior to baptism" header.
     */
    private fun mapOtherCommitments(
        otherCommitments: List<CovenantPathOtherCommitment>,
        canEdit: Boolean,
    ): List<CovenantPathInfo> {
        // Empty input gives an empty section rather than a bare header.
        if (otherCommitments.isEmpty()) return emptyList()

        return buildList {
            add(CovenantPathInfo.Header(R.string.experiences_prior_to_baptism))
            addAll(
                otherCommitments.map {
                    CovenantPathInfo.OtherCommitmentEntry(
                        id = it.id,
                        title = it.title,
                        checked = it.checked,
                        editable = canEdit,
                    )
                },
            )
        }
    }

    /**
     * Title precedence is an ordained office with its date, then an ordained office without a
     * date, then the eligibility message, then an empty string. mapMemberInfo calls this only when
     * an office or eligibility is present, so the empty string is reached only if both are null.
     */
    private fun PriesthoodOffice?.getPriesthoodTitle(
        ordinationDate: PartialDate?,
        eligible: PriesthoodEligibility?,
    ) = when {
        // An unknown ordination date selects the format without a date. The office's label
        // resource is resolved first and passed as a format argument.
        this != null -> if (ordinationDate == null) {
            application.getString(
                R.string.progress_record_ordained,
                application.getString(label),
            )
        } else {
            // PartialDate is passed to formatDayEventDate, which accepts the partial date that the
            // record stores.
            application.getString(
                R.string.progress_record_ordained_date,
                application.getString(label),
                dateUtil.formatDayEventDate(
                    date = ordinationDate,
                ),
            )
        }

        // Reached only when there is no office. The eligibility message then becomes the title.
        eligible != null -> application.getString(eligible.message)

        else -> ""
    }

    /**
     * The eligibility message is used as a subtitle only when an office also exists. Without an
     * office it is already the title, so this returns null to avoid showing it twice.
     */
    private fun PriesthoodOffice?.getPriesthoodSubtitle(eligible: PriesthoodEligibility?) = when {
        this != null && eligible != null -> application.getString(eligible.message)
        else -> null
    }

    /**
     * The summary view. It shows the first MAX_ATTENDANCE entries in reverse order, then the
     * missed count, and a "view all" button when more entries exist.
     */
    private fun mapSacramentAttendance(
        attendance: List<CovenantPathSacramentAttendance>,
        missed: Int,
        editRecord: Boolean,
        toggleShowAll: () -> Unit,
    ): List<CovenantPathSacrament> =
        buildList {
            // The header appears if there is anything to show. With no attendance and zero missed,
            // the list is empty and the section is hidden.
            if (missed > 0 || attendance.isNotEmpty()) {
                add(CovenantPathSacrament.Header(R.string.sacrament_attendance))
            }
            // Only a non-empty list adds the Attendance row.
            if (attendance.isNotEmpty()) {
                add(
                    CovenantPathSacrament.Attendance(
                        summary = true,
                        month = null,
                        sacramentAttendance = attendance.take(MAX_ATTENDANCE).reversed(),
                        showMonth = true,
                        canEdit = editRecord,
                    ),
                )
            }
            if (missed > 0) {
                add(
                    CovenantPathSacrament.InfoText(
                        application.resources.getQuantityString(R.plurals.missed_sacraments, missed, missed),
                    ),
                )
            }
            // The button appears only when entries are cut off. With exactly 5 entries no button
            // is shown, and with 8 entries the first 5 are shown and "view all" is added.
            if (attendance.size > MAX_ATTENDANCE) {
                add(CovenantPathSacrament.Button(R.string.view_all, toggleShowAll))
            }
        }

    /**
     * Always covers four categories in a fixed order: phones, emails, address, social media. An
     * empty category gets a placeholder row with that category's icon instead of entries.
     */
    private fun mapContactInfo(
        contactInfo: CovenantPathContactInfo,
        displayName: String,
        sendContactEvent: (ContactEvent) -> Unit,
    ): List<CovenantPathContact> =
        buildList {
            if (contactInfo.phones.isEmpty()) {
                add(
                    CovenantPathContact.InfoText(
                        title = application.getString(R.string.no_phone_available),
                        icon = Icons.Filled.Phone,
                    ),
                )
            } else {
                // Each phone row gets its own message and call actions, which are bound to that
                // number.
                addAll(contactInfo.phones.map { getContactPhone(it.number, it.type, sendContactEvent) })
            }
            if (contactInfo.emails.isEmpty()) {
                add(
                    CovenantPathContact.InfoText(
                        title = application.getString(R.string.no_email_available),
                        icon = Icons.Filled.Mail,
                    ),
                )
            } else {
                // Each email row carries a send action bound to its own address.
                addAll(contactInfo.emails.map { getContactEmail(it.email, it.type, sendContactEvent) })
            }
            val addressString = contactInfo.address

            // && binds tighter than ||, so the test is a non-blank address OR both coordinates.
            // With coordinates but a null address, an empty address string is used.
            if (addressString.isNullOrBlank().not() || contactInfo.lat != null && contactInfo.lng != null) {
                // The latLng passed here comes from contactInfo.latLng, not from the lat and lng
                // fields tested above.
                val contactAddress = getContactAddress(
                    address = addressString ?: "",
                    latLng = contactInfo.latLng,
                    displayName = displayName,
                    sendContactEvent = sendContactEvent,
                )
                add(contactAddress)
            } else {
                // Used when the address is blank and at least one coordinate is missing.
                add(
                    CovenantPathContact.InfoText(
                        title = application.getString(R.string.no_address_available),
                        icon = Icons.Filled.LocationOn,
                    ),
                )
            }

            // OTHER's icon is used for the placeholder because no specific platform applies.
            if (contactInfo.socialMedia.isEmpty()) {
                add(
                    CovenantPathContact.InfoText(
                        title = application.getString(R.string.no_social_media_available),
                        icon = SocialPlatform.OTHER.icon,
                    ),
                )
            } else {
                addAll(
                    contactInfo.socialMedia.map {
                        // Social handles get no action and are shown only with their platform.
                        CovenantPathContact.SocialHandle(
                            handle = it.handle,
                            socialPlatform = it.platform,
                        )
                    },
                )
            }
        }

    /**
     * The send action captures the address and forwards an EmailEvent tagged with the covenant
     * path source. Sending is left to whoever handles sendContactEvent.
     */
    private fun getContactEmail(
        address: String,
        type: EmailType,
        sendContactEvent: (ContactEvent) -> Unit,
    ) = CovenantPathContact.Email(
        address = address,
        type = type,
        sendEmail = {
            sendContactEvent(EmailEvent(email = address, source = Analytics.Email.Source.COVENANT_PATH_PROGRESS, emailUtil = emailUtil))
        },
    )

    /**
     * Both actions capture the same number and source. They differ only in the event type, so
     * message and call are handled separately by the receiver.
     */
    private fun getContactPhone(
        phone: String,
        type: PhoneType,
        sendContactEvent: (ContactEvent) -> Unit,
    ) = CovenantPathContact.Phone(
        number = phone,
        type = type,
        messagePhone = {
            sendContactEvent(MessageEvent(phone = phone, source = Analytics.Phone.Source.COVENANT_PATH_PROGRESS, phoneNumberUtil = phoneNumberUtil))
        },
        callPhone = {
            sendContactEvent(PhoneEvent(phone = phone, source = Analytics.Phone.Source.COVENANT_PATH_PROGRESS, phoneNumberUtil = phoneNumberUtil))
        },
    )

    /**
     * Directions and locate build the same ToolsMapItem, labeled with the person's display name
     * and typed as FRIEND. The address may be an empty string when only coordinates exist.
     */
    private fun getContactAddress(
        address: String,
        latLng: LatLng?,
        displayName: String,
        sendContactEvent: (ContactEvent) -> Unit,
    ) = CovenantPathContact.Address(
        address = address,
        latLng = latLng,
        getDirections = {
            sendContactEvent(DirectionsEvent(mapItem = ToolsMapItem(displayName, address, latLng, MapItemType.FRIEND), addressUtil = addressUtil))
        },
        locateAddress = {
            sendContactEvent(AddressEvent(mapItem = ToolsMapItem(displayName, address, latLng, MapItemType.FRIEND), addressUtil = addressUtil))
        },
    )

    companion object {
        // Both the number of entries shown in the attendance summary and the count above which the
        // "view all" button appears.
        private const val MAX_ATTENDANCE = 5
    }

    /**
     * The header is added even with no lessons. canEdit here receives editPrinciples, so only
     * principle editors get the update button.
     */
    private fun mapLessons(
        lessons: List<CovenantPathLesson>,
        canEdit: Boolean,
    ) = buildList {
        val subheading = R.string.principles_taught
        add(CovenantPathLessonUiModel.Header(subheading))
        // Each lesson keeps its principles as they are. No sorting or filtering happens here.
        addAll(lessons.map { CovenantPathLessonUiModel.Lesson(it.name, it.principles) })
        if (canEdit) {
            add(CovenantPathLessonUiModel.Button(CovenantPathButton.PRINCIPLE, R.string.update))
        }
    }

    /**
     * Splits friends into inside-stake and outside-stake groups, each with a header. Inside the
     * stake always comes first, and a photo reference is looked up for every friend.
     */
    private suspend fun mapFriends(
        friends: List<DisplayFriendPhoto>,
        canEdit: Boolean,
    ) = buildList {
        if (friends.isEmpty()) {
            // With no friends, an alert replaces the lists, and the add-friend button can still
            // follow.
            add(CovenantPathPerson.Alert(title = application.getString(R.string.friends_identified_zero)))
        } else {
            // Keys are the insideStake Boolean, so at most two groups exist. A group with no
            // friends is simply absent from the map.
            val friendsMap = friends.groupBy { it.friend.insideStake }
            friendsMap[true]?.also { insideStakeFriends ->
                if (insideStakeFriends.isNotEmpty()) {
                    // The false argument is passed unchanged to the header model for both groups.
                    add(CovenantPathPerson.Header(R.string.inside_the_stake, false))
                    addAll(
                        insideStakeFriends.map {
                            CovenantPathPerson.Person(
                                personId = it.friend.id,
                                displayName = it.friend.displayName,
                                individualUuid = it.friend.individualUuid,
                                householdUuid = it.friend.householdUuid,
                                unitNumber = it.friend.unitNumber,
                                individualId = it.friend.individualId,
                                additionalInfo = it.friend.unitName,
                                photoEnabled = it.photoEnabled,
                                thumbnail = getIndividualPhotoRefUseCase(it.friend.unitNumber, it.friend.individualUuid),
                                isFriend = true,
                            )
                        },
                    )
                }
            }
            // Outside-stake friends are added after the whole inside-stake group.
            friendsMap[false]?.also { outsideStakeFriends ->
                if (outsideStakeFriends.isNotEmpty()) {
                    add(CovenantPathPerson.Header(R.string.outside_the_stake, false))
                    addAll(
                        outsideStakeFriends.map {
                            CovenantPathPerson.Person(
                                personId = it.friend.id,
                                displayName = it.friend.displayName,
                                individualUuid = it.friend.individualUuid,
                                householdUuid = it.friend.householdUuid,
                                unitNumber = it.friend.unitNumber,
                                individualId = it.friend.individualId,
                                additionalInfo = it.friend.unitName,
                                photoEnabled = it.photoEnabled,
                                thumbnail = getIndividualPhotoRefUseCase(it.friend.unitNumber, it.friend.individualUuid),
                                isFriend = true,
                            )
                        },
                    )
                }
            }
        }
        // Appended after either the alert or the groups, so editors can always add a friend.
        if (canEdit) {
            add(CovenantPathPerson.Button(CovenantPathButton.FRIEND, R.string.add_friend))
        }
    }

    /**
     * Builds two lists. One holds the person's own assignments as companions plus the households
     * or individuals they visit, and the other holds who ministers to them, grouped by type.
     */
    private suspend fun mapMinistering(ministering: CovenantPathMinistering): MinisteringData {
        // The assignment header is always present, so this list is never empty.
        val assignments = buildList<CovenantPathPerson> {
            add(CovenantPathPerson.Header(R.string.ministering_assignment))
            if (ministering.assignment.isEmpty()) {
                add(CovenantPathPerson.Alert(title = application.getString(R.string.no_ministering_assignment_yet)))
            } else {
                // For each assignment, the companions come first and then the assigned people, so
                // entries from different assignments follow one after another.
                ministering.assignment.forEach { assignment ->
                    addAll(
                        assignment.companions.map {
                            CovenantPathPerson.MinisteringCompanion(
                                companion = it,
                                thumbnail = getIndividualPhotoRefUseCase(it.unitNumber, it.individualUuid),
                            )
                        },
                    )
                    addAll(
                        assignment.assignments.mapNotNull {
                            when (it) {
                                is DisplayMinisteringAssigned.DisplayMinisteringHouseholdWithMembers -> CovenantPathPerson.MinisteringHousehold(it)
                                is DisplayMinisteringAssigned.DisplayMinisteringIndividual -> CovenantPathPerson.MinisteringIndividual(it)
                                else -> null
                            }
                        },
                    )
                }
            }
        }
        // Sections appear only for minister types that have entries, except that brothers also
        // appear when there are no sisters.
        val ministers = buildList<CovenantPathPerson> {
            // groupBy creates no empty groups, so a present key always has at least one minister.
            val ministersMap = ministering.ministers.groupBy { it.type }
            val sisters = ministersMap[MinisteringType.SISTERS]
            sisters?.also {
                // The header text comes from the type's reportTitle resource rather than a fixed
                // string.
                add(CovenantPathPerson.Header(MinisteringType.SISTERS.reportTitle))
                if (sisters.isEmpty()) {
                    add(CovenantPathPerson.Alert(title = application.getString(R.string.unassigned)))
                } else {
                    addAll(
                        sisters.map {
                            // Ministers get an empty personId and no additional info. Their photo
                            // flag comes from the ministering data as a whole, not from each
                            // person.
                            CovenantPathPerson.Person(
                                personId = "",
                                displayName = it.displayName,
                                individualUuid = it.individualUuid,
                                householdUuid = it.householdUuid,
                                unitNumber = it.unitNumber,
                                individualId = it.individualId,
                                additionalInfo = null,
                                photoEnabled = ministering.photosEnabled,
                                thumbnail = getIndividualPhotoRefUseCase(it.unitNumber, it.individualUuid),
                            )
                        },
                    )
                }
            }

            val brothers = ministersMap[MinisteringType.BROTHERS]
            // With no ministers of either type, the brothers section is still shown as unassigned
            if (brothers != null || sisters == null) {
                add(CovenantPathPerson.Header(MinisteringType.BROTHERS.reportTitle))
                // isNullOrEmpty covers the case where brothers is null but the section is shown
                // because sisters is also null.
                if (brothers.isNullOrEmpty()) {
                    add(CovenantPathPerson.Alert(title = application.getString(R.string.unassigned)))
                } else {
                    addAll(
                        brothers.map {
                            CovenantPathPerson.Person(
                                personId = "",
                                displayName = it.displayName,
                                individualUuid = it.individualUuid,
                                householdUuid = it.householdUuid,
                                unitNumber = it.unitNumber,
                                individualId = it.individualId,
                                additionalInfo = null,
                                photoEnabled = ministering.photosEnabled,
                                thumbnail = getIndividualPhotoRefUseCase(it.unitNumber, it.individualUuid),
                            )
                        },
                    )
                }
            }
        }
        // Ministers are passed first and assignments second, in the order MinisteringData's
        // constructor expects.
        return MinisteringData(ministers, assignments)
    }

    /**
     * The header is always added. Each commitment shows its title with either the formatted
     * invitation date or a "not yet extended" note.
     */
    private fun mapCommitments(commitments: List<CovenantPathCommitment>) = buildList {
        add(CovenantPathInfo.Header(R.string.commitments_required_for_baptism))
        if (commitments.isEmpty()) {
            // An empty commitments list is shown as one placeholder line under the header.
            add(CovenantPathInfo.InfoText(application.getString(R.string.no_commitments_yet)))
        } else {
            addAll(
                commitments.map {
                    CovenantPathInfo.InfoText(
                        it.title,
                        if (it.invitationDate == null) {
                            application.getString(R.string.invitation_not_yet_extended)
                        } else {
                            application.getString(
                                R.string.invited,
                                dateUtil.formatDayEventDate(it.invitationDate),
                            )
                        },
                    )
                },
            )
        }
    }

    /**
     * Produces opt-out controls only for NEW_MEMBER records. Other types get an empty list, and a
     * record that is not opted out shows nothing to viewers who cannot edit.
     */
    private fun getOptOut(
        displayRecord: DisplayCovenantPathRecord,
        spokenWithMember: Boolean,
        canEdit: Boolean,
        isUser: Boolean,
    ) = buildList {
        if (displayRecord.type == CovenantPathType.NEW_MEMBER) {
            if (displayRecord.optedOut) {
                // isUser is checked before canEdit, so a person viewing their own record always
                // gets the member message and an enabled opt-in button, even with edit rights.
                if (isUser) {
                    add(CovenantPathOptOutUiModel.Message(R.string.progress_record_opt_out_summary_member))
                    add(CovenantPathOptOutUiModel.OptInButton(enabled = true))
                } else if (!canEdit) {
                    // A viewer without edit rights sees only the summary, with no actions.
                    add(CovenantPathOptOutUiModel.Message(R.string.progress_record_opt_out_summary_member))
                } else {
                    // Leaders must confirm they spoke with the member. The opt-in button stays
                    // disabled until spokenWithMember, which is set through
                    // toggleSpokenWithMember, becomes true.
                    add(CovenantPathOptOutUiModel.CallOut(R.string.progress_record_confirm_opt_in_message_leader_alert))
                    add(CovenantPathOptOutUiModel.SpokenWithMember(spokenWithMember))
                    add(CovenantPathOptOutUiModel.OptInButton(spokenWithMember))
                }
            } else {
                // While not opted out, only editors see the call-out and the opt-out button.
                if (canEdit) {
                    add(CovenantPathOptOutUiModel.CallOut(R.string.my_covenant_path_call_out))
                    add(CovenantPathOptOutUiModel.OptOutButton)
                }
            }
        }
    }

    /**
     * The full attendance view. It has a header, the missed count, one label and row per
     * year-month, and a "view less" button, which are always added even when the attendance list
     * is empty.
     */
    private fun mapSacramentAttendanceWithMonths(
        attendance: List<CovenantPathSacramentAttendance>,
        missed: Int,
        editRecord: Boolean,
        toggleShowAll: () -> Unit,
    ): List<CovenantPathSacrament> =
        buildList {
            add(CovenantPathSacrament.Header(R.string.sacrament_attendance))
            if (missed > 0) {
                add(
                    CovenantPathSacrament.InfoText(
                        application.resources.getQuantityString(R.plurals.missed_sacraments, missed, missed),
                    ),
                )
            }
            // groupBy keeps the order in which each month first appears in the input. Within a
            // month, entries are reversed, in the same way the summary reverses its five entries.
            attendance.groupBy { it.date.toYearMonth() }.forEach { (month, data) ->
                add(CovenantPathSacrament.AttendanceMonth(month = month))
                add(
                    CovenantPathSacrament.Attendance(
                        summary = false,
                        month = month,
                        sacramentAttendance = data.reversed(),
                        showMonth = false,
                        canEdit = editRecord,
                    ),
                )
            }
            // Always present in the full view. Its lambda sets showFullAttendanceFlow back to
            // false.
            add(CovenantPathSacrament.Button(R.string.view_less, toggleShowAll))
        }

    /**
     * Collects the repository's loading flow into setLoading inside the given scope. Each
     * onRefresh call starts another collection, which ends when that flow completes or the scope
     * is cancelled.
     */
    private fun refresh(coroutineScope: CoroutineScope, individualUuid: String, setLoading: (Boolean) -> Unit) {
        covenantPathRepository.refreshPersonalProgressRecordsAsync(individualUuid)
            .onEach { isLoading -> setLoading(isLoading) }
            .launchIn(coroutineScope)
    }
}
