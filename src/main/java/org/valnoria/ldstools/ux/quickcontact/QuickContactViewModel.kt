/*
 * Backs a quick-contact screen for one household, or one individual within it, whose ids come from
 * saved state. It exposes that contact's info and church unit as flows, and turns the screen's
 * click callbacks into one-shot Event objects sent on a channel for the UI to act on. The
 * household uuid is required when the object is built. A missing individual uuid switches both the
 * contact lookup and the header action to the household. Every handler takes the latest
 * ContactInfo as an argument and sends nothing when it is null.
 */
package org.valnoria.ldstools.ux.quickcontact

import android.view.View
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.valnoria.ldstools.model.data.contact.ContactInfo
import org.valnoria.ldstools.model.db.member.churchunit.ChurchUnit
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.household.HouseholdRepository
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.ux.quickcontact.QuickContactViewModel.Event.CallPhone
import org.valnoria.ldstools.ux.quickcontact.QuickContactViewModel.Event.Navigate
import org.valnoria.ldstools.ux.quickcontact.QuickContactViewModel.Event.SendEmail
import org.valnoria.ldstools.ux.quickcontact.QuickContactViewModel.Event.SendSms
import org.valnoria.ldstools.ux.quickcontact.QuickContactViewModel.Event.ShowAddress
import org.valnoria.ldstools.ux.quickcontact.QuickContactViewModel.Event.ShowAddressMenu
import org.valnoria.ldstools.ux.quickcontact.QuickContactViewModel.Event.ShowEamilMenu
import org.valnoria.ldstools.ux.quickcontact.QuickContactViewModel.Event.ShowHousehold
import org.valnoria.ldstools.ux.quickcontact.QuickContactViewModel.Event.ShowIndividual
import org.valnoria.ldstools.ux.quickcontact.QuickContactViewModel.Event.ShowPhoneMenu
import org.valnoria.mobile.coroutine.channel.ViewModelChannel

/**
 * The Hilt-built view model. Its repositories are injected, and the SavedStateHandle carries the
 * INDIVIDUAL_UUID and HOUSEHOLD_UUID arguments.
 */
