/*
 * Shows a bottom-sheet dialog with quick contact details for one individual, or for that
 * individual's household when a flag argument is set. newInstance writes the id and flag into the
 * arguments bundle, and onCreate reads them back and posts an analytics screen. setupDialog
 * inflates the layout, binds the views, starts loadData and hooks the sheet's state callback.
 * loadData runs three lookups one after another off the UI thread and then fills the views on the
 * UI context. The fragment is itself the phone, email and address listener for the contact view,
 * and forwards each action to a utility tagged with the QUICK_INFO source.
 */
package org.valnoria.ldstools.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialogFragment
import android.support.design.widget.CoordinatorLayout
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import javax.inject.Inject

import kotlinx.coroutines.experimental.Job
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.run

import me.eugeniomarletti.extras.bundle.BundleExtra
import me.eugeniomarletti.extras.bundle.base.Boolean
import me.eugeniomarletti.extras.bundle.base.Long

import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.analytics.Parameter
import org.valnoria.ldstools.api.maps.LDSMapItem
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.customlist.CustomListManager
import org.valnoria.ldstools.domain.household.Household
import org.valnoria.ldstools.domain.household.HouseholdManager
import org.valnoria.ldstools.domain.individual.Individual
import org.valnoria.ldstools.domain.individual.IndividualManager
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager
import org.valnoria.ldstools.ui.widgets.ContactInfoWithAddressView
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.ldstools.util.AddressUtil
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.mobile.coroutine.CoroutineContextProvider
import org.valnoria.mobile.ui.ext.setVisible

import timber.log.Timber

