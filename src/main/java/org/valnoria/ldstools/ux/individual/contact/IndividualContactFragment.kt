/*
 * Shows one individual's contact details as a list and turns taps on phones, emails, addresses and
 * assigned lists into call, message, email, map or list-selection actions. The adapter passes each
 * tap to the view model, which sends it back through a live event. The fragment observes that
 * event and hands it to the matching util helper. The individual id is stored in the argument
 * bundle by newInstance and passed to the view model in onActivityCreated, after the observers are
 * registered. Dependencies are injected during construction, so they are set before any lifecycle
 * callback reads them.
 */
package org.valnoria.ldstools.ux.individual.contact

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.MenuItem

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_individual_contact.*

import me.eugeniomarletti.extras.bundle.BundleExtra

import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Parameter.EmailSourceValue
import org.valnoria.ldstools.analytics.Parameter.PhoneSourceValue
import org.valnoria.ldstools.api.maps.LDSMapItem
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.model.component.AssignedLists
import org.valnoria.ldstools.model.component.Email
import org.valnoria.ldstools.model.component.HouseholdAddress
import org.valnoria.ldstools.model.component.Phone
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment
import org.valnoria.ldstools.util.AddressUtil
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.mobile.extras.SelfFragmentCompanion

class IndividualContactFragment : LDSToolsFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access, which first happens in setupViewModelObservers. That access relies
     * on viewModelFactory already being injected in init. Because it is scoped to this fragment,
     * the same instance is returned for the fragment's lifetime.
     */
    internal val viewModel: IndividualContactViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(IndividualContactViewModel::class.java)
    }

    @Inject
    lateinit var addressUtil: AddressUtil
    @Inject
    lateinit var phoneNumberUtil: PhoneNumberUtil
    @Inject
    lateinit var emailUtil: EmailUtil
    @Inject
    lateinit var internalIntents: InternalIntents

    /**
     * Built on first use in setupRecyclerView. Each callback only forwards to the view model and
     * performs no action itself. The actual work happens when the matching live event comes back
     * to an observer below.
     */
    private val adapter: IndividualContactAdapter by lazy {
        IndividualContactAdapter().apply {
            onPhoneClick = {
                viewModel.phoneNumberClicked(it)
            }
            onPhoneMenuItemClick = { phone, item ->
                viewModel.phoneNumberMenuItemClicked(phone, item)
            }
            onMessageClick = {
                viewModel.messageClicked(it)
            }
            onEmailClick = {
                viewModel.emailClicked(it)
            }
            onEmailMenuItemClick = { email, item ->
                viewModel.emailMenuItemClicked(email, item)
            }
            onAddressClick = {
                viewModel.addressClicked(it)
            }
            onAddressNavigateClick = {
                viewModel.navigateClicked(it)
            }
            onAddressMenuItemClick = { household, item ->
                viewModel.addressMenuItemClicked(household, item)
            }
            onAssignedListsClick = {
                viewModel.listsClicked(it)
            }
        }
    }

    init {
        // Runs in the constructor, so every injected field is set before onActivityCreated touches
        // them or the lazy viewModel.
        Injector.get().inject(this)
    }

    override val layoutResourceId: Int
        get() = R.layout.fragment_individual_contact

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observers are registered before the id is handed over, so the list the view model
        // builds for that id has a listener attached.
        setupRecyclerView()
        setupViewModelObservers()
        // A null arguments bundle passes null. A bundle without the key yields 0 through the
        // extra's default.
        viewModel.setIndividualId(arguments?.individualId)
    }

    private fun setupRecyclerView() {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    private fun setupViewModelObservers() {
        // Each observer is removed before it is added again. onActivityCreated can run more than
        // once on the same fragment instance, and without this a repeated run would stack
        // observers so that one tap triggered the action twice.
        viewModel.contactInformationList.removeObservers(this)
        viewModel.contactInformationList.observe(this, Observer {
            // A null emission is ignored, so the adapter keeps the items it already shows.
            adapter.items = it ?: return@Observer
        })
        viewModel.phoneNumberClickedLiveEvent.removeObservers(this)
        viewModel.phoneNumberClickedLiveEvent.observe(this, Observer { item ->
            item ?: return@Observer
            callPhone(item)
        })
        viewModel.phoneNumberMenuItemClickedLiveEvent.removeObservers(this)
        viewModel.phoneNumberMenuItemClickedLiveEvent.observe(this, Observer {
            it ?: return@Observer
            // The pair carries the phone first and the chosen menu item second. The Boolean
            // returned by the handler is discarded here.
            selectPhoneMenuItem(it.first, it.second)
        })
        viewModel.messageClickedLiveEvent.removeObservers(this)
        viewModel.messageClickedLiveEvent.observe(this, Observer { item ->
            item ?: return@Observer
            messagePhone(item)
        })
        viewModel.emailClickedLiveEvent.removeObservers(this)
        viewModel.emailClickedLiveEvent.observe(this, Observer { item ->
            item ?: return@Observer
            sendEmail(item)
        })
        viewModel.emailMenuItemClickedLiveEvent.removeObservers(this)
        viewModel.emailMenuItemClickedLiveEvent.observe(this, Observer {
            it ?: return@Observer
            emailLongClicked(it.first, it.second)
        })
        viewModel.addressClickedLiveEvent.removeObservers(this)
        viewModel.addressClickedLiveEvent.observe(this, Observer { item ->
            item ?: return@Observer
            showAddress(item)
        })
        viewModel.addressMenuItemClickedLiveEvent.removeObservers(this)
        viewModel.addressMenuItemClickedLiveEvent.observe(this, Observer {
            it ?: return@Observer
            selectAddressMenuItem(it.first, it.second)
        })
        viewModel.navigateClickedLiveEvent.removeObservers(this)
        viewModel.navigateClickedLiveEvent.observe(this, Observer { item ->
            item ?: return@Observer
            navigateAddress(item)
        })
        viewModel.listsClickedLiveEvent.removeObservers(this)
        viewModel.listsClickedLiveEvent.observe(this, Observer { item ->
            item ?: return@Observer
            showAssignedLists(item)
        })
    }

    private fun callPhone(item: Phone) {
        // The phone's text is converted to a plain string for the helper. MEMBER_VC tags the
        // analytics source of the action.
        phoneNumberUtil.callNumber(context, item.text.toString(), PhoneSourceValue.MEMBER_VC)
    }

    private fun selectPhoneMenuItem(phone: Phone, item: MenuItem): Boolean {
        // Returns whether the util handled the menu item. The phone's name is passed along as
        // well.
        return phoneNumberUtil.onMenuItemClick(item, context, phone.text.toString(), PhoneSourceValue.MEMBER_VC, phone.name)
    }

    private fun messagePhone(item: Phone) {
        phoneNumberUtil.messageNumber(context, item.text.toString(), PhoneSourceValue.MEMBER_VC)
    }

    private fun sendEmail(item: Email) {
        emailUtil.sendEmail(context, item.text.toString(), EmailSourceValue.MEMBER_VC)
    }

    private fun emailLongClicked(email: Email, item: MenuItem): Boolean {
        // Unlike the phone helper, the name comes before the source value in this argument list.
        return emailUtil.onMenuItemClick(
            item,
            context,
            email.text.toString(),
            email.name,
            EmailSourceValue.MEMBER_VC
        )
    }

    private fun showAddress(item: HouseholdAddress) {
        // The household is wrapped in an LDSMapItem, the type the address util accepts for map
        // display.
        addressUtil.showAddress(context, LDSMapItem(item.household))
    }

    private fun selectAddressMenuItem(household: HouseholdAddress, item: MenuItem): Boolean {
        return addressUtil.onMenuItemClick(item, context, LDSMapItem(household.household))
    }


    private fun navigateAddress(item: HouseholdAddress) {
        addressUtil.navigateAddress(context, LDSMapItem(item.household))
    }

    private fun showAssignedLists(item: AssignedLists) {
        // When the assigned lists carry no ldsIndividualId, the tap does nothing.
        item.ldsIndividualId?.let {
            internalIntents.showCustomListSelection(context, it)
        }
    }

    companion object : SelfFragmentCompanion<Companion>(IndividualContactFragment::class) {
        // Missing key reads as 0
        private var Bundle.individualId by BundleExtra.Long(defaultValue = 0L)

        /**
         * The fragment is created through Fragment.instantiate, and the id is stored in its
         * arguments rather than a field. The framework keeps a fragment's arguments across
         * recreation, so onActivityCreated can read the id again.
         */
        fun newInstance(context: Context, individualId: Long): IndividualContactFragment {
            return (Fragment.instantiate(context, IndividualContactFragment::class.java.name) as IndividualContactFragment).apply {
                arguments = Bundle().apply {
                    this.individualId = individualId
                }
            }
        }
    }

}
