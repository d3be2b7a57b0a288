/*
 * Turns covenant path records into display lists for a member detail screen. mapContactInfo builds
 * one row per phone, email, address and social handle. It falls back to a placeholder text row for
 * any empty category, and wires each row's click lambdas to the caller's sendContactEvent
 * callback. mapMemberInfo groups ordination, calling and help-needed data into header-plus-row
 * sections. mapTempleInfo adds eligibility and sealing rows only when the record allows temple
 * ordinances to be seen. Each function keeps no state, builds a new list per call, and takes
 * localized text from the passed Application.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import android.app.Application
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Mail
import androidx.compose.material.icons.filled.Phone
import java.time.LocalDate
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.ContactAnalytics
import org.valnoria.ldstools.core.common.DateUtil
import org.valnoria.ldstools.core.data.covenantpath.PriesthoodEligibility
import org.valnoria.ldstools.core.data.covenantpath.SocialPlatform
import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.database.member.entities.covenantpath.contact.CovenantPathContactInfo
import org.valnoria.ldstools.database.member.entities.covenantpath.help.CovenantPathHelpNeeded
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathRecord
import org.valnoria.ldstools.database.member.entities.position.MemberPosition
import org.valnoria.ldstools.model.data.contact.AddressEvent
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.data.contact.DirectionsEvent
import org.valnoria.ldstools.model.data.contact.EmailEvent
import org.valnoria.ldstools.model.data.contact.MessageEvent
import org.valnoria.ldstools.model.data.contact.PhoneEvent
import org.valnoria.ldstools.model.data.map.ToolsMapItem
import org.valnoria.ldstools.repo.member.covenantpath.PriesthoodData
import org.valnoria.ldstools.util.AddressUtil
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.ldstools.ux.covenantpath.detail.MemberInfo
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathContact
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathInfo
import org.valnoria.ldstools.ux.covenantpath.detail.icon

/**
 * Rows come out in a fixed order: phones, emails, address, social media. Every category adds at
 * least one entry, so the result is never empty, with a minimum of four rows.
 */
fun mapContactInfo(
    contactInfo: CovenantPathContactInfo,
    displayName: String,
    sendContactEvent: (ContactEvent) -> Unit,
    application: Application,
    addressUtil: AddressUtil,
    emailUtil: EmailUtil,
    phoneNumberUtil: PhoneNumberUtil,
) = ArrayList<CovenantPathContact>().apply {
    // An empty phone list yields a single InfoText row with the phone icon rather than no row at
    // all.
    if (contactInfo.phones.isEmpty()) {
        add(CovenantPathContact.InfoText(Icons.Filled.Phone, application.getString(R.string.no_phone_available)))
    } else {
        addAll(
            contactInfo.phones.map {
                // Each number gets one Phone row with two lambdas. The message or call event is
                // only built when the row is tapped, and both events use the same analytics
                // source.
                CovenantPathContact.Phone(
                    phone = it.number,
                    label = it.type,
                    onMessageClick = {
                        sendContactEvent(MessageEvent(
                            phone = it.number,
                            source = ContactAnalytics.Phone.Source.COVENANT_PATH_PROGRESS,
                            phoneNumberUtil = phoneNumberUtil))
                    },
                    onCallClick = {
                        sendContactEvent(PhoneEvent(
                            phone = it.number,
                            source = ContactAnalytics.Phone.Source.COVENANT_PATH_PROGRESS,
                            phoneNumberUtil = phoneNumberUtil))
                    }
                )
            }
        )
    }

    // Same fallback pattern as phones, with the mail icon and its own placeholder string.
    if (contactInfo.emails.isEmpty()) {
        add(CovenantPathContact.InfoText(Icons.Filled.Mail, application.getString(R.string.no_email_available)))
    } else {
        addAll(
            contactInfo.emails.map {
                CovenantPathContact.Email(
                    email = it.email,
                    label = it.type,
                    onClick = {
                        sendContactEvent(EmailEvent(
                            email = it.email,
                            source = ContactAnalytics.Email.Source.COVENANT_PATH_PROGRESS,
                            emailUtil = emailUtil))
                    }
                )
            }
        )
    }

    // Null, empty and whitespace-only addresses all take the placeholder branch, so no Address row
    // is built for text that cannot be mapped.
    if (contactInfo.address.isNullOrBlank()) {
        add(CovenantPathContact.InfoText(Icons.Filled.LocationOn, application.getString(R.string.no_address_available)))
    } else {
        // Binds the checked value to a non-null local that both lambdas below capture. After the
        // blank check above, the error branch is not expected to run.
        val address = contactInfo.address ?: error("This should never be null")
        // A tap sends DirectionsEvent and a long press sends AddressEvent. Each builds its own
        // FRIEND map item named displayName from the same address and latLng.
        add(
            CovenantPathContact.Address(
                address = address,
                latLng = contactInfo.latLng,
                onClick = {
                    sendContactEvent(
                        DirectionsEvent(
                            mapItem = ToolsMapItem(
                                name = displayName,
                                address = address,
                                latLng = contactInfo.latLng,
                                mapItemType = MapItemType.FRIEND,
                            ),
                            addressUtil = addressUtil
                        )
                    )
                },
                onLongClick = {
                    sendContactEvent(
                        AddressEvent(
                            mapItem = ToolsMapItem(
                                name = displayName,
                                address = address,
                                latLng = contactInfo.latLng,
                                mapItemType = MapItemType.FRIEND,
                            ),
                            addressUtil = addressUtil
                        )
                    )
                },
            )
        )
    }

    // With no handles, the placeholder borrows the icon of SocialPlatform.OTHER, since there is no
    // platform to take one from.
    if (contactInfo.socialMedia.isEmpty()) {
        add(CovenantPathContact.InfoText(SocialPlatform.OTHER.icon, application.getString(R.string.no_social_media_available)))
    } else {
        addAll(
            contactInfo.socialMedia.map { CovenantPathContact.SocialHandle(it.handle, it.platform) }
        )
    }
}

