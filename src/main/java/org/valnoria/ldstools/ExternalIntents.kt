/*
 * Builds and launches Android intents that hand work to other apps: browser, dialer, SMS,
 * WhatsApp, maps, email, contacts, calendar, app store and share sheet, plus clipboard copying.
 * Many features come in pairs: one method builds and returns an Intent, and a Context-taking
 * method builds the same intent and passes it to startIntent. startIntent turns a missing handler
 * app into a logged error and a toast. Many builders log an analytics event while building, so the
 * event is recorded even if the intent is never started. The three deep-link flows read their
 * targets from ToolsConfig and try an installed app, then a web link, then a store listing,
 * stopping at the first launch that does not throw.
 */
package org.valnoria.ldstools

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Browser
import android.provider.CalendarContract
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import android.provider.Settings
import android.webkit.URLUtil
import android.widget.Toast
import androidx.annotation.StringRes
import co.touchlab.kermit.Logger
import com.google.android.gms.maps.model.LatLng
import java.time.Instant
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.core.member.household.Household
import org.valnoria.ldstools.core.member.individual.Individual
import org.valnoria.ldstools.database.calendar.entities.event.CalendarEvent
import org.valnoria.ldstools.model.data.phone.CallPhoneIntents
import org.valnoria.ldstools.repo.member.ActionableItem
import org.valnoria.ldstools.repo.member.email.Email
import org.valnoria.ldstools.repo.member.phone.Phone
import org.valnoria.ldstools.ui.ext.appendWithPrefix

/**
 * Singleton holder of the Application (used for its package name when no Context is passed), the
 * analytics sink that most builders report to, and ToolsConfig, which supplies the deep-link
 * targets and the LCRF url.
 */
