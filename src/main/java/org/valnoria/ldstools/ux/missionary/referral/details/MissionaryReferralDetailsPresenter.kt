/*
 * Drives a referral detail screen. init stores the referral id and view and posts a screen name to
 * analytics. load starts one UI-context coroutine that reads the referral, its missionaries and
 * the assigned ward's details on the common pool. It then hands them to onLoadSuccess, which turns
 * each field into view show calls. The loaded referral and ward stay in fields so the click
 * handlers can pass their phones and emails to the view. init must precede load because the view
 * is lateinit, and unregister cancels any load still in progress.
 */
package org.valnoria.ldstools.ux.missionary.referral.details

import kotlinx.coroutines.experimental.Deferred
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.launch

import org.valnoria.ldstools.CompositeJob
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.analytics.Parameter.EmailSourceValue
import org.valnoria.ldstools.analytics.Parameter.PhoneSourceValue
import org.valnoria.ldstools.domain.missionary.MissionaryManager
import org.valnoria.ldstools.domain.referral.Referral
import org.valnoria.ldstools.domain.referral.ReferralManager
import org.valnoria.ldstools.domain.referralmissionary.ReferralMissionaryManager
import org.valnoria.ldstools.domain.types.UnitMissionLeaderType
import org.valnoria.ldstools.ui.ext.appendIfNotEmpty
import org.valnoria.ldstools.ui.ext.appendWithPrefix
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.ldstools.util.WebserviceUtil
import org.valnoria.ldstools.webservice.map.DtoMapLocationWard
import org.valnoria.ldstools.webservice.map.LDSMapsService
import org.valnoria.mobile.coroutine.CoroutineContextProvider
import org.valnoria.mobile.util.LdsNetworkUtil

