/*
 * Shows one home or visiting teaching companionship and lets the user send its assignment details
 * to a companion by email or text message. The companionship id arrives in the fragment arguments
 * and is bound by PocketKnife in onActivityCreated. loadData then builds an
 * HtvtCompanionshipAssignmentList on the common pool, and on the UI context it wires the view's
 * click listeners and hands the view that list. Tapping a send icon opens a popup menu, and the
 * chosen item picks a DeliveryMethod. The DeliveryMethod selects the contact field, the analytics
 * action and the external intent. The subject and body are assembled from the loaded list and from
 * companionshipManager lookups.
 */
package org.valnoria.ldstools.ui.fragment

import android.os.Bundle
import android.support.v7.widget.PopupMenu
import android.view.MenuItem
import android.view.View

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_htvt_companionship.*
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.run

import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Parameter
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.HtvtAssignmentWithVisits
import org.valnoria.ldstools.domain.HtvtCompanionshipAssignmentList
import org.valnoria.ldstools.domain.htvtassignmentview.HtvtAssignmentViewManager
import org.valnoria.ldstools.domain.htvtcompanionship.HtvtCompanionshipManager
import org.valnoria.ldstools.domain.htvtcompanionshipview.HtvtCompanionshipViewManager
import org.valnoria.ldstools.domain.types.HtvtAssignmentType
import org.valnoria.ldstools.ui.widgets.HomeVisitingTeachingCompanionshipView
import org.valnoria.ldstools.ui.widgets.HtvtIndividualWithSendInfoIconView
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailWithNameView

import pocketknife.BindArgument
import pocketknife.PocketKnife

class HtvtCompanionshipFragment : LDSToolsFragment() {

    companion object {
        private val ARG_COMPANIONSHIP_ID = "ARG_COMPANIONSHIP_ID"

        /**
         * Stores the id under ARG_COMPANIONSHIP_ID in the argument bundle, which is the key the
         * bundle adapter reads back in bindArguments.
         */
        fun newInstance(companionshipId: Long): HtvtCompanionshipFragment {
            val fragment = HtvtCompanionshipFragment()

            val args = Bundle()
            args.putLong(ARG_COMPANIONSHIP_ID, companionshipId)
            fragment.arguments = args

            return fragment;
        }
    }

    /**
     * Chosen from the popup menu item, it drives both the contact lookup in getContactInfo and the
     * intent and analytics label in deliverMessage.
     */
    private enum class DeliveryMethod {
        EMAIL,
        TEXT
    }

    @Inject
    lateinit var internalIntents : InternalIntents
    @Inject
    lateinit var externalIntents : ExternalIntents
    @Inject
    lateinit var companionshipManager : HtvtCompanionshipManager
    @Inject
    lateinit var companionshipViewManager : HtvtCompanionshipViewManager
    @Inject
    lateinit var assignmentViewManager : HtvtAssignmentViewManager

    /**
     * Injection runs at construction, so the lateinit managers are set before onActivityCreated
     * calls loadData.
     */
    init {
        Injector.get().inject(this)
    }

    /**
     * Holds 0 until PocketKnife.bindArguments copies the argument in, so any read before
     * onActivityCreated sees 0.
     */
    @BindArgument
    var companionshipId: Long = 0

    override fun getLayoutResourceId() = R.layout.fragment_htvt_companionship

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Arguments are bound before loadData so the queries there use the real companionship id.
        PocketKnife.bindArguments(this)
        PocketKnife.restoreInstanceState(this, savedInstanceState)

