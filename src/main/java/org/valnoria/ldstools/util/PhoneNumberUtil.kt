/*
 * Routes phone actions through ExternalIntents, passing along an optional analytics source, and
 * formats numbers for display with the injected libphonenumber instance. It holds no state of its
 * own, so its methods can be called in any order.
 */
package org.valnoria.ldstools.util

import android.content.Context
import android.content.Intent

import co.touchlab.kermit.Logger

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.Phonenumber
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil as LibPhoneNumberUtil

import javax.inject.Inject

import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.database.form.entities.address.Country

class PhoneNumberUtil @Inject constructor(
    private val externalIntents: ExternalIntents,
    private val phoneNumberUtil: LibPhoneNumberUtil,
) {

    /**
     * directDial only chooses which ExternalIntents dialing call receives the same phone and
     * source; no call-permission check happens here.
     */
    fun dialPhone(context: Context, phone: String, phoneSource: Analytics.Phone.Source?, directDial: Boolean) {
        if (directDial) externalIntents.dialDirectNumber(context, phone, phoneSource)
        else externalIntents.dialNumber(context, phone, phoneSource)
    }

    /**
     * Returns the input unchanged when it cannot be parsed, so callers always get a displayable
     * string.
     */
    fun formatPhone(e164: String, unitCountry: Country?): String {
        val phoneNumber: Phonenumber.PhoneNumber = try {
            // The unit country's ISO code is the default region for numbers written without a
            // leading plus; with a null country, only fully international input parses.
            phoneNumberUtil.parse(e164, unitCountry?.iso)
        } catch (e: NumberParseException) {
            Logger.e(e) { "Invalid number format" }
            return e164
        }

        // National format applies only when the parsed calling code equals the unit's dialing
        // code, for example 44 with a unit code of "44". Any other case, including a null country,
        // uses international format.
        return if (unitCountry?.dialingCode != null && phoneNumber.countryCode == unitCountry.dialingCode.toInt()) {
            phoneNumberUtil.format(phoneNumber, LibPhoneNumberUtil.PhoneNumberFormat.NATIONAL)
        } else {
            phoneNumberUtil.format(phoneNumber, LibPhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        }
    }

    fun getShareIntent(context: Context, phone: String, name: String): Intent {
        // The format string receives the name first, then the phone.
        val message = String.format(context.getString(R.string.ext_intent_phone_prefix), name, phone)
        return externalIntents.getShareIntent(context.getString(R.string.phone), message)
    }

    fun messageNumber(
        context: Context?,
        phone: String,
        phoneSource: Analytics.Phone.Source?,
        messageBody: String = ""
    ) {
        externalIntents.createTextMessage(context, phone, messageBody, phoneSource)
    }

    fun messageNumbers(
        context: Context?,
        phones: List<String>,
        phoneSource: Analytics.Phone.Source?,
        messageBody: String = ""
    ) {
        externalIntents.createTextMessage(context, phones, messageBody, phoneSource)
    }

    fun navToWhatsApp(
        context: Context?,
        phone: String,
        phoneSource: Analytics.Phone.Source?,
        messageBody: String = ""
    ) {
        externalIntents.linkToWhatsApp(context, phone, messageBody, phoneSource)
    }

    interface CallPermissionRequester {
        fun requestCallPermission(callback: (Boolean) -> Unit)
    }
}