class QuickContactViewModel @ViewModelInject internal constructor(
    private val individualRepository: IndividualRepository,
    private val householdRepository: HouseholdRepository,
    unitRepository: UnitRepository,
    @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Keys the caller must put in the saved-state arguments. Only HOUSEHOLD_UUID is mandatory.
     */
    companion object {
        const val INDIVIDUAL_UUID = "INDIVIDUAL_UUID"
        const val HOUSEHOLD_UUID = "HOUSEHOLD_UUID"
    }

    /**
     * Handlers send events into this private side, and the UI receives them only through the
     * read-only eventChannel view.
     */
    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * Null or blank means the screen shows the whole household.
     */
    private val individualUuid: String? = savedStateHandle.get(INDIVIDUAL_UUID)
    /**
     * error() throws IllegalStateException, so building the view model without this argument fails
     * immediately.
     */
    private val householdUuid: String = savedStateHandle.get(HOUSEHOLD_UUID)
        ?: error("Missing household uuid")

    /**
     * flowOn moves the repository work upstream of this point onto the IO dispatcher. Collectors
     * still receive values in their own context.
     */
    val contactInfo = findContact()
        .flowOn(Dispatchers.IO)

    /**
     * Unlike contactInfo, this flow has no flowOn here, so it runs in whatever context collects
     * it.
     */
    val unit = unitRepository.findByHouseholdUuidFlow(householdUuid)

    /**
     * A blank individual uuid counts as absent, so "" loads household contact info, while "abc"
     * loads that individual's info within the household.
     */
    private fun findContact(): Flow<ContactInfo?> {
        return if (individualUuid.isNullOrBlank()) {
            householdRepository.findContactInfoFlow(householdUuid)
        } else {
            individualRepository.findContactInfoFlow(individualUuid, householdUuid)
        }
    }

    /**
     * Does nothing until contact info has loaded. A null individual uuid opens the household, and
     * any other value opens that individual.
     */
    fun onHeaderClick(contactInfo: ContactInfo?) {
        contactInfo?.run {
            val householdUuid = householdUuid
            val individualUuid = individualUuid
            _eventChannel.sendAsync(
                if (individualUuid == null)
                    ShowHousehold(householdUuid)
                else
                    ShowIndividual(individualUuid, householdUuid)
            )
        }
    }

    /**
     * Blank or missing phone numbers send nothing, so a tap on an empty row is ignored.
     */
    fun onPhoneClick(contactInfo: ContactInfo?) {
        contactInfo?.phone
            ?.takeIf { it.isNotBlank() }
            ?.let { _eventChannel.sendAsync(CallPhone(it)) }
    }

    /**
     * Returns true only when a menu event was sent. A null contact or a blank phone such as "  "
     * returns false.
     */
    fun onPhoneLongClick(contactInfo: ContactInfo?): Boolean {
        val phone = contactInfo
            ?.phone
            ?.takeIf { it.isNotBlank() }
            ?: return false

        // contactInfo is known non-null here because phone was read through it, so its name and
        // privacy flag can be read directly.
        _eventChannel.sendAsync(ShowPhoneMenu(contactInfo.displayName, phone, contactInfo.isPhonePrivate))
        return true
    }

    /**
     * Uses the same phone number as calling, with the same blank check.
     */
    fun onMessageClick(contactInfo: ContactInfo?) {
        contactInfo?.phone
            ?.takeIf { it.isNotBlank() }
            ?.let { _eventChannel.sendAsync(SendSms(it)) }
    }

    fun onEmailClick(contactInfo: ContactInfo?) {
        contactInfo?.email
            ?.takeIf { it.isNotBlank() }
            ?.let { _eventChannel.sendAsync(SendEmail(it)) }
    }

    /**
     * Follows the phone long-click rule: true only when a non-blank email produced a menu event.
     */
    fun onEmailLongClick(contactInfo: ContactInfo?): Boolean {
        val email = contactInfo
            ?.email
            ?.takeIf { it.isNotBlank() }
            ?: return false

        _eventChannel.sendAsync(ShowEamilMenu(contactInfo.displayName, email, contactInfo.isEmailPrivate))
        return true
    }

    /**
     * Unlike phone and email, no field is checked here. Any loaded contact sends ShowAddress with
     * the whole ContactInfo.
     */
    fun onAddressClick(contactInfo: ContactInfo?) {
        contactInfo?.also { _eventChannel.sendAsync(ShowAddress(it)) }
    }

    /**
     * Returns false only for a null contact. Otherwise the clicked view travels inside the event
     * along with the address privacy flag.
     */
    fun onAddressLongClick(view: View, contactInfo: ContactInfo?): Boolean {
        contactInfo
            ?.let { _eventChannel.sendAsync(ShowAddressMenu(view, it, contactInfo.isAddressPrivate)) }
            ?: return false
        return true
    }

    /**
     * Sends the whole contact, so the receiver picks which fields to navigate with.
     */
    fun onDirectionsClick(contactInfo: ContactInfo?) {
        contactInfo?.also { _eventChannel.sendAsync(Navigate(it)) }
    }

    /**
     * Being sealed, the set of events is closed, so a `when` over Event in the UI can be
     * exhaustive without an else branch.
     */
    sealed class Event {
        class CallPhone(val number: String) : Event()
        class ShowPhoneMenu(val name: String, val number: String, val isPrivate: Boolean) : Event()
        class SendSms(val number: String) : Event()
        class SendEmail(val email: String) : Event()
        class ShowEamilMenu(val name: String, val email: String, val isPrivate: Boolean) : Event()
        class ShowAddress(val contactInfo: ContactInfo) : Event()
        class ShowHousehold(val householdUuid: String) : Event()
        class ShowAddressMenu(val view: View, val contactInfo: ContactInfo, val isPrivate: Boolean) : Event()
        class Navigate(val contactInfo: ContactInfo) : Event()
        class ShowIndividual(val individualUuid: String, val householdUuid: String) : Event()
    }

}
