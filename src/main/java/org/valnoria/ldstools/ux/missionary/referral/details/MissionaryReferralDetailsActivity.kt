/*
 * Builds the details screen for one missionary referral. The activity reads a referral id from the
 * launching intent and hands it, with itself as the view, to the presenter. After that it only
 * carries out the presenter's calls, setting text and visibility on sections for the referral
 * status, the assigned missionaries, the mission office, the unit leader, the unit and the ward
 * mission leader. Fields are injected in the constructor. onCreate inflates the layout and routes
 * every click to a presenter method. onStart registers and loads, and onStop unregisters. Dialing,
 * messaging, emailing and map launches go through injected utilities or internal intents.
 */
package org.valnoria.ldstools.ux.missionary.referral.details

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.content.ContextCompat

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.android.synthetic.main.activity_missionary_referral_details.*
import org.joda.time.DateTime
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Parameter.EmailSourceValue
import org.valnoria.ldstools.analytics.Parameter.PhoneSourceValue
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.missionary.Missionary
import org.valnoria.ldstools.domain.types.ReferralStatus
import org.valnoria.ldstools.task.MissionaryImageDownloadTask
import org.valnoria.ldstools.ui.activity.LDSToolsDrawerActivity
import org.valnoria.ldstools.ui.ext.appendWithPrefix
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailWithNameView
import org.valnoria.ldstools.util.AddressUtil
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.ldstools.ux.missionary.referral.details.MissionaryReferralDetailsContract.IntentOptions
import org.valnoria.ldstools.webservice.map.DtoMapLocation
import org.valnoria.mobile.ui.ext.setVisible

class MissionaryReferralDetailsActivity : LDSToolsDrawerActivity(), MissionaryReferralDetailsContract.View {

    @Inject lateinit var presenter: MissionaryReferralDetailsPresenter
    @Inject lateinit var dateUtil: DateUtil
    @Inject lateinit var addressUtil: AddressUtil
    @Inject lateinit var phoneUtil: PhoneNumberUtil
    @Inject lateinit var emailUtil: EmailUtil
    /**
     * A Provider is used so buildMissionaryView can fetch a task on each call, one per missionary
     * thumbnail, instead of sharing one injected instance.
     */
    @Inject lateinit var missionaryImageDownloadTaskProvider: Provider<MissionaryImageDownloadTask>

    /**
     * Injection runs in the constructor, so every lateinit field is set before onCreate. Reading
     * one earlier would throw UninitializedPropertyAccessException.
     */
    init {
        Injector.get().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_missionary_referral_details)