class IndividualBottomSheetDialogFragment : BottomSheetDialogFragment(),
    ContactInfoWithAddressView.OnPhoneClickListener,
    ContactInfoWithAddressView.OnAddressClickListener,
    ContactInfoWithAddressView.OnEmailClickListener {

    @Inject
    lateinit var addressUtil: AddressUtil
    @Inject
    lateinit var customListManager: CustomListManager
    @Inject
    lateinit var cc: CoroutineContextProvider
    @Inject
    lateinit var emailUtil: EmailUtil
    @Inject
    lateinit var householdManager: HouseholdManager
    @Inject
    lateinit var individualManager: IndividualManager
    @Inject
    lateinit var internalIntents: InternalIntents
    @Inject
    lateinit var phoneNumberUtil: PhoneNumberUtil
    @Inject
    lateinit var unitManager: LdsUnitManager
    @Inject
    lateinit var analytics: Analytics

    /**
     * Stays 0L until onCreate copies it from the arguments; missing arguments also yield 0L.
     */
    var individualId: Long = 0L
    var showHousehold: Boolean = false
    private lateinit var header: LinearLayout
    private lateinit var individualThumbnailImageView: IndividualThumbnailImageView
    private lateinit var nameTextView: TextView
    private lateinit var unitNameTextView: TextView
    private lateinit var contactInfoWithAddressView: ContactInfoWithAddressView
    /**
     * Kept so onDestroyView can cancel the loading coroutine; it is null until setupDialog calls
     * loadData.
     */
    private var job: Job? = null

    init {
        Injector.get().inject(this)
    }

    /**
     * These Bundle extension properties delegate to BundleExtra, so newInstance (write) and
     * onCreate (read) use the same keys.
     */
    object ArgumentOptions {
        var Bundle.individualId by BundleExtra.Long()
        var Bundle.showHousehold by BundleExtra.Boolean()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(ArgumentOptions) {
            // The fragment qualifier is needed because the same names resolve to the Bundle
            // extensions inside with(ArgumentOptions). Missing arguments fall back to 0L and
            // false, which loadData then passes straight to the lookups.
            this@IndividualBottomSheetDialogFragment.individualId = arguments?.individualId ?: 0L
            this@IndividualBottomSheetDialogFragment.showHousehold = arguments?.showHousehold ?: false
        }
        // The screen name depends on the flag, so onCreate must read the arguments before this
        // call.
        analytics.postScreen(if (showHousehold) "Quick Info - Household" else "Quick Info - Individual")
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        val contentView = View.inflate(context, R.layout.fragment_individual_contact_bottom_sheet, null)
        dialog.setContentView(contentView)

        // Views are bound before loadData starts, because setupBottomSheet writes to these
        // lateinit fields and would throw if they were still unset.
        bindView(contentView)
        loadData()

        ((contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams)
            .behavior?.let { behavior ->
                if (behavior is BottomSheetBehavior<*>) {
                    // The content view's parent is the sheet, and its CoordinatorLayout params
                    // hold the behavior. If that behavior is null or not a BottomSheetBehavior, no
                    // callback is registered.
                    behavior.setBottomSheetCallback(bottomSheetBehaviorCallback)
                }
            }
    }

    override fun onDestroyView() {
        // Cancels the loading coroutine before the view is torn down.
        job?.cancel()
        super.onDestroyView()
    }

    private fun bindView(contentView: View) {
        header = contentView.findViewById(R.id.header)
        individualThumbnailImageView = contentView.findViewById(R.id.individualThumbnailImageView)
        nameTextView = contentView.findViewById(R.id.nameTextView)
        unitNameTextView = contentView.findViewById(R.id.unitNameTextView)
        contactInfoWithAddressView = contentView.findViewById(R.id.contact_info_view)
    }

    private fun loadData() {
        // Starts on the UI context, and each run block moves one lookup to the common pool. The
        // lookups are sequential because each needs the previous result. Example: if the
        // individual is not found, the household lookup uses 0L; if that returns null, the unit
        // lookup also uses 0L.
        job = launch(cc.ui) {
            val individual = run(coroutineContext + cc.commonPool) {
                individualManager.findByRowId(individualId)
            }

            val household = run(coroutineContext + cc.commonPool) {
                householdManager.findByRowId(individual?.householdId ?: 0L)
            }

            val unitName = run(coroutineContext + cc.commonPool) {
                // A null unit name becomes "", which setupBottomSheet uses to hide the unit label.
                unitManager.findNameByUnitId(household?.unitId ?: 0L) ?: ""
            }

            // Runs back on the UI context, because the views can only be touched there.
            setupBottomSheet(individual, household, unitName)
        }
    }

    private fun setupBottomSheet(individual: Individual?, household: Household?, unitName: String) {
        // The photo loads only in individual mode. resetImage clears any earlier picture first.
        if (!showHousehold && individual != null) {
            individualThumbnailImageView.resetImage()
            individualThumbnailImageView.loadPhoto(individual.ldsIndividualId, true)
            individualThumbnailImageView.individualId = individual.id
        }
        // In household mode the thumbnail is hidden whether or not the individual was found.
        individualThumbnailImageView.setVisible(!showHousehold)

        // Shows the household name or the preferred name depending on the flag, and "" when the
        // chosen record is null.
        nameTextView.text = when {
            showHousehold && household != null -> household.name
            showHousehold.not() && individual != null -> individual.preferredName
            else -> ""
        }

        unitNameTextView.text = unitName
        // Example: no unit found gives "", so the label is hidden.
        unitNameTextView.setVisible(unitName.isNotEmpty())

        setupContactInfo(household, individual)
    }

    private fun setupContactInfo(household: Household?, individual: Individual?) {
        // The address always comes from the household, even in individual mode, and is "" when
        // there is no household.
        val fullAddress = household?.fullAddress ?: ""

        val name: String?
        val phone: String?
        val email: String?
        when {
            // Uses the same branch choice as the header. Household mode shows the couple name with
            // the household's phone and email.
            showHousehold && household != null -> {
                name = household.coupleName
                phone = household.phone
                email = household.email
            }
            showHousehold.not() && individual != null -> {
                name = individual.preferredName
                phone = individual.phone
                email = individual.email
            }
            else -> {
                // With no matching record, empty strings are passed to the contact view rather
                // than null.
                name = ""
                phone = ""
                email = ""
            }
        }

        contactInfoWithAddressView.setPhoneNumber(phone)
        contactInfoWithAddressView.setEmailAddress(email)
        contactInfoWithAddressView.setAddress(fullAddress)
        // The phone listener is set in every case, with whatever phone value was chosen above.
        contactInfoWithAddressView.setOnPhoneClickListener(listener = this, name = name, phone = phone)
        // The email listener takes a non-null email, so it is only set when one exists.
        if (email != null) {
            contactInfoWithAddressView.setOnEmailClickListener(listener = this, name = name, email = email)
        }
        // Address actions build an LDSMapItem from the household, so they are only wired when a
        // household was loaded.
        if (household != null) {
            contactInfoWithAddressView.setOnAddressClickListener(listener = this, household = household)
        }
        // The click captures the records loaded here, so the header opens what the sheet shows.
        header.setOnClickListener { onHeaderClick(household, individual) }
    }

    private fun onHeaderClick(household: Household?, individual: Individual?) {
        // Opens the full screen for the shown record.
        if (showHousehold && household != null) {
            internalIntents.showHousehold(activity = activity, householdToShowId = household.id)
        } else if (showHousehold.not() && individual != null) {
            internalIntents.showIndividual(activity = activity, individualToShowId = individual.id)
        }

        // Dismisses even when neither branch matched and nothing was opened.
        dismiss()
    }

    /**
     * The QUICK_INFO source marks the call as coming from this sheet.
     */
    override fun onPhoneClick(view: View, name: String, phone: String?) {
        phoneNumberUtil.callNumber(context, phoneNumber = phone!!, source = Parameter.PhoneSourceValue.QUICK_INFO, allowHousehold = true)
    }

    /**
     * Returning true consumes the long click, so no normal click follows.
     */
    override fun onPhoneLongClick(view: View, name: String, phone: String?): Boolean {
        phoneNumberUtil.showPopupMenu(view, phone = phone!!, source = Parameter.PhoneSourceValue.QUICK_INFO, name = name, includeMessage = true, allowHousehold = true)
        return true
    }

    override fun onMessageClick(view: View, phone: String?) {
        phoneNumberUtil.messageNumber(context, phoneNumber = phone!!, source = Parameter.PhoneSourceValue.QUICK_INFO)
    }

    /**
     * Every address action wraps the household in a new LDSMapItem for AddressUtil.
     */
    override fun onAddressClick(view: View, household: Household) {
        addressUtil.showAddress(context, LDSMapItem(household))
    }

    override fun onAddressLongClick(view: View, household: Household): Boolean {
        addressUtil.showPopupMenu(view, LDSMapItem(household))
        return true
    }

    override fun onDirectionsClick(view: View, household: Household) {
        addressUtil.navigateAddress(context, LDSMapItem(household))
    }

    override fun onEmailClick(view: View, name: String, email: String) {
        emailUtil.sendEmail(context, email, source = Parameter.EmailSourceValue.QUICK_INFO)
    }

    override fun onEmailLongClick(view: View, name: String, email: String): Boolean {
        emailUtil.showPopupMenu(view, email, name, Parameter.EmailSourceValue.QUICK_INFO)
        return true
    }

    /**
     * Logs every state change. STATE_HIDDEN dismisses the fragment so that swiping the sheet away
     * also closes the dialog.
     */
    private val bottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, @BottomSheetBehavior.State newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss()
            }
            Timber.d("newState: $newState")
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(individualId: Long, showHousehold: Boolean = false) = IndividualBottomSheetDialogFragment().apply {
            arguments = Bundle().apply {
                with(ArgumentOptions) {
                    // The this@apply qualifier targets the new Bundle, so these assignments go
                    // through the ArgumentOptions extensions rather than the fragment's own
                    // fields.
                    this@apply.individualId = individualId
                    this@apply.showHousehold = showHousehold
                }
            }
        }
    }
}
