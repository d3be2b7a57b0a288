/*
 * Shows one district's home and visiting teaching companionships and lets the user send that list
 * to the district leader by email or text. When the activity is created, the district id is bound
 * from the arguments and `loadData` runs. `loadData` gathers teachers, leader, unit, organization
 * and district names into one `Information` snapshot, then `loadPage` renders it. The supervisor's
 * send icon opens a popup menu, and the chosen delivery method drives `sendCompanionshipList`.
 * That method builds the message text from the same snapshot, looks up the leader's phone or
 * email, posts an analytics event and hands off to an external intent.
 */
package org.valnoria.ldstools.ui.fragment

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.PopupMenu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.run

import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Parameter
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.htvtcompanionshipview.HtvtCompanionshipViewManager
import org.valnoria.ldstools.domain.htvtcompanionshipview.HtvtCustomCompanionship
import org.valnoria.ldstools.domain.htvtcompanionshipview.HtvtCustomCompanionshipList
import org.valnoria.ldstools.domain.htvtdistrict.HtvtDistrictManager
import org.valnoria.ldstools.domain.individual.IndividualManager
import org.valnoria.ldstools.ui.widgets.HtvtCompanionshipTeachersView
import org.valnoria.ldstools.ui.widgets.HtvtIndividualWithSendInfoIconView

import pocketknife.BindArgument
import pocketknife.PocketKnife

class HtvtCompanionshipListFragment : LDSToolsFragment() {
    @Inject
    lateinit var externalIntents: ExternalIntents
    @Inject
    lateinit var internalIntents: InternalIntents
    @Inject
    lateinit var companionshipViewManager: HtvtCompanionshipViewManager
    @Inject
    lateinit var districtManager: HtvtDistrictManager
    @Inject
    lateinit var individualManager: IndividualManager

    /**
     * Stays 0 until `bindArguments` runs in `onActivityCreated`, so nothing may read it earlier.
     */
    @BindArgument
    var districtId = 0L

    init {
        Injector.get().inject(this)
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_htvt_companionship_list
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before `loadData`, which queries by `districtId`; otherwise every lookup would
        // use 0.
        PocketKnife.bindArguments(this)

        loadData()
    }

    // Gathers the district data on the common pool, then fills the page on the UI thread
    private fun loadData() {
        val job = launch(cc.ui) {
            // Everything inside this block runs off the UI thread and returns the finished
            // snapshot; view access is left to `loadPage`.
            val information = run(coroutineContext + cc.commonPool) {
                val htvtCustomCompanionshipList = HtvtCustomCompanionshipList()
                companionshipViewManager.findAllTeachersByDistrictId(districtId).forEach {
                    htvtCustomCompanionshipList.addTeacher(it.id, it.individualId, it.individualLdsId, it.preferredName)
                }

                val districtLeaderId: Long = districtManager.findDistrictLeaderIdByDistrictId(districtId)
                val districtLeaderName = individualManager.findPreferredName(districtLeaderId)
                val districtLeaderLdsId = individualManager.findLDSIndividualId(districtLeaderId)

                val unitName = districtManager.getUnitNameByDistrictId(districtId)
                val orgName = districtManager.getOrganizationNameByDistrictId(districtId)
                val districtName = districtManager.getDistrictName(districtId)

                Information(districtLeaderId,
                            districtLeaderLdsId,
                            districtLeaderName,
                            htvtCustomCompanionshipList,
                            unitName,
                            orgName,
                            districtName)
            }

            loadPage(information)
        }
        // Registers the job with the base fragment so it is tracked alongside the fragment's other
        // work.
        addJob(job)
    }

    /**
     * Immutable snapshot of the loaded district; the send listeners capture it, so messages use
     * the data as it was at load time.
     */
    class Information (val districtLeaderId: Long,
                       val districtLeaderLdsId: Long,
                       val districtLeaderName: String,
                       val htvtCustomCompanionshipList: HtvtCustomCompanionshipList?,
                       val unitName: String,
                       val orgName: String,
                       val districtName: String) {
        /**
         * For two companionships with teachers A, B and C, D, this yields the heading line, a
         * blank line, then A, B, a blank line, then C, D, each on its own line.
         */
        fun getCompanionshipText(context: Context?): String {
            val sb = StringBuilder()
            sb.append(context?.getString(R.string.htvt_companionships)).append("\n")
            // Without a list, only the heading line is returned.
            htvtCustomCompanionshipList ?: return sb.toString()
            htvtCustomCompanionshipList.htvtCustomCompanionshipList.forEach { companionship ->
                sb.append("\n")
                companionship.customTeacherList.forEach { teacher ->
                    sb.append(teacher.preferredName)
                    sb.append("\n")
                }
            }

            return sb.toString()
        }
    }

    /**
     * Runs on the UI thread with the snapshot built in `loadData`.
     */
    internal fun loadPage(information: Information) {
        setupSupervisor(information)
        addCompanionships(information.htvtCustomCompanionshipList)
    }

    private fun addCompanionships(list: HtvtCustomCompanionshipList?) {
        // Clears earlier rows first, so reloading does not duplicate them; a null list leaves the
        // layout empty.
        getView()!!.findViewById<LinearLayout>(R.id.companionship_layout).removeAllViews()
        list ?: return
        for (companionship in list.htvtCustomCompanionshipList) {
            val view = buildCompanionship(companionship)
            // The child count is read before `addView`, so every companionship except the first
            // gets a spacer above it.
            view.showSpacer(getView()!!.findViewById<LinearLayout>(R.id.companionship_layout).childCount > 0)
            getView()!!.findViewById<LinearLayout>(R.id.companionship_layout).addView(view)
        }
    }