class MissionaryReferralDetailsPresenter(
    val analytics: Analytics,
    val referralManager: ReferralManager,
    val referralMissionaryManager: ReferralMissionaryManager,
    val missionaryManager: MissionaryManager,
    val mapsService: LDSMapsService,
    val cc: CoroutineContextProvider,
    val webserviceUtil: WebserviceUtil,
    val stringUtil: StringUtil,
    val dateUtil: DateUtil,
    val networkUtil: LdsNetworkUtil
) {

    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    private lateinit var view: MissionaryReferralDetailsContract.View

    /**
     * Both fields are written only by onLoadSuccess and stay null until a load finishes; the click
     * handlers that read them do nothing while they are null.
     */
    private var referral: Referral? = null
    private var assignedWard: DtoMapLocationWard? = null

    /**
     * When null, the referral lookup yields null and the missionary lookup runs on an empty id
     * list.
     */
    internal var referralId: Long? = null

    private val compositeJob = CompositeJob()

    fun init(referralId: Long, view: MissionaryReferralDetailsContract.View) {
        this.referralId = referralId
        this.view = view
        analytics.postScreen("Referral Detail View")
    }

    fun register() {

    }

    /**
     * A load still waiting on its deferreds is cancelled at its next suspension point rather than
     * reaching onLoadSuccess.
     */
    fun unregister() {
        compositeJob.cancelAndClearAll()
    }

    /**
     * loadReferral returns as soon as the coroutine is launched, so the offline banner reflects
     * connectivity at call time, before any data arrives.
     */
    fun load() {
        loadReferral()
        view.showOfflineMessage(!networkUtil.isConnected())
    }

    private fun loadReferral() {
        val job = launch(cc.ui) {
            // Adding coroutineContext makes each async a child of the launched job, so cancelling
            // that job also cancels these pool tasks; the referral and missionary queries run
            // concurrently.
            val referralDeferred = async(coroutineContext + cc.commonPool) {
                referralId?.let { referralManager.findByRowId(it) }
            }
            val missionariesDeferred = async(coroutineContext + cc.commonPool) {
                // Rows without a missionaryId are dropped, e.g. three rows with one null id yield
                // two ids.
                val referralMissionaries = referralId?.let { referralMissionaryManager.findAllForReferralId(it) } ?: emptyList()
                val missionaryIds = referralMissionaries.mapNotNull { it.missionaryId }
                missionaryManager.findAllMissionaries(missionaryIds)
            }
            // This waits on the referral first and makes the network call only when it has an
            // assignedUnitId; a failed call or non-successful response gives null.
            val assignedWardDeferred: Deferred<DtoMapLocationWard?> = async(coroutineContext + cc.commonPool) {
                referralDeferred.await()?.assignedUnitId?.let { assignedUnitId ->
                    webserviceUtil.executeServiceCall(mapsService.wardDetails(assignedUnitId.toString()))
                        ?.let { response ->
                            if (response.isSuccessful) response.body() else null
                        }
                }
            }
            // The missionary list is attached to the referral object itself; when the referral is
            // null, the missionary result is never awaited.
            val referral = referralDeferred.await()?.also { it.missionaryList = missionariesDeferred.await() }
            onLoadSuccess(referral, assignedWardDeferred.await())
        }

        compositeJob.add(job)
    }

    internal fun onLoadSuccess(referral: Referral?, assignedWard: DtoMapLocationWard?) {
        this.referral = referral
        this.assignedWard = assignedWard

        if (referral != null) {
            view.setPageTitle(referral.fullName)
            view.showReferralStatus(referral.referralAssignedDate, referral.status, referral.lastStatusDate)
            // Both a non-blank mission name and at least one missionary are needed, e.g. a mission
            // name with an empty missionary list still shows the not-assigned header.
            if (!referral.missionName.isNullOrBlank() && referral.missionaryList.any()) {
                view.showAssignedMissionHeader(referral.missionName.orEmpty())
            } else {
                view.showNotAssignedHeader()
            }

            view.showMissionaries(referral.missionaryList.any())
            view.addMissionaries(referral.missionaryList)


            // With a blank mission name no mission office calls are made at all, so nothing here
            // hides that section.
            if (!referral.missionName.isNullOrBlank()) {
                view.showMissionOfficeInfo()
                view.showMissionOfficeNameLabel(referral.missionName.orEmpty())
                view.showMissionPhone(referral.missionPhone.orEmpty(), !referral.missionPhone.isNullOrBlank())
                view.showMissionEmail(referral.missionEmail.orEmpty(), !referral.missionEmail.isNullOrBlank())

                // The divider appears only when both email and phone are present.
                val missionOffice1Available = !referral.missionEmail.isNullOrBlank() && !referral.missionPhone.isNullOrBlank()
                view.showMissionOfficeDivider(missionOffice1Available)
            }

            view.showHelpfulMessage(text = referral.message)

            // The message button shares the phone button's condition because both use
            // missionaryPhone.
            view.showMissionaryPhoneButton(!referral.missionaryPhone.isNullOrBlank())
            view.showMissionaryMessageButton(!referral.missionaryPhone.isNullOrBlank())
            view.showMissionaryEmailButton(!referral.missionaryEmail.isNullOrBlank())


            // UNKNOWN hides the block outright; otherwise any non-null name, phone or email shows
            // it, even an empty string. The info is loaded whether or not it is shown.
            view.showWardMissionLeaderInfo(referral.missionLeaderType != UnitMissionLeaderType.UNKNOWN && (referral.missionLeaderName != null || referral.missionLeaderPhone != null || referral.missionLeaderEmail != null))
            view.loadWardMissionLeaderInfo(
                referral.missionLeaderType.title,
                referral.missionLeaderName,
                referral.missionLeaderPhone,
                referral.missionLeaderEmail
            )
        }

        if (assignedWard != null) {
            // A null referral makes this check true-blank, so ward details need both a loaded ward
            // and a non-blank mission name.
            if (!referral?.missionName.isNullOrBlank()) {
                view.showUnitLeaderTitle(assignedWard.contact?.title.orEmpty())

                view.showUnitLeaderName(assignedWard.contact?.name.orEmpty())

                view.showUnitLeaderPhone(
                    assignedWard.contact?.phone.orEmpty(),
                    !assignedWard.contact?.phone.isNullOrBlank()
                )

                view.showUnitLeaderDivider(!assignedWard.contact?.name.isNullOrBlank() && !assignedWard.contact?.phone.isNullOrBlank())

                view.showUnitLeaderInfo()

                view.showUnitName(assignedWard.name.orEmpty())
                // The same day, from the ward's hoursCode, is combined with each meeting time
                // using a space prefix.
                val dayOfWeek = dateUtil.getDayOfWeekFromHoursCode(assignedWard.properties?.hoursCode)

                val sacramentMeetingDayAndTime = StringBuilder().appendIfNotEmpty(dayOfWeek).appendWithPrefix(" ", assignedWard.sacramentMeetingTime).toString()
                val firstMeetingDayAndTime = StringBuilder().appendIfNotEmpty(dayOfWeek).appendWithPrefix(" ", assignedWard.firstMeetingTime).toString()

                view.showSacramentMeetingDayAndTime(sacramentMeetingDayAndTime)
                view.showFirstMeetingDayAndTime(firstMeetingDayAndTime)
                view.showUnitAddress(assignedWard.address?.mapAddressFullAddress.orEmpty())

                view.showUnitInfo()
            }
        }
    }

    /**
     * While a referral is loaded, these handlers pass an empty string if the field is null, unlike
     * the mission office handlers below, which skip null values.
     */
    fun onMissionaryPhoneClicked() {
        referral?.let { view.dialPhone(it.missionaryPhone.orEmpty(), PhoneSourceValue.MISSIONARY_REFERRAL_DETAILS) }
    }

    fun onMissionaryEmailClicked() {
        referral?.let { view.sendEmail(it.missionaryEmail.orEmpty(), EmailSourceValue.MISSIONARY_REFERRAL_DETAILS) }
    }

    fun onMissionaryMessageClicked() {
        referral?.let { view.sendMessage(it.missionaryPhone.orEmpty(), PhoneSourceValue.MISSIONARY_REFERRAL_DETAILS) }
    }

    fun onUnitMissionLeaderPhoneClicked() {
        referral?.let { view.dialPhone(it.missionLeaderPhone.orEmpty(), PhoneSourceValue.MISSIONARY_REFERRAL_UNIT_MISSION_LEADER) }
    }

    fun onUnitMissionLeaderMessageClicked() {
        referral?.let { view.sendMessage(it.missionLeaderPhone.orEmpty(), PhoneSourceValue.MISSIONARY_REFERRAL_UNIT_MISSION_LEADER) }
    }

    fun onUnitMissionLeaderEmailClicked() {
        referral?.let { view.sendEmail(it.missionLeaderEmail.orEmpty(), EmailSourceValue.MISSIONARY_REFERRAL_UNIT_MISSION_LEADER) }
    }

    /**
     * Unit leader actions report the same analytics source as the missionary buttons.
     */
    fun onUnitLeaderPhoneClicked() {
        assignedWard?.contact?.let { view.dialPhone(it.phone.orEmpty(), PhoneSourceValue.MISSIONARY_REFERRAL_DETAILS) }
    }

    fun onUnitLeaderMessageClicked() {
        assignedWard?.contact?.let { view.sendMessage(it.phone.orEmpty(), PhoneSourceValue.MISSIONARY_REFERRAL_DETAILS) }
    }

    fun onMissionPhoneClicked() {
        referral?.missionPhone?.let { view.dialPhone(it, PhoneSourceValue.MISSIONARY_REFERRAL_MISSION_OFFICE) }
    }

    fun onMissionEmailClicked() {
        referral?.missionEmail?.let { view.sendEmail(it, EmailSourceValue.MISSIONARY_REFERRAL_MISSION_OFFICE) }
    }

    /**
     * The whole ward record is passed on, not just its contact.
     */
    fun onUnitInformationClicked() {
        assignedWard?.let {
            view.launchUnitInformation(it)
        }
    }
}
