/*
 * Shows one household's details in a list and turns taps on its rows into phone, message, email,
 * map and member-detail actions. Adapter callbacks forward each tap to HouseholdTabViewModel,
 * which republishes it on a live event. Observers registered here receive those events and hand
 * them to the injected phone, email, address and intent helpers. The household and individual ids
 * travel in the fragment arguments and reach the view model only after every observer is
 * registered.
 */
package org.valnoria.ldstools.ux.household

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.MenuItem
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_household_tab.*
import me.eugeniomarletti.extras.bundle.BundleExtra
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Parameter
import org.valnoria.ldstools.api.maps.LDSMapItem
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.model.component.Email
import org.valnoria.ldstools.model.component.HouseholdAddress
import org.valnoria.ldstools.model.component.Phone
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.ldstools.util.AddressUtil
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.mobile.extras.SelfFragmentCompanion

class HouseholdTabFragment : LDSToolsFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var internalIntents: InternalIntents

    @Inject
    lateinit var phoneNumberUtil: PhoneNumberUtil

    @Inject
    lateinit var emailUtil: EmailUtil

    @Inject
    lateinit var addressUtil: AddressUtil

    /**
     * Lazy, so the factory is read only after construction-time injection has set it. Because the
     * provider is scoped to this fragment, the same view model instance survives configuration
     * changes while the fragment's ViewModelStore lives.
     */
    internal val viewModel: HouseholdTabViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[HouseholdTabViewModel::class.java]
    }

    /**
     * The adapter holds no helper references. Every tap goes through the view model and comes back
     * as an event, so actions are triggered only from the observers below.
     */
    private val adapter: HouseholdTabAdapter by lazy {
        HouseholdTabAdapter().apply {
            onPhoneClick = { phone ->
                viewModel.phoneNumberClicked(phone)
            }
            onPhoneMenuItemClick = { phoneNumber, menuItem ->
                viewModel.phoneNumberMenuItemClicked(phoneNumber, menuItem)
            }
            onMessageClick = { phone ->
                viewModel.messageClicked(phone)
            }
            onEmailClick = { email ->
                viewModel.emailClicked(email)
            }
            onEmailMenuItemClick = { email, menuItem ->
                viewModel.emailMenuItemClicked(email, menuItem)
            }
            onAddressClick = { household ->
                viewModel.addressClicked(household)
            }
            onAddressNavigateClick = { household ->
                viewModel.navigateClicked(household)
            }
            onAddressMenuItemClick = { household, menuItem ->
                viewModel.addressMenuItemClicked(household, menuItem)
            }
            onHouseholdMemberClick = { individual, imageView ->
                viewModel.householdMemberClicked(individual, imageView)
            }
        }
    }

    /**
     * The Bundle extension properties are private, so newInstance is the only code here that
     * writes the two ids into the arguments.
     */
    companion object : SelfFragmentCompanion<Companion>(HouseholdTabFragment::class) {
        private var Bundle.individualId by BundleExtra.Long()
        private var Bundle.householdId by BundleExtra.Long()

        /**
         * Fragment.instantiate builds the fragment through its no-argument constructor. Both ids
         * go into the arguments bundle, which the framework restores when it recreates the
         * fragment.
         */
        fun newInstance(context: Context, householdId: Long, individualId: Long): HouseholdTabFragment {
            return (Fragment.instantiate(context, HouseholdTabFragment::class.java.name) as HouseholdTabFragment).apply {
                arguments = Bundle().apply {
                    this.householdId = householdId
                    this.individualId = individualId
                }
            }
        }
    }

    override fun getLayoutResourceId() = R.layout.fragment_household_tab

    /**
     * Runs during construction, so every lateinit field is set before any lifecycle callback or
     * lazy property can read it.
     */
    init {
        Injector.get().inject(this)
    }

    /**
     * The order is: attach the adapter, then register observers, then pass the ids. Registering
     * first means anything the view model publishes in response to setArguments already has a
     * listener. If arguments is null, both ids reach the view model as null.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecyclerView()
        setupViewModelObservers()
        viewModel.setArguments(arguments?.householdId, arguments?.individualId)
    }

    private fun setupRecyclerView() {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    private fun setupViewModelObservers() {
        // Each LiveData has its observers for this owner removed before one is added. If this
        // method runs again on the same fragment instance, no second observer is left behind to
        // fire every action twice.
        viewModel.householdInformation.removeObservers(this)
        viewModel.householdInformation.observe(this, Observer {
            // A null value is skipped, so the adapter keeps whatever items it already shows.
            it?.let { adapter.setItems(it) }
        })

        viewModel.phoneNumberClickedLiveEvent.removeObservers(this)
        viewModel.phoneNumberClickedLiveEvent.observe(this, Observer { it?.let { callPhone(it) } })
        viewModel.phoneNumberMenuItemClickedLiveEvent.removeObservers(this)
        // The event value is a pair of the tapped Phone and the chosen MenuItem. The Boolean
        // returned by the menu handler is not used by the observer.
        viewModel.phoneNumberMenuItemClickedLiveEvent.observe(this, Observer { it?.let { selectPhoneMenuItem(it.first, it.second) } })
        viewModel.messageClickedLiveEvent.removeObservers(this)
        viewModel.messageClickedLiveEvent.observe(this, Observer { it?.let { messagePhone(it) } })
        viewModel.emailClickedLiveEvent.removeObservers(this)
        viewModel.emailClickedLiveEvent.observe(this, Observer { it?.let { sendEmail(it) } })
        viewModel.emailMenuItemClickedLiveEvent.removeObservers(this)
        viewModel.emailMenuItemClickedLiveEvent.observe(this, Observer { it?.let { emailLongClicked(it.first, it.second) } })
        viewModel.addressClickedLiveEvent.removeObservers(this)
        viewModel.addressClickedLiveEvent.observe(this, Observer { it?.let { showAddress(it) } })
        viewModel.addressMenuItemClickedLiveEvent.removeObservers(this)
        viewModel.addressMenuItemClickedLiveEvent.observe(this, Observer { it?.let { selectAddressMenuItem(it.first, it.second) } })
        viewModel.navigateClickedLiveEvent.removeObservers(this)
        viewModel.navigateClickedLiveEvent.observe(this, Observer { it?.let { navigateAddress(it) } })
        viewModel.householdMemberClickedEvent.removeObservers(this)
        viewModel.householdMemberClickedEvent.observe(this, Observer { it?.let { showIndividual(it) } })
    }

    private fun callPhone(phone: Phone) {
        // Each phone and email helper call receives the text as a String and the same MEMBER_VC
        // source value.
        phoneNumberUtil.callNumber(context, phone.text.toString(), Parameter.PhoneSourceValue.MEMBER_VC)
    }

    private fun selectPhoneMenuItem(phone: Phone, item: MenuItem): Boolean {
        return phoneNumberUtil.onMenuItemClick(item, context, phone.text.toString(), Parameter.PhoneSourceValue.MEMBER_VC, phone.name)
    }

    private fun messagePhone(phone: Phone) {
        phoneNumberUtil.messageNumber(context, phone.text.toString(), Parameter.PhoneSourceValue.MEMBER_VC)
    }

    private fun sendEmail(email: Email) {
        emailUtil.sendEmail(context, email.text.toString(), Parameter.EmailSourceValue.MEMBER_VC)
    }

    private fun emailLongClicked(email: Email, item: MenuItem): Boolean {
        return emailUtil.onMenuItemClick(item, context, email.text.toString(), email.name, Parameter.EmailSourceValue.MEMBER_VC)
    }

    /**
     * All three address actions wrap the address's household in a new LDSMapItem before handing it
     * to AddressUtil.
     */
    private fun showAddress(address: HouseholdAddress) {
        addressUtil.showAddress(context, LDSMapItem(address.household))
    }

    private fun selectAddressMenuItem(address: HouseholdAddress, item: MenuItem): Boolean {
        return addressUtil.onMenuItemClick(item, context, LDSMapItem(address.household))
    }

    private fun navigateAddress(address: HouseholdAddress) {
        addressUtil.navigateAddress(context, LDSMapItem(address.household))
    }

    /**
     * The tapped thumbnail view is passed through unchanged, together with the host activity, to
     * the intent helper.
     */
    private fun showIndividual(view: IndividualThumbnailImageView) {
        internalIntents.showIndividual(activity, view)
    }
}