    private fun buildCompanionship(companionship: HtvtCustomCompanionship): HtvtCompanionshipTeachersView {
        val view = HtvtCompanionshipTeachersView(context)
        view.setTeacherList(companionship.customTeacherList)
        // Each row captures its own companionship id, so a tap opens that companionship.
        view.setOnClickListener { onCompanionshipClick(companionship.companionshipId) }
        return view
    }

    private fun onCompanionshipClick(companionshipId: Long) {
        internalIntents.showHtvtCompanionship(activity, companionshipId)
    }

    private fun setupSupervisor(information: Information) {
        val leaderId = information.districtLeaderId
        // A leader id of zero or below hides the supervisor section and skips wiring the send
        // listener.
        if (leaderId <= 0) {
            val supervisorLayout = getView()!!.findViewById<LinearLayout>(R.id.supervisor_layout)
            supervisorLayout.visibility = View.GONE
            return
        }

        val leaderName = information.districtLeaderName
        val supervisorView = getView()!!.findViewById<HtvtIndividualWithSendInfoIconView>(R.id.supervisor_thumbnail_with_name)
        supervisorView.individualThumbnailWithNameView.load(leaderId, information.districtLeaderLdsId, leaderName, { _, thumbnailView -> internalIntents.showIndividual(activity, thumbnailView) }) // View Profile
        // `individualId` comes from the view's callback, and the current snapshot is passed along
        // for building the message.
        getView()!!.findViewById<HtvtIndividualWithSendInfoIconView>(R.id.supervisor_thumbnail_with_name).setOnSendHtvtInfoClickListener { v, individualId -> promptForDeliveryMethod(v, information, individualId) }
    }

    private fun promptForDeliveryMethod(v: View, information: Information, individualId: Long) {
        val popup = PopupMenu(v.context, v)
        // The listener is attached before `show()`, so a selection can never arrive unhandled.
        popup.setOnMenuItemClickListener { item -> onDeliveryMethodSelected(item, information, individualId) }
        popup.menuInflater.inflate(R.menu.popup_send_assignment_menu, popup.menu)
        popup.show()
    }

    /**
     * Returns false for any item other than email or SMS, so the menu treats it as unconsumed.
     */
    private fun onDeliveryMethodSelected(menuItem: MenuItem, information: Information, individualId: Long): Boolean {
        var handled = true
        when (menuItem.itemId) {
            R.id.menu_email -> sendCompanionshipList(information, individualId, DeliveryMethod.EMAIL)
            R.id.menu_sms   -> sendCompanionshipList(information, individualId, DeliveryMethod.TEXT)
            else -> handled = false
        }

        return handled
    }

    private fun sendCompanionshipList(information: Information, individualId: Long, deliveryMethod: DeliveryMethod) {
        val contactInfo = getContactInfo(individualId, deliveryMethod)
        val subject = information.districtName + " " + getString(R.string.htvt_companionships)
        // The body is the unit, organization and district lines, a blank line, the supervisor
        // heading and name, a blank line, then the companionship text.
        val body = getHeaderText(information) + "\n\n" + getSupervisorText(information) + "\n\n" + information.getCompanionshipText(context)
        deliverMessage(deliveryMethod, contactInfo, subject, body)
    }

    private fun getHeaderText(information: Information): String {
        return information.unitName + "\n" + information.orgName + "\n" + information.districtName
    }

    private fun getSupervisorText(information: Information): String {
        return getString(R.string.htvt_supervisor) + "\n" + information.districtLeaderName
    }

    /**
     * `number` is a phone number for `TEXT` and an email address for `EMAIL`; null becomes an
     * empty string. The analytics event is posted before the intent in both branches.
     */
    private fun deliverMessage(deliveryMethod: DeliveryMethod, number: String?, subject: String, body: String) {
        val parameters = HashMap<String, String>()
        when (deliveryMethod) {
            HtvtCompanionshipListFragment.DeliveryMethod.TEXT -> {
                parameters["Action Type"] = "Message"
                analytics.postEvent("Send Home/Visiting Teaching District", parameters)
                externalIntents.createTextMessage(activity, number ?: "", body, Parameter.PhoneSourceValue.HTVT)
            }
            HtvtCompanionshipListFragment.DeliveryMethod.EMAIL -> {
                parameters["Action Type"] = "Email"
                analytics.postEvent("Send Home/Visiting Teaching District", parameters)
                externalIntents.createEmail(activity, number ?: "", subject, body)
            }
        }
    }

    /**
     * The `return` inside `apply` exits this function, so a found individual yields its phone or
     * email. The value may itself be null, and that null is handed on to `deliverMessage`. When no
     * individual is found, the result is an empty string.
     */
    private fun getContactInfo(individualId: Long, deliveryMethod: DeliveryMethod): String? {
        val individual = individualManager.findByIndividualId(individualId)
        individual?.apply {
            return when (deliveryMethod) {
                HtvtCompanionshipListFragment.DeliveryMethod.TEXT -> individual.phone
                HtvtCompanionshipListFragment.DeliveryMethod.EMAIL -> individual.email
            }
        }
        return ""

    }

    internal enum class DeliveryMethod {
        EMAIL,
        TEXT,
    }

    companion object {
        /**
         * The same key is required by the argument adapter, which throws if it is absent.
         */
        private const val ARG_DISTRICT_ID = "ARG_DISTRICT_ID"
        @JvmStatic
        fun newInstance(districtId: Long): HtvtCompanionshipListFragment {
            val fragment = HtvtCompanionshipListFragment()
            val args = Bundle()
            args.putLong(ARG_DISTRICT_ID, districtId)
            fragment.arguments = args
            return fragment
        }
    }

}