/**
 * Builds three independent sections. Ordinations and help needed can come back empty, while
 * callings always has at least its header.
 */
fun mapMemberInfo(
    record: DisplayCovenantPathRecord,
    data: PriesthoodData?,
    helpNeeded: List<CovenantPathHelpNeeded>,
    callings: List<MemberPosition>,
    application: Application,
    dateUtil: DateUtil,
) = MemberInfo(
    ordinations = ArrayList<CovenantPathInfo>().apply {
        val priesthoodEligibility = record.priesthoodEligibility
        // The ordination section appears only when an office is known or an eligibility is set.
        // For example, office null and eligibility AARONIC gives a header plus one row showing the
        // eligibility message, with no extra text and isError true.
        if (data?.priesthoodOffice != null || priesthoodEligibility != null) {
            this += CovenantPathInfo.Header(R.string.progress_record_priesthood_ordinations)
            this += CovenantPathInfo.InfoText(
                text = data?.priesthoodOffice?.let { priesthoodOffice ->
                    val ordinationDate = data.ordinationDate
                    // Without an ordination date the shorter ordained string is used. With a date,
                    // the formatted day is added as a second argument.
                    if (ordinationDate == null) {
                        application.getString(R.string.progress_record_ordained, application.getString(priesthoodOffice.label))
                    } else {
                        application.getString(
                            R.string.progress_record_ordained_date,
                            application.getString(priesthoodOffice.label),
                            dateUtil.formatDayEventDate(ordinationDate)
                        )
                    }
                } ?: priesthoodEligibility?.let {
                    // This is reached only when no office is known. Given the guard above,
                    // eligibility is then non-null, so the trailing empty string is not reached
                    // from here.
                    application.getString(it.message)
                } ?: "",
                extraText = data?.priesthoodOffice?.let { priesthoodEligibility?.let { application.getString(it.message) } },
                isError = priesthoodEligibility == PriesthoodEligibility.AARONIC,
            )
        }
    },

    callings = ArrayList<CovenantPathInfo>().apply {
        // The calling header is added unconditionally, so the section always shows, even when
        // empty.
        this += CovenantPathInfo.Header(R.string.calling)
        if (callings.isEmpty()) {
            this += CovenantPathInfo.InfoText(text = application.getString(R.string.no_calling_yet))
        } else {
            this += callings.map { position ->
                CovenantPathInfo.InfoText(
                    text = position.sustained?.let {
                        application.getString(
                            R.string.calling_hyphen,
                            position.name,
                            dateUtil.formatDayEventDate(it)
                        )
                    } ?: position.name,
                )
            }
        }
    },

    helpNeeded = ArrayList<CovenantPathInfo>().apply {
        // With no needs the whole section, header included, is left out. Every need that is listed
        // is flagged as an error.
        if (helpNeeded.isNotEmpty()) {
            this += CovenantPathInfo.Header(R.string.help_needed)
            this += helpNeeded.map { CovenantPathInfo.InfoText(text = it.need, isError = true) }
        }
    },
)

/**
 * Returns an empty list when canSeeTempleOrdinances is false, regardless of the other fields.
 */
fun mapTempleInfo(
    record: DisplayCovenantPathRecord,
    application: Application,
    dateUtil: DateUtil,
) = ArrayList<CovenantPathInfo>().apply {
    if (record.canSeeTempleOrdinances) {
        // An endowment row is added only when an eligibility date exists.
        record.endowmentEligibilityDate?.let {

            this += CovenantPathInfo.InfoText(
                text = application.getString(R.string.endowment_eligible),
                extraText = when {
                    // The date is shown only when it is strictly after today by the system clock
                    // and default zone. A date of today or earlier gives null extra text, so just
                    // the eligible label shows.
                    it.isAfter(LocalDate.now()) -> dateUtil.formatDayEventDate(record.endowmentEligibilityDate, forAccessibility = true)
                    else -> null
                },
            )
        }
        // Comparing to false means an unknown, null sealing status adds no row; only a recorded
        // false does.
        if (record.sealedToParents == false) {
            this += CovenantPathInfo.InfoText(application.getString(R.string.not_yet_sealed_to_parents))
        }
        if (record.sealedToSpouse == false) {
            this += CovenantPathInfo.InfoText(application.getString(R.string.not_yet_sealed_to_spouse))
        }
    }
}
