/*
 * Turns an individual's row id into an ordered list of contact rows for a screen and passes user
 * taps back out as one-shot events. A call to setIndividualId updates individualIdLiveData, and
 * switchMap reacts by building a new query through loadInformation. That query runs on
 * cc.commonPool, reads the individual, their household and their list names, and hands them to
 * buildList. The click methods only write to the SingleLiveEvent fields, which the view observes.
 */
package org.valnoria.ldstools.ux.individual.contact

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import android.view.MenuItem

import org.dbtools.android.domain.DBToolsLiveData
import org.valnoria.ldstools.domain.customlist.CustomListManager
import org.valnoria.ldstools.domain.household.Household
import org.valnoria.ldstools.domain.household.HouseholdManager
import org.valnoria.ldstools.domain.individual.IndividualManager
import org.valnoria.ldstools.model.component.AssignedLists
import org.valnoria.ldstools.model.component.Divider
import org.valnoria.ldstools.model.component.Email
import org.valnoria.ldstools.model.component.HeaderStringRes
import org.valnoria.ldstools.model.component.HouseholdAddress
import org.valnoria.ldstools.model.component.Phone
import org.valnoria.ldstools.model.component.StringResValue
import org.valnoria.ldstools.ui.ext.appendWithPrefix
import org.valnoria.ldstools.util.ext.add
import org.valnoria.mobile.coroutine.CoroutineContextProvider
import org.valnoria.mobile.livedata.AbsentLiveData
import org.valnoria.mobile.livedata.SingleLiveEvent

class IndividualContactViewModel(
    private val cc: CoroutineContextProvider,
    private val individualManager: IndividualManager,
    private val householdManager: HouseholdManager,
    private val customListManager: CustomListManager,
) :
    ViewModel() {

    /**
     * setIndividualId never writes null here, so the null branch in contactInformationList is
     * reached only if null is set some other way.
     */
    private val individualIdLiveData = MutableLiveData<Long?>()

    /**
     * Each click event below has a nullable type, so the matching click method sends a null
     * argument on unchanged.
     */
    val phoneNumberClickedLiveEvent = SingleLiveEvent<Phone?>()
    val phoneNumberMenuItemClickedLiveEvent = SingleLiveEvent<Pair<Phone, MenuItem>?>()
    val messageClickedLiveEvent = SingleLiveEvent<Phone?>()
    val emailClickedLiveEvent = SingleLiveEvent<Email?>()
    val emailMenuItemClickedLiveEvent = SingleLiveEvent<Pair<Email, MenuItem>?>()
    val addressClickedLiveEvent = SingleLiveEvent<HouseholdAddress?>()
    val addressMenuItemClickedLiveEvent = SingleLiveEvent<Pair<HouseholdAddress, MenuItem>?>()
    val navigateClickedLiveEvent = SingleLiveEvent<HouseholdAddress?>()
    val listsClickedLiveEvent = SingleLiveEvent<AssignedLists?>()

    fun setIndividualId(individualId: Long?) {
        // Dropping null and repeated ids keeps switchMap from rebuilding the query. Calling with 5
        // and then 5 again loads the data only once.
        if (individualId != null && individualId != individualIdLiveData.value) {
            individualIdLiveData.value = individualId
        }
    }

    /**
     * Each new id replaces the source LiveData, so rows from the previous id stop flowing.
     */
    val contactInformationList: LiveData<List<Any>> = Transformations.switchMap(individualIdLiveData) { individualId ->
        if (individualId == null) {
            AbsentLiveData.create()
        } else {
            loadInformation(individualId)
        }
    }

    /**
     * The three managers given to toLiveData are the data sources this LiveData is bound to, and
     * the block runs on the common pool rather than the main thread.
     */
    private fun loadInformation(individualId: Long): LiveData<List<Any>> =
        DBToolsLiveData.toLiveData(
            cc.commonPool,
            listOf(individualManager, householdManager, customListManager)
        ) {
            val individual = individualManager.findByRowId(individualId)
            // If no individual is found, household and listNames stay null. buildList then gives
            // the placeholder, the header and an AssignedLists row with a null id.
            val household = individual?.let { householdManager.findByRowId(individual.householdId) }
            val listNames = individual?.let { customListManager.findAllNamesByLdsIndividualId(individual.ldsIndividualId) }
            buildList(individual?.ldsIndividualId, individual?.preferredName.orEmpty(), individual?.phone, individual?.email, household, listNames)
        }

    /**
     * The contact rows come first, then the lists section. The lists header and AssignedLists row
     * are added even when there are no contact details or lists.
     */
    private fun buildList(ldsIndividualId: Long?, preferredName: CharSequence?, phone: String?, email: String?, household: Household?, assignedLists: List<String>?) =
        mutableListOf<Any>().apply {

            if (!phone.isNullOrBlank()) {
                add(Phone(phone, preferredName))
            }
            // a divider accompanies the item when the list already has entries
            if (!email.isNullOrBlank()) {
                add(Email(email, preferredName), Divider(), { isNotEmpty() })
            }
            if (!household?.fullAddress.isNullOrBlank()) {
                // household is non-null here, because a null household makes fullAddress null and
                // fails the check above.
                add(HouseholdAddress(household!!), Divider(), { isNotEmpty() })
            }

            // The placeholder appears only when phone, email and address were all null or blank.
            if (isEmpty()) {
                add(StringResValue(org.valnoria.ldstools.R.string.no_contact_information))
            }

            add(HeaderStringRes(org.valnoria.ldstools.R.string.lists))

            val names = StringBuilder().apply {
                assignedLists?.forEach {
                    appendWithPrefix("\n", it)
                }
            }.toString()
            add(AssignedLists(ldsIndividualId, names))
        }

    fun phoneNumberClicked(phone: Phone?) {
        phoneNumberClickedLiveEvent.value = phone
    }

    /**
     * This returns true only when phone is non-null, so the caller knows the menu click was
     * handled. With a null phone, no event is sent and the result is false.
     */
    fun phoneNumberMenuItemClicked(phone: Phone?, menuItem: MenuItem) = phone?.let {
        phoneNumberMenuItemClickedLiveEvent.value = Pair(it, menuItem)
        true
    } ?: false

    fun messageClicked(phone: Phone?) {
        messageClickedLiveEvent.value = phone
    }

    fun emailClicked(email: Email?) {
        emailClickedLiveEvent.value = email
    }

    /**
     * This uses the same true or false rule as phoneNumberMenuItemClicked.
     */
    fun emailMenuItemClicked(email: Email?, menuItem: MenuItem) = email?.let {
        emailMenuItemClickedLiveEvent.value = Pair(it, menuItem)
        true
    } ?: false

    fun addressClicked(address: HouseholdAddress?) {
        addressClickedLiveEvent.value = address
    }

    /**
     * This uses the same true or false rule as phoneNumberMenuItemClicked.
     */
    fun addressMenuItemClicked(address: HouseholdAddress?, menuItem: MenuItem) = address?.let {
        addressMenuItemClickedLiveEvent.value = Pair(it, menuItem)
        true
    } ?: false

    fun navigateClicked(address: HouseholdAddress?) {
        navigateClickedLiveEvent.value = address
    }

    fun listsClicked(assignedLists: AssignedLists) {
        listsClickedLiveEvent.value = assignedLists
    }
}