@Singleton
class ExternalIntents @Inject constructor(
    private val application: Application,
    private val analytics: Analytics,
    private val toolsConfig: ToolsConfig
) {
    fun copyToClipboardWithToast(context: Context?, text: String?) {
        // A null context copies nothing and shows no toast, so the clipboard and the toast stay in
        // step.
        if (context == null) return

        copyToClipboard(context, text)
        Toast.makeText(context, R.string.copied_to_clipboard, Toast.LENGTH_LONG).show()
    }

    fun copyToClipboard(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip gets a null label; only the text is meant to be pasted elsewhere.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    /**
     * Resolves the feature name from resources so it can be formatted into the shared "not
     * supported" message below.
     */
    private fun showNotSupportedMessage(context: Context, @StringRes notSupportedItemResId: Int, e: Exception) {
        val notSupportedItem = context.getString(notSupportedItemResId)
        showNotSupportedMessage(context, notSupportedItem, e)
    }

    private fun showNotSupportedMessage(context: Context, notSupportedItem: String, e: Exception) {
        Logger.e(e) { "External Intent not supported [$notSupportedItem]" }
        // The feature name fills the placeholder of ext_intent_not_supported, so the toast names
        // what could not be opened.
        Toast.makeText(context, context.getString(R.string.ext_intent_not_supported, notSupportedItem), Toast.LENGTH_LONG).show()
    }

    /**
     * Central launcher: only ActivityNotFoundException (no app can handle the intent) is caught;
     * the resource id names the feature in the resulting toast.
     */
    private fun startIntent(context: Context, intent: Intent, @StringRes notSupportedItemResId: Int) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showNotSupportedMessage(context, notSupportedItemResId, e)
        }
    }

    fun showUri(context: Context?, uri: Uri) {
        if (context == null) return

        startIntent(context, getShowIntent(context, uri), R.string.ext_intent_not_supported)
    }

    fun getUrlIntent(uri: String?): Intent? {
        return when {
            uri == null -> null
            // A blank or null string gives null instead of an intent with an empty uri; a
            // non-blank one goes through createViewIntent, so it carries this app's package id.
            uri.isNotBlank() -> createViewIntent(Uri.parse(uri))
            else -> null
        }
    }

    /**
     * Unlike createViewIntent, the application id extra is added only when a context is given;
     * with a null context the intent is a bare VIEW of the uri.
     */
    fun getShowIntent(context: Context?, uri: Uri): Intent {
        return Intent(Intent.ACTION_VIEW, uri).apply {
            context?.let {
                // Tells the receiving browser which app sent the link.
                putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)
            }
        }
    }

    /**
     * Uses the injected Application's package name, so callers without a Context still get the
     * browser extra.
     */
    fun createViewIntent(uri: Uri): Intent {
        return Intent(Intent.ACTION_VIEW, uri)
            .putExtra(Browser.EXTRA_APPLICATION_ID, application.packageName)
    }

    /**
     * Opens a PDF document (e.g. one the user saved through the document picker) in a viewer app,
     * which gets read access to that uri only.
     */
    fun createPdfIntent(uri: Uri): Intent {
        // setDataAndType is needed because calling setData and then setType separately would clear
        // the uri again; the read grant lets the viewer open a content uri it has no permission
        // for.
        return Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/pdf")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    /**
     * ACTION_CALL places the call without showing the dialer first, unlike dialNumber below; a
     * null or empty number does nothing and logs nothing.
     */
    fun dialDirectNumber(context: Context, phoneNumber: String?, phoneSource: Analytics.Phone.Source?) {
        phoneNumber ?: return

        if (phoneNumber.isNotEmpty()) {
            analytics.logEvent("Phone Called", Analytics.Phone.getParams(phoneSource))
            // Uri.encode escapes characters such as '+' and spaces, so "+1 555" becomes
            // "tel:%2B1%20555".
            val uri = "tel:" + Uri.encode(phoneNumber)
            startIntent(context, Intent(Intent.ACTION_CALL, Uri.parse(uri)), R.string.ext_intent_not_supported)
        }
    }

    /**
     * Same checks as dialDirectNumber, but ACTION_VIEW on a tel: uri opens the dialer with the
     * number filled in rather than calling it.
     */
    fun dialNumber(context: Context?, phoneNumber: String?, phoneSource: Analytics.Phone.Source?) {
        context ?: return
        phoneNumber ?: return

        if (phoneNumber.isNotEmpty()) {
            analytics.logEvent("Phone Called", Analytics.Phone.getParams(phoneSource))
            val uri = "tel:" + Uri.encode(phoneNumber)
            startIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse(uri)), R.string.ext_intent_not_supported)
        }
    }

    /**
     * Returns null for a null or empty number; otherwise logs "Phone Called" at build time and
     * returns both a direct-call and a dialer intent for the same tel: uri, leaving which one to
     * launch to the caller.
     */
    fun getCallPhoneIntents(phoneNumber: String?, phoneSource: Analytics.Phone.Source?): CallPhoneIntents? {
        if (phoneNumber.isNullOrEmpty()) return null
        analytics.logEvent("Phone Called", Analytics.Phone.getParams(phoneSource))
        val uri = "tel:" + Uri.encode(phoneNumber)
        return CallPhoneIntents(
            Intent(Intent.ACTION_CALL, Uri.parse(uri)),
            Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        )
    }

    /**
     * All createTextMessage overloads funnel into the list version, with an empty body when none
     * is given.
     */
    fun createTextMessage(context: Context, phoneNumbers: List<String>) {
        createTextMessage(context, phoneNumbers, "", null)
    }

    fun createTextMessage(context: Context?, phoneNumber: String, phoneSource: Analytics.Phone.Source?) {
        createTextMessage(context, phoneNumber, "", phoneSource)
    }

    fun createTextMessage(context: Context?, phoneNumber: String, messageBody: String, phoneSource: Analytics.Phone.Source?) {
        createTextMessage(context, listOf(phoneNumber), messageBody, phoneSource)
    }

    fun createTextMessageIntent(phoneNumber: String, messageBody: String = "", phoneSource: Analytics.Phone.Source?): Intent {
        return createTextMessageIntent(listOf(phoneNumber), messageBody, phoneSource)
    }

    /**
     * A null context returns before the intent is built, so no "SMS Created" event is logged in
     * that case.
     */
    fun createTextMessage(context: Context?, phoneNumbers: List<String>, messageBody: String, phoneSource: Analytics.Phone.Source?) {
        context ?: return
        startIntent(context, createTextMessageIntent(phoneNumbers, messageBody, phoneSource), R.string.ext_intent_send_text)
    }

    /**
     * Empty entries are skipped; the rest are joined with ';' through appendWithPrefix, and the
     * whole joined string is then encoded, so the separators are escaped along with the numbers.
     */
    fun createTextMessageIntent(phoneNumbers: List<String>, messageBody: String = "", phoneSource: Analytics.Phone.Source?): Intent {
        val sb = StringBuilder()
        phoneNumbers.forEach {
            if (it.isNotEmpty()) {
                sb.appendWithPrefix(";", it)
            }
        }
        analytics.logEvent("SMS Created", Analytics.Phone.getParams(phoneSource))
        val uri = "smsto:" + Uri.encode(sb.toString())
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(uri))
        // "sms_body" is the extra messaging apps read to prefill the text; an empty string leaves
        // the body blank.
        intent.putExtra("sms_body", messageBody)
        return intent
    }

    fun linkToWhatsApp(context: Context?, phoneNumber: String, messageBody: String, phoneSource: Analytics.Phone.Source?) {
        context ?: return

        startIntent(context, createWhatsAppIntent(phoneNumber, messageBody, phoneSource), R.string.ext_intent_navigate_whatsapp)
    }

    /**
     * Logs the WhatsApp event, then builds a wa.me link from the digits of the number only.
     */
    private fun createWhatsAppIntent(phoneNumber: String, messageBody: String = "", phoneSource: Analytics.Phone.Source?): Intent {
        analytics.logEvent("Navigated to WhatsApp", Analytics.Phone.getParams(phoneSource))

        val uri = buildString {
            append("https://wa.me/")
            phoneNumber.forEach {
                if (it.isDigit()) {
                    append(it)
                }
            }
            append("?text=")
            // The message is escaped so spaces and '&' cannot break the query string.
            append(Uri.encode(messageBody))
        }

        return Intent(Intent.ACTION_VIEW, Uri.parse(uri))
    }

    fun showAddress(context: Context?, label: CharSequence, latLng: LatLng) {
        showAddress(context, label, latLng.latitude, latLng.longitude)
    }

    /**
     * The map event is logged before the coordinate check, so it is recorded even when nothing is
     * shown.
     */
    fun showAddress(context: Context?, label: CharSequence, lat: Double, lng: Double) {
        context ?: return
        analytics.logEvent("Map External View")
        // A zero latitude or longitude is treated as "no position" and nothing is launched.
        if (lat != 0.0 && lng != 0.0) {
            var uri = "http://maps.google.com/maps?z=25&q=$lat,$lng"
            if (label.isNotEmpty()) {
                // The encoded label is appended in parentheses after the coordinates, e.g. lat
                // 40.1, lng -111.6 and label "Chapel" give q=40.1,-111.6(Chapel).
                uri += "(" + Uri.encode(label.toString()) + ")"
            }
            startIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse(uri)), R.string.ext_intent_address)
        }
    }

    fun showAddress(context: Context?, address: String?) {
        context ?: return
        analytics.logEvent("Map External View")

        if (!address.isNullOrBlank()) {
            // Newlines are turned into spaces before encoding so a multi-line address becomes one
            // search query: "1 Main St\nCity" becomes "1%20Main%20St%20City".
            val uri = "http://maps.google.com/maps?z=25&q=" + Uri.encode(address.replace("\n".toRegex(), " "))
            startIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse(uri)), R.string.ext_intent_address)
        }
    }

    fun navigateAddressIntent(position: LatLng?, mapItemType: MapItemType): Intent? {
        // The event is logged before the null check, so a null position still records an "Address
        // Navigate" event.
        analytics.logEvent("Address Navigate", Analytics.Address.getNavParams(mapItemType))

        position ?: return null
        // daddr sets the directions destination; coordinates are inserted unencoded, e.g.
        // 40.5,-111.9.
        val uri = "http://maps.google.com/maps?daddr=${position.latitude},${position.longitude}"
        return Intent(Intent.ACTION_VIEW, Uri.parse(uri))
    }

    fun navigateAddress(context: Context?, position: LatLng?, mapItemType: MapItemType) {
        context ?: return
        // Nothing launches when the builder returns null for a missing position.
        navigateAddressIntent(position, mapItemType)?.let {
            startIntent(context = context, intent = it, R.string.ext_intent_nav_address)
        }
    }

    /**
     * Logs first, then returns null for a null or empty address; newlines become spaces as in
     * showAddress.
     */
    fun navigateAddressIntent(address: String?, mapItemType: MapItemType): Intent? {
        analytics.logEvent("Address Navigate", Analytics.Address.getNavParams(mapItemType))

        if (address.isNullOrEmpty()) return null
        val uri = "http://maps.google.com/maps?daddr=" + Uri.encode(address.replace("\n".toRegex(), " "))
        return Intent(Intent.ACTION_VIEW, Uri.parse(uri))
    }

    /**
     * Unlike the LatLng version, this builds its own intent instead of calling
     * navigateAddressIntent, so the event is logged once; a null address returns before logging,
     * while an empty one logs but launches nothing.
     */
    fun navigateAddress(context: Context?, address: String?, mapItemType: MapItemType) {
        context ?: return
        address ?: return

        analytics.logEvent("Address Navigate", Analytics.Address.getNavParams(mapItemType))
        if (address.isNotEmpty()) {
            val uri = "http://maps.google.com/maps?daddr=" + Uri.encode(address.replace("\n".toRegex(), " "))
            startIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse(uri)), R.string.ext_intent_nav_address)
        }
    }

    fun createEmail(context: Context?, emailAddress: String, source: Analytics.Email.Source?) {
        // A single recipient is always sent in the To field (bcc = false).
        createEmail(context, listOf(emailAddress), bcc = false, subject = "", messageBody = "", source = source)
    }

    fun createEmailIntent(emailAddress: String, subject: String = "", messageBody: String = "", source: Analytics.Email.Source? = null): Intent {
        return createEmailIntent(listOf(emailAddress), bcc = false, subject, messageBody, source = source)
    }

    fun createEmail(context: Context?, emailAddress: String, subject: String, messageBody: String) {
        createEmail(context, listOf(emailAddress), bcc = false, subject, messageBody, source = null)
    }

    /**
     * bcc defaults to true when there is more than one address, so group emails put every address
     * in EXTRA_BCC and recipients do not see each other; with one address it goes to EXTRA_EMAIL.
     */
    fun createEmailIntent(
        emailAddresses: List<String>,
        bcc: Boolean = emailAddresses.size > 1,
        subject: String = "",
        messageBody: String = "",
        ccAddresses: List<String> = emptyList(),
        source: Analytics.Email.Source? = null
    ): Intent {
        analytics.logEvent("Email Created", Analytics.Email.getParams(source))

        val emails = emailAddresses.toTypedArray()
        // Intent extras for recipients must be String arrays, hence the conversions.
        val ccEmails = ccAddresses.toTypedArray()

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "plain/text"
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, messageBody)
        if (bcc)
            intent.putExtra(Intent.EXTRA_BCC, emails)
        else
            intent.putExtra(Intent.EXTRA_EMAIL, emails)
        // EXTRA_CC is added only when there are cc addresses, leaving no empty cc list on the
        // intent.
        if (ccEmails.isNotEmpty())
            intent.putExtra(Intent.EXTRA_CC, ccEmails)

        return intent
    }

    /**
     * Unlike createEmailIntent, the main list always goes to the To field, and separate cc and bcc
     * lists are each added only when non-empty.
     */
    fun createMissionLeaderEmailIntent(
        emailAddresses: List<String>,
        subject: String = "",
        messageBody: String = "",
        ccAddresses: List<String> = emptyList(),
        bccAddresses: List<String> = emptyList(),
        source: Analytics.Email.Source? = null
    ): Intent {
        analytics.logEvent("Email Created", Analytics.Email.getParams(source))

        val emails = emailAddresses.toTypedArray()
        val ccEmails = ccAddresses.toTypedArray()
        val bccEmails = bccAddresses.toTypedArray()

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "plain/text"
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, messageBody)
        intent.putExtra(Intent.EXTRA_EMAIL, emails)
        if (ccEmails.isNotEmpty()) {
            intent.putExtra(Intent.EXTRA_CC, ccEmails)
        }
        if (bccEmails.isNotEmpty()) {
            intent.putExtra(Intent.EXTRA_BCC, bccEmails)
        }

        return intent
    }

    /**
     * Same bcc default as createEmailIntent: a list of two or more addresses is sent as bcc unless
     * the caller says otherwise.
     */
    fun createEmail(
        context: Context?,
        emailAddresses: List<String>,
        bcc: Boolean = emailAddresses.size > 1,
        subject: String = "",
        messageBody: String = "",
        source: Analytics.Email.Source? = null
    ) {
        // A null context returns before building, so no "Email Created" event is logged.
        context ?: return
        startIntent(context, createEmailIntent(emailAddresses, bcc, subject, messageBody, source = source), R.string.email)
    }

    /**
     * Builds an insert-or-edit contact intent that lets the user pick an existing contact or
     * create a new one, prefilled with the trimmed preferred name.
     */
    fun insertOrEditContact(
        individual: Individual,
        household: Household,
        phones: List<Phone>,
        emails: List<Email>
    ): Intent {
        val intent = Intent(Intent.ACTION_INSERT_OR_EDIT)
        intent.type = ContactsContract.Contacts.CONTENT_ITEM_TYPE
        intent.putExtra(ContactsContract.Intents.Insert.NAME, individual.preferredName.trim())

        val address = household.address
        // The household address is included only when it is non-blank and its privacy level is
        // STAKE.
        if (!address.isNullOrBlank() && household.privacy.addressPrivacy == PrivacyLevel.STAKE) {
            intent.putExtra(ContactsContract.Intents.Insert.POSTAL, address)
        }

        val data = arrayListOf<ContentValues>()
        // Blank numbers are filtered out first; of the rest, only STAKE-level phones are added,
        // each typed as mobile.
        for (telephone in phones.filter { it.number.isNotBlank() }) {
            if (telephone.privacy == PrivacyLevel.STAKE) {
                data.add(buildPhoneContentValue(telephone.number, CommonDataKinds.Phone.TYPE_MOBILE))
            }
        }

        // Same rule for emails: non-blank and STAKE-level only, each typed as home.
        for (email in emails.filter { it.email.isNotBlank() }) {
            if (email.privacy == PrivacyLevel.STAKE) {
                data.add(buildEmailContentValue(email.email, CommonDataKinds.Email.TYPE_HOME))
            }
        }

        // The collected rows go in one DATA list; an empty list is still attached when nothing
        // qualifies.
        intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, data)

        return intent
    }

    /**
     * Each row pairs the email MIME type and type with the value stored under Note.NOTE, the
     * shared first data column of the contacts data table.
     */
    private fun buildEmailContentValue(individualEmail: String, emailType: Int): ContentValues {
        val cv = ContentValues()
        cv.put(CommonDataKinds.Email.MIMETYPE, CommonDataKinds.Email.CONTENT_ITEM_TYPE)
        cv.put(CommonDataKinds.Note.NOTE, individualEmail)
        cv.put(CommonDataKinds.Email.TYPE, emailType)
        return cv
    }

    /**
     * Phone rows follow the same layout as email rows: MIME type, value under the first data
     * column, and the phone type.
     */
    private fun buildPhoneContentValue(individualPhone: String, phoneType: Int): ContentValues {
        val cv = ContentValues()
        cv.put(CommonDataKinds.Phone.MIMETYPE, CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
        cv.put(CommonDataKinds.Note.NOTE, individualPhone)
        cv.put(CommonDataKinds.Phone.TYPE, phoneType)
        return cv
    }

    /**
     * An event with no start time yields null, so callers get nothing to launch.
     */
    fun getAddOrUpdateEventIntent(event: CalendarEvent): Intent? {
        val dateStart: Instant = event.dateStart ?: return null
        val dateEnd: Instant? = event.dateEnd

        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, event.name)
            .putExtra(CalendarContract.Events.DESCRIPTION, event.description)
            .putExtra(CalendarContract.Events.EVENT_LOCATION, event.location)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, dateStart.toEpochMilli())

        // The all-day flag takes precedence: an all-day event gets no end time even if one is set;
        // a timed event without an end gets only a begin time.
        if (event.allDayEvent) {
            intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true)
        } else if (dateEnd != null) {
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, dateEnd.toEpochMilli())
        }

        return intent
    }

    fun addOrUpdateEvent(context: Context, event: CalendarEvent) {
        // No intent for an event without a start, so nothing happens.
        val intent = getAddOrUpdateEventIntent(event) ?: return
        startIntent(context, intent, R.string.event_menu_add_to_calendar)
    }

    fun showAndroidStore(context: Activity) {
        try {
            // Calls startActivity directly instead of startIntent but handles a missing store app
            // the same way, with the android_store name in the toast.
            context.startActivity(getAndroidStoreIntent())
        } catch (e: ActivityNotFoundException) {
            showNotSupportedMessage(context, R.string.android_store, e)
        }
    }

    /**
     * The market: scheme opens this app's store listing in an installed store app.
     */
    fun getAndroidStoreIntent(): Intent {
        return Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=org.valnoria.ldstools")
        )
    }

    /**
     * Shares one line per item: its displayName followed by a newline, with an empty subject.
     */
    fun share(context: Context, mappableItemList: List<ActionableItem>) {
        val shareText = StringBuilder()
        mappableItemList.forEach { mappableItem ->
            shareText.append(mappableItem.displayName).append("\n")
        }
        share(context, "", shareText.toString())
    }

    fun share(context: Context?, subject: CharSequence, text: String) {
        context ?: return
        // Wraps the share intent in a chooser titled with the share string; a null context does
        // nothing.
        context.startActivity(Intent.createChooser(getShareIntent(subject, text), context.getString(R.string.share)))
    }

    fun getShareIntent(subject: CharSequence, text: String): Intent {
        return Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            // FLAG_ACTIVITY_NEW_DOCUMENT opens the share target as its own entry in recents.
            addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
        }
    }

    /**
     * Rewrites VIEW intents whose uri is neither a valid URL nor has a host, such as a bare path,
     * into a full http url; every other intent is returned unchanged.
     */
    fun checkWebsiteIntent(context: Context, intent1: Intent): Intent {
        if (intent1.action == Intent.ACTION_VIEW) {
            intent1.data?.let { uri ->
                val uriString = uri.toString()
                if (!URLUtil.isValidUrl(uriString) && uri.host == null) {
                    return Intent(Intent.ACTION_VIEW, Uri.parse("http://site.example$uriString")).apply {
                        putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)
                    }
                }
            }
        }
        return intent1
    }

    fun openSecuritySettings(context: Context) {
        val intent = Intent(Settings.ACTION_SECURITY_SETTINGS).apply {
            // NEW_TASK allows starting settings from a non-Activity context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // Starts the settings screen only when some activity resolves the action; otherwise it
        // silently does nothing.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    fun deepLinkOrdinancesReady(context: Context?) {
        context ?: return

        // Each step returns true once a launch did not throw, so the first success stops the chain
        // and names the result; FAILED only when all three fail or are unconfigured.
        val result = when {
            deepLinkOrdinancesReadyApp(context) -> Analytics.DeepLinkOrdinancesReady.Result.APP_LINK
            deepLinkOrdinancesReadyWeb(context) -> Analytics.DeepLinkOrdinancesReady.Result.WEB_LINK
            deepLinkOrdinancesReadyStore(context) -> Analytics.DeepLinkOrdinancesReady.Result.STORE
            else -> Analytics.DeepLinkOrdinancesReady.Result.FAILED
        }

        // The outcome is logged after the attempt, one event per call.
        analytics.logEvent("Deep Link Ordinances Ready", Analytics.DeepLinkOrdinancesReady.getParams(result))
    }

    /**
     * A blank configured app link returns false without trying; any exception from launching is
     * logged as a warning and also yields false so the web link is tried.
     */
    private fun deepLinkOrdinancesReadyApp(context: Context): Boolean {
        try {
            val ordinancesReadyAppLink = toolsConfig.ordinancesReadyAppLink
            if (ordinancesReadyAppLink.isNotBlank()) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ordinancesReadyAppLink))
                context.startActivity(intent)
                return true
            }
        } catch (e: Exception) {
            Logger.w(e) { "Failed to open deep link using app link" }
        }

        return false
    }

    /**
     * Same pattern for the web link; a blank link or a failed launch gives false so the store is
     * tried next.
     */
    private fun deepLinkOrdinancesReadyWeb(context: Context): Boolean {
        try {
            val ordinancesReadyWebLink = toolsConfig.ordinancesReadyWebLink
            if (ordinancesReadyWebLink.isNotBlank()) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ordinancesReadyWebLink))
                context.startActivity(intent)
                return true
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to open deep link using web link" }
            // Allow execution to continue with store deep link
        }

        return false
    }

    /**
     * A blank store id gives false; only ActivityNotFoundException is caught here, and it shows
     * the store "not supported" toast before returning false.
     */
    private fun deepLinkOrdinancesReadyStore(context: Context): Boolean {
        try {
            val ordinancesReadyStoreId = toolsConfig.ordinancesReadyStoreId
            if (ordinancesReadyStoreId.isNotBlank()) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$ordinancesReadyStoreId")))
                return true
            }
        } catch (e: ActivityNotFoundException) {
            showNotSupportedMessage(context, R.string.android_store, e)
        }

        return false
    }

    /**
     * Tries the installed app, then the web link, then the store listing, stopping at the first
     * that launches; no analytics event is logged here.
     */
    fun deepLinkGospelLiving(context: Context?) {
        context ?: return

        if (deepLinkGospelLivingApp(context)) {
            return
        } else if (deepLinkGospelLivingWeb(context)) {
            return
        } else if (deepLinkGospelLivingStore(context)) {
            return
        }
    }

    /**
     * The configured store id is used as the package name to launch; a null id gives false.
     */
    private fun deepLinkGospelLivingApp(context: Context): Boolean {
        try {
            val gospelLivingAppLink = toolsConfig.gospelLivingStoreId ?: return false
            // From API 33 (TIRAMISU) the launch goes through an IntentSender from
            // getLaunchIntentSenderForPackage; below that, getLaunchIntentForPackage returns null
            // when the package has no launch activity, which gives false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getLaunchIntentSenderForPackage(gospelLivingAppLink).sendIntent(context, 0, null, null, null)
                return true
            } else if (context.packageManager.getLaunchIntentForPackage(gospelLivingAppLink)
                    ?.apply { context.startActivity(this) } != null
            ) {
                return true
            }
        } catch (e: Exception) {
            Logger.w(e) { "Failed to open deep link using app link" }
        }

        return false
    }

    /**
     * Blank link or a launch that throws gives false, passing control to the store step.
     */
    private fun deepLinkGospelLivingWeb(context: Context): Boolean {
        try {
            val gospelLivingWebLink = toolsConfig.gospelLivingWebLink
            if (gospelLivingWebLink.isNotBlank()) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(gospelLivingWebLink))
                context.startActivity(intent)
                return true
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to open deep link using web link" }
            // Allow execution to continue with store deep link
        }

        return false
    }

    /**
     * A null or blank store id gives false; a missing store app shows the not-supported toast.
     */
    private fun deepLinkGospelLivingStore(context: Context): Boolean {
        try {
            val gospelLivingStoreId = toolsConfig.gospelLivingStoreId ?: return false
            if (gospelLivingStoreId.isNotBlank()) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$gospelLivingStoreId")))
                return true
            }
        } catch (e: ActivityNotFoundException) {
            showNotSupportedMessage(context, R.string.android_store, e)
        }

        return false
    }

    /**
     * Same three-step fallback as deepLinkGospelLiving, using the JustServe config values.
     */
    fun deepLinkJustServe(context: Context?) {
        context ?: return

        if (deepLinkJustServeApp(context)) {
            return
        } else if (deepLinkJustServeWeb(context)) {
            return
        } else if (deepLinkJustServeStore(context)) {
            return
        }
    }

    /**
     * The JustServe store id doubles as the package name to launch, with the same API 33 split as
     * the Gospel Living app step.
     */
    private fun deepLinkJustServeApp(context: Context): Boolean {
        try {
            val justServeStoreId = toolsConfig.justServeStoreId ?: return false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getLaunchIntentSenderForPackage(justServeStoreId).sendIntent(context, 0, null, null, null)
                return true
            } else if (context.packageManager.getLaunchIntentForPackage(justServeStoreId)
                    ?.apply { context.startActivity(this) } != null
            ) {
                return true
            }
        } catch (e: Exception) {
            Logger.w(e) { "Failed to open deep link using app link" }
        }

        return false
    }

    /**
     * Blank link or a launch that throws gives false, so the store listing is tried next.
     */
    private fun deepLinkJustServeWeb(context: Context): Boolean {
        try {
            val justServeWebLink = toolsConfig.justServeWebLink
            if (justServeWebLink.isNotBlank()) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(justServeWebLink))
                context.startActivity(intent)
                return true
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to open deep link using web link" }
            // Allow execution to continue with store deep link
        }

        return false
    }

    /**
     * Only ActivityNotFoundException is caught; it shows the store toast and returns false.
     */
    private fun deepLinkJustServeStore(context: Context): Boolean {
        try {
            val justServeStoreId = toolsConfig.justServeStoreId ?: return false
            if (justServeStoreId.isNotBlank()) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$justServeStoreId")))
                return true
            }
        } catch (e: ActivityNotFoundException) {
            showNotSupportedMessage(context, R.string.android_store, e)
        }

        return false
    }

    fun getLcrfIntent(): Intent? {
        // A null or empty configured url gives null; otherwise a plain VIEW intent without the
        // browser application extra.
        return toolsConfig.lcrfUrl.takeIf { !it.isNullOrEmpty() }?.let { url -> Intent(Intent.ACTION_VIEW, Uri.parse(url)) }
    }
}