        setSupportActionBar(ab_toolbar)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }

        // Inside run, `this` is the referral id, so the activity must be passed as the qualified
        // this. With no id the activity finishes. Android then goes straight to onDestroy without
        // onStart, so presenter.load is never reached. setupScreen still runs, because finish()
        // does not return from onCreate.
        IntentOptions.getReferralId(intent)?.run {
            presenter.init(this, this@MissionaryReferralDetailsActivity)
        } ?: finish()

        setupScreen()
    }

    /**
     * Register and load run on every onStart, so returning to the screen reloads the referral.
     * addMissionaries clears its layout first, so this does not duplicate rows.
     */
    override fun onStart() {
        super.onStart()
        presenter.register()
        presenter.load()
    }

    override fun onStop() {
        // Unregisters before super.onStop, in the reverse order of onStart.
        presenter.unregister()
        super.onStop()
    }

    override fun getDrawerIconType() = DrawerIconType.BACK_ARROW

    override fun setPageTitle(title: CharSequence?) {
        supportActionBar?.title = title
    }

    override fun showOfflineMessage(show: Boolean) {
        noDataConnectionTextView.setVisible(show)
    }

    @SuppressLint("StringFormatInvalid")
    override fun showReferralStatus(sentDate: DateTime?, status: ReferralStatus, statusDate: DateTime?) {
        // The sent line appears only when the formatted sent date is non-blank. If it is blank,
        // the text starts with the status part alone.
        val sentDateDisplay = dateUtil.formatDayEventDate(sentDate)
        val sentLineDisplay = if (sentDateDisplay.isNotBlank()) getString(R.string.referral_sent_on_date, sentDateDisplay) else ""

        // NOT_CONTACTED uses its title string with no argument. CONTACTED and ATTEMPTED format the
        // status date into their title. Any other status gives null, so only the sent line
        // remains.
        val statusDisplay = when (status) {
            ReferralStatus.NOT_CONTACTED -> getString(status.title)
            ReferralStatus.CONTACTED, ReferralStatus.ATTEMPTED -> getString(status.title, dateUtil.formatDayEventDate(statusDate))
            else -> null
        }

        val statusText = buildString {
            append(sentLineDisplay)
            appendWithPrefix(" ", statusDisplay)
        }

        // The colour always comes from the status, even when the text ends up blank and the view
        // is hidden. For example, with no sent date and a status outside the three cases above,
        // the text is blank and the view is hidden.
        statusTextView.text = statusText
        statusTextView.setTextColor(ContextCompat.getColor(this@MissionaryReferralDetailsActivity, status.color))
        statusTextView.setVisible(statusText.isNotBlank())
    }

    override fun showAssignedMissionHeader(missionHeader: String) {
        missionaryAssignmentHeaderTextView.text = resources.getString(R.string.referral_assigned_to_mission, missionHeader)
    }

    override fun showNotAssignedHeader() {
        missionaryAssignmentHeaderTextView.setText(R.string.referral_awaiting_assignment)
    }

    override fun showMissionaries(show: Boolean) {
        missionaryLayout.setVisible(show)
    }

    override fun addMissionaries(missionaryList: List<Missionary>) {
        // Old rows are removed first, so repeated loads replace the list instead of appending to
        // it.
        missionaryLayout.removeAllViews()
        for (missionary in missionaryList) {
            val view = buildMissionaryView(missionary)
            missionaryLayout.addView(view)
        }
    }

    /**
     * Each row is a thumbnail-with-name view whose own click handling is turned off. Its image is
     * loaded asynchronously into the row's thumbnail view by a task built for that missionary's
     * individualId.
     */
    private fun buildMissionaryView(missionary: Missionary) = IndividualThumbnailWithNameView(this).apply {
        enableIndividualClickListener(false)
        setName(missionary.getMissionaryNameWithTitle(context))
        asyncThumbnailUtil.executeAsync(missionaryImageDownloadTaskProvider.get().init(missionary.individualId, individualThumbnailImageView), false)
    }

    override fun showMissionOfficeInfo() {
        missionOfficeLayout.setVisible(true)
    }

    override fun showMissionaryPhoneButton(show: Boolean) {
        phoneImageButton.setVisible(show)
    }

    override fun showMissionaryMessageButton(show: Boolean) {
        messageImageButton.setVisible(show)
    }

    override fun showMissionaryEmailButton(show: Boolean) {
        emailImageButton.setVisible(show)
    }

    override fun showUnitLeaderTitle(title: String) {
        unitLeaderHeaderTextView.text = title
    }

    override fun showUnitLeaderName(name: String) {
        unitLeaderNameTextView.text = name
    }

    /**
     * The phone text is set even when the layout is hidden, so the visibility flag alone decides
     * what the user sees.
     */
    override fun showUnitLeaderPhone(phone: String, visible: Boolean) {
        unitLeaderPhoneTextView.text = phone
        unitLeaderPhoneLayout.setVisible(visible)
    }

    override fun showUnitLeaderDivider(visible: Boolean) {
        unitLeaderDivider.setVisible(visible)
    }

    @SuppressLint("StringFormatInvalid")
    override fun showMissionOfficeNameLabel(missionName: String) {
        missionOfficeHeaderTextView.text = resources.getString(R.string.referral_mission_office, missionName)
    }

    override fun showMissionPhone(phone: String, visible: Boolean) {
        missionPhoneTextView.text = phone
        missionPhoneLayout.setVisible(visible)
    }

    override fun showMissionOfficeDivider(visible: Boolean) {
        missionInfoDivider.setVisible(visible)
    }

    override fun showMissionEmail(email: String, visible: Boolean) {
        missionEmailTextView.text = email
        missionEmailLayout.setVisible(visible)
    }

    override fun showUnitLeaderInfo() {
        unitLeaderLayout.setVisible(true)
    }

    override fun showUnitName(name: String) {
        unitDetailsHeaderTextView.text = name
    }

    override fun showFirstMeetingDayAndTime(meetingTime: String) {
        // The line is the localized label joined to the given time with ": ". For example, label
        // "First Meeting" and time "9:00" give "First Meeting: 9:00".
        unitFirstMeetingTimeTextView.text = getString(R.string.maps_first_meeting) + ": " + meetingTime
    }

    override fun showSacramentMeetingDayAndTime(meetingTime: String) {
        unitSacramentMeetingTimeTextView.text = getString(R.string.maps_sacrament_meeting) + ": " + meetingTime
    }

    override fun showUnitAddress(address: String) {
        unitAddressTextView.text = address
    }

    override fun showUnitInfo() {
        unitDetailsLayout.setVisible(true)
    }

    override fun showWardMissionLeaderInfo(show: Boolean) {
        unitMissionLeaderLayout.setVisible(show)
    }

    /**
     * A null value hides its row. Each divider shows only when both neighbouring rows are present.
     * For example, a name and an email with no phone show the name and email rows but neither
     * divider, so no line separates them.
     */
    override fun loadWardMissionLeaderInfo(headerResourceId: Int, name: String?, phone: String?, email: String?) {
        unitMissionLeaderHeaderTextView.setText(headerResourceId)

        unitMissionLeaderNameTextView.text = name
        unitMissionLeaderNameTextView.setVisible(name != null)
        unitMissionLeaderNamePhoneDivider.setVisible(name != null && phone != null)
        unitMissionLeaderPhoneTextView.text = phone
        unitMissionLeaderPhoneLayout.setVisible(phone != null)
        unitMissionLeaderPhoneEmailDivider.setVisible(phone != null && email != null)
        unitMissionLeaderEmailTextView.text = email
        unitMissionLeaderEmailLayout.setVisible(email != null)
    }

    /**
     * Both a null message and a whitespace-only message hide the whole section.
     */
    override fun showHelpfulMessage(message: String?) {
        yourMessageTextView.text = message
        yourMessageLayout.setVisible(!message.isNullOrBlank())
    }

    /**
     * Calling, messaging and emailing all pass the presenter's analytics value through to the
     * utility, so the source of the contact is recorded there.
     */
    override fun dialPhone(missionaryPhone: String, analyticsValue: PhoneSourceValue) {
        phoneUtil.callNumber(this, missionaryPhone, analyticsValue)
    }

    override fun sendMessage(missionaryPhone: String, analyticsValue: PhoneSourceValue) {
        phoneUtil.messageNumber(this, missionaryPhone, analyticsValue)
    }

    override fun sendEmail(missionaryEmail: String, analyticsValue: EmailSourceValue) {
        emailUtil.sendEmail(this, missionaryEmail, analyticsValue)
    }

    /**
     * Opens the map screen for the unit location the presenter supplies after the unit location
     * row is tapped.
     */
    override fun launchUnitInformation(mapLocation: DtoMapLocation) {
        internalIntents.showMapLocation(this, mapLocation)
    }

    /**
     * Every listener only forwards to the presenter, which decides the action and calls back into
     * one of the view methods above. Buttons hidden by the show methods keep their listeners but
     * cannot be tapped while gone.
     */
    private fun setupScreen() {
        phoneImageButton.setOnClickListener { presenter.onMissionaryPhoneClicked() }
        emailImageButton.setOnClickListener { presenter.onMissionaryEmailClicked() }
        messageImageButton.setOnClickListener { presenter.onMissionaryMessageClicked() }

        unitLeaderPhoneLayout.setOnClickListener { presenter.onUnitLeaderPhoneClicked() }
        unitLeaderMessageImageView.setOnClickListener { presenter.onUnitLeaderMessageClicked() }

        missionPhoneLayout.setOnClickListener { presenter.onMissionPhoneClicked() }
        missionEmailLayout.setOnClickListener { presenter.onMissionEmailClicked() }

        unitMissionLeaderPhoneLayout.setOnClickListener { presenter.onUnitMissionLeaderPhoneClicked() }
        unitMissionLeaderMessageImageView.setOnClickListener { presenter.onUnitMissionLeaderMessageClicked() }
        unitMissionLeaderEmailLayout.setOnClickListener { presenter.onUnitMissionLeaderEmailClicked() }
        unitLocationLayout.setOnClickListener { presenter.onUnitInformationClicked() }
    }
}