        loadData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        PocketKnife.saveInstanceState(this, outState)
    }

    private fun loadData() {
        // The coroutine is registered through addJob and runs on cc.ui, so the widget calls below
        // happen on the main thread once the background block returns.
        addJob(launch(cc.ui) {
            // Load the companionship data off the UI thread
            val assignment = run(coroutineContext + cc.commonPool) {
                // This block runs on cc.commonPool, and its last expression, the assembled list,
                // becomes the value of assignment.
                val households = companionshipViewManager.findAllTeachersByCompanionshipId(companionshipId)
                val assignments = assignmentViewManager.findAllAssignmentsByCompanionshipId(companionshipId)
                // Each raw assignment is wrapped one-for-one, so three assignments yield three
                // HtvtAssignmentWithVisits entries in the same order.
                val concreteAssignments = ArrayList<HtvtAssignmentWithVisits>()
                for (assignment in assignments) {
                    concreteAssignments.add(HtvtAssignmentWithVisits(assignment))
                }
                val assignmentType = companionshipManager.getAssignmentType(companionshipId)
                HtvtCompanionshipAssignmentList(companionshipId, households, concreteAssignments, assignmentType)
            }

            htvt_companionship_view.setOnIndividualClickListener(object : IndividualThumbnailWithNameView.OnIndividualClickListener {
                override fun onIndividualClick(individualId: Long, view: IndividualThumbnailImageView) {
                    internalIntents.showIndividual(activity, view)
                }
            })

            htvt_companionship_view.setOnHouseholdClickListener(object : HomeVisitingTeachingCompanionshipView.OnHouseholdClickListener {
                override fun onHouseholdClick(householdId: Long) {
                    internalIntents.showHousehold(activity, householdId)
                }
            })

            // The listener captures the loaded list, so building the message later reuses it
            // instead of querying the lists again.
            htvt_companionship_view.setOnSendHtvtInfoClickListener(object : HtvtIndividualWithSendInfoIconView.OnSendHtvtInfoClickListener {
                override fun onSendHtvtInfoClick(view: View, individualId: Long) {
                    promptForDeliveryMethod(view, assignment, individualId)
                }
            })

            // Reached only after the background block has returned, so the view receives a fully
            // built list.
            htvt_companionship_view.setAssignment(assignment)
        })
    }

    internal fun promptForDeliveryMethod(
            view: View, assignment: HtvtCompanionshipAssignmentList, individualId: Long) {
        // The popup is anchored to the tapped send icon. Its item listener forwards the chosen
        // item, the list and the individual id to onDeliveryMethodSelected.
        val popupMenu = PopupMenu(view.context, view)

        popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(menuItem: MenuItem) =
                    onDeliveryMethodSelected(menuItem, assignment, individualId)
        })
        popupMenu.menuInflater.inflate(R.menu.popup_send_assignment_menu, popupMenu.menu)
        popupMenu.show()
    }

    private fun onDeliveryMethodSelected(
            item: MenuItem, assignment: HtvtCompanionshipAssignmentList,
            individualId: Long): Boolean {
        // Returning true marks the click as handled. Any other item id falls through and returns
        // false without sending anything.
        when (item.itemId) {
            R.id.menu_email -> {
                sendCompanionship(assignment, individualId, DeliveryMethod.EMAIL)
                return true
            }
            R.id.menu_sms -> {
                sendCompanionship(assignment, individualId, DeliveryMethod.TEXT)
                return true
            }
        }

        return false
    }

    private fun sendCompanionship(
            assignment: HtvtCompanionshipAssignmentList, individualId: Long, deliveryMethod: DeliveryMethod) {
        // The body is the header, supervisor, companionship and assignments text, joined with a
        // blank line between each part. The contact is looked up for the chosen method.
        deliverMessage(deliveryMethod, getContactInfo(assignment, individualId, deliveryMethod),
                getSubject(assignment, individualId), getHeaderText(assignment.companionshipId) + "\n\n" +
                getSupervisorText(assignment.companionshipId) + "\n\n" + assignment.getCompanionshipText(context) + "\n\n" +
                assignment.getAssignmentsText(context)
        )
    }

    private fun getSubject(assignment: HtvtCompanionshipAssignmentList, individualId: Long): String {
        // The identity check means only VT selects the visiting teaching title, and any other type
        // uses the home teaching one. For example, a VT list gives the VT title, then " - ", then
        // the individual's preferred name.
        val subject = StringBuilder(if (assignment.assignmentType === HtvtAssignmentType.VT)
            getString(R.string.vt_assignment)
        else
            getString(R.string.ht_assignment))
        subject.append(" - ").append(assignment.getPreferredNameById(individualId))

        return subject.toString()
    }

    private fun getSupervisorText(companionshipId: Long): String {
        var supervisorName = companionshipManager.getDistrictSupervisorNameByCompanionshipId(
                companionshipId)

        // Puts the supervisor label on one line and the district supervisor's name on the next.
        return getString(R.string.htvt_supervisor) + "\n" + supervisorName
    }

    private fun deliverMessage(deliveryMethod: DeliveryMethod?, contactInfo: String, subject: String,
                               body: String) {
        val properties = HashMap<String, String>()

        // Both branches post the same event name and differ only in the Action Type value and the
        // intent used. A null method matches neither branch, so nothing is logged or sent.
        when (deliveryMethod) {
            DeliveryMethod.EMAIL -> {
                properties.put("Action Type", "Email")
                analytics.postEvent("Send Home/Visiting Teaching Assignments", properties)

                externalIntents.createEmail(activity, contactInfo, subject, body)
            }

            DeliveryMethod.TEXT -> {
                properties.put("Action Type", "Message")
                analytics.postEvent("Send Home/Visiting Teaching Assignments", properties)

                // Text messages get no subject: only the body is passed, tagged with the HTVT
                // phone source.
                externalIntents.createTextMessage(activity, contactInfo, body, Parameter.PhoneSourceValue.HTVT)
            }
        }
    }

    private fun getContactInfo(assignment: HtvtCompanionshipAssignmentList, individualId: Long,
                               deliveryMethod: DeliveryMethod?): String {
        // Email uses the companion's email address and text uses the phone number. A null method
        // returns an empty string.
        when (deliveryMethod) {
            DeliveryMethod.EMAIL -> return assignment.getCompanionEmailByIndividualId(individualId)
            DeliveryMethod.TEXT -> return assignment.getCompanionPhoneNumberByInvididualId(individualId)
        }
        return ""
    }

    private fun getHeaderText(companionshipId: Long): String {
        // Builds three lines (unit, organization, then district) with no trailing newline.
        val headerText = StringBuilder()

        val unitName = companionshipManager.getUnitNameWithCompanionshipId(companionshipId)
        headerText.append(unitName).append("\n")
        val organizationName = companionshipManager.getOrganizationNameWithCompanionshipId(companionshipId)
        headerText.append(organizationName).append("\n")
        val districtName = companionshipManager.getDistrictNameWithCompanionshipId(companionshipId)
        headerText.append(districtName)

        return headerText.toString()
    }
}
