/*
 * Builds the profile screen state for one returned missionary by turning repository flows into
 * StateFlows that live in the caller's coroutine scope. One shared missionary flow feeds the name,
 * privacy, photo, married-name and contact-info flows. The mission flow is read separately and is
 * keyed only by the mission era. Contact info combines the missionary, its phone list, its email
 * list and a local MutableStateFlow that records which contact's long-press menu is open. A long
 * press writes a MenuId into that flow, dismissing writes null, and each write re-runs the
 * combine. Calls, texts and emails go out through sendContactEvent, shares go through
 * navigateIntent, and copy goes to the clipboard helper and logs an analytics event.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary

import org.valroro.membertools.shared.sync.data.PhoneType
import org.valnoria.ldstools.core.missionary.MissionEraUuid
import org.valnoria.ldstools.core.missionary.ReturnedMissionaryUuid
import org.valnoria.ldstools.core.data.R
import android.content.Context
import android.content.Intent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material.icons.outlined.Sms
import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import org.valroro.membertools.shared.sync.data.PrivacyLevel
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.database.missionary.entities.returned.ReturnedMissionaryEmailEntity
import org.valnoria.ldstools.database.missionary.entities.returned.ReturnedMissionaryEntity
import org.valnoria.ldstools.database.missionary.entities.returned.ReturnedMissionaryPhoneEntity
import org.valnoria.ldstools.domain.member.GetReturnedMissionaryImageRequestBuilderUseCase
import org.valnoria.ldstools.core.data.phone.Support
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.data.contact.EmailEvent
import org.valnoria.ldstools.model.data.contact.MessageEvent
import org.valnoria.ldstools.model.data.contact.PhoneEvent
import org.valnoria.ldstools.model.data.contact.WhatsAppEvent
import org.valnoria.ldstools.ux.directory.profile.contact.PhotoUiModel
import org.valnoria.ldstools.repo.missionary.ReturnedMissionaryRepository
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.ldstools.util.ext.shareInDefaults
import org.valnoria.ldstools.ux.directory.profile.contact.ContactMenuItem
import org.valnoria.ldstools.ux.directory.profile.contact.ContactMenuUiState
import org.valnoria.ldstools.ux.directory.profile.contact.ContactType
import org.valnoria.ldstools.ux.directory.profile.contact.EmailUiModel
import org.valnoria.ldstools.ux.directory.profile.contact.MenuId
import org.valnoria.ldstools.ux.directory.profile.contact.PhoneUiModel
import org.valnoria.mobile.ext.stateInDefault

/**
 * Gives the label string resource for each phone type, used as a contact subtitle. Because this
 * `when` is an expression with no else branch, adding a PhoneType constant stops compilation until
 * it gets a label here.
 */
internal val PhoneType.stringId: Int
    get() =
        when (this) {
            PhoneType.HOME -> R.string.home
            PhoneType.WORK -> R.string.work
            PhoneType.MOBILE -> R.string.mobile
            PhoneType.HOUSEHOLD -> R.string.household
            PhoneType.OTHER -> R.string.other
        }

class GetReturnedMissionaryUiStateUseCase @Inject constructor(
    private val returnedMissionaryRepository: ReturnedMissionaryRepository,
    private val getReturnedMissionaryImageRequestBuilderUseCase: GetReturnedMissionaryImageRequestBuilderUseCase,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val emailUtil: EmailUtil,
    private val externalIntents: ExternalIntents,
    private val analytics: Analytics,
) {
    /**
     * Each call builds a new set of flows bound to coroutineScope, including its own
     * menu-selection state, so two calls for the same missionary do not share an open menu. The
     * returned StateFlows stay active for as long as that scope does.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        returnedMissionaryUuid: ReturnedMissionaryUuid,
        missionEraUuid: MissionEraUuid,
        navigateIntent: (Intent) -> Unit,
        sendContactEvent: (ContactEvent) -> Unit,
    ): ReturnedMissionaryUiState {

        // Holds the MenuId of the contact whose long-press menu is open, or null when none is, and
        // starts closed. Only the showMenu callback writes it. Because it is one of the combine
        // inputs, every write rebuilds the whole phone and email list.
        val phoneEmailContactMenuIdFlow = MutableStateFlow<MenuId?>(null)

        // Shared so that the derived flows below collect a single upstream subscription instead of
        // each starting its own repository read.
        val returnedMissionaryFlow = returnedMissionaryRepository.getReturnedMissionaryFlow(missionEraUuid, returnedMissionaryUuid)
            .onEach { }
            .shareInDefaults(coroutineScope)

        // Every field becomes a StateFlow with a starting value so the screen has something to
        // draw before the first emission: "" for the names, false for privacy, and null for photo,
        // mission and contact info. A null missionary maps to an empty name and to not private.
        // The share lambdas below ignore their Context. They wrap a plain-text ACTION_SEND of
        // "name\nvalue" in a chooser, for example "Ann\n555-0100", and hand it to navigateIntent.
        return ReturnedMissionaryUiState(
            nameFlow = returnedMissionaryFlow.mapLatest { it.displayNameOrEmpty() }.stateInDefault(coroutineScope, ""),
            isPrivateFlow = returnedMissionaryFlow.mapLatest { it != null && it.isPrivate }.stateInDefault(coroutineScope, false),
            photoFlow = returnedMissionaryFlow.flatMapLatest { missionary ->
                when {
                    // A missing missionary and one whose photo may not be viewed both give no
                    // photo, so no image is loaded.
                    missionary == null -> flowOf(null)
                    !missionary.viewPhoto -> flowOf(null)
                    else -> getReturnedMissionaryImageRequestBuilderUseCase(missionary).mapLatest { builder ->
                        builder?.let {
                            // flatMapLatest drops the previous image flow whenever the missionary
                            // emits again. A null builder from the image use case also yields no
                            // photo. The photo is marked private for any photo privacy other than
                            // STAKE, including null.
                            PhotoUiModel(
                                imageRequestBuilder = it,
                                isPrivate = missionary.photoPrivacy != PrivacyLevel.STAKE,
                                contentDescription = { missionaryPreferredName(missionary) },
                                onClick = null,
                            )
                        }
                    }
                }
            }.stateInDefault(coroutineScope, null),
            marriedNameFlow = returnedMissionaryFlow.mapLatest { it.marriedName().orEmpty() }.stateInDefault(coroutineScope, ""),
            missionFlow = returnedMissionaryRepository.getMissionFlow(missionEraUuid).stateInDefault(coroutineScope, null),
            contactInfoFlow = getContactInfoUiModelFlow(
                returnedMissionaryFlow = returnedMissionaryFlow,
                returnedMissionaryPhonesFlow = returnedMissionaryRepository.getPhonesFlow(missionEraUuid, returnedMissionaryUuid),
                returnedMissionaryEmailsFlow = returnedMissionaryRepository.getEmailsFlow(missionEraUuid, returnedMissionaryUuid),
                phoneEmailContactMenuIdFlow = phoneEmailContactMenuIdFlow,
                sendContactEvent = sendContactEvent,
                showMenu = { menuId -> phoneEmailContactMenuIdFlow.value = menuId },
                sharePhone = { _, name, phone ->
                    navigateIntent(
                        Intent.createChooser(
                            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "$name\n$phone"),
                            null,
                        )
                    )
                },
                shareEmail = { _, name, email ->
                    navigateIntent(
                        Intent.createChooser(
                            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "$name\n$email"),
                            null,
                        )
                    )
                },
                copy = { context, value ->
                    externalIntents.copyToClipboard(context, value)
                    analytics.logEvent("Copy Member Info")
                },
            ).stateInDefault(coroutineScope, null),
        )
    }

    /**
     * Returns null while the missionary is null, and also when it exists but has no phones and no
     * emails (nullIfEmpty). `combine` emits nothing until all four inputs have emitted once. The
     * menu flow starts with null, so in practice the first value waits on the missionary, phone
     * and email flows. Example: a missionary with 0 phones and 1 email yields a model whose phone
     * list is empty and whose email list has one entry.
     */
    private fun getContactInfoUiModelFlow(
        returnedMissionaryFlow: SharedFlow<ReturnedMissionaryEntity?>,
        returnedMissionaryPhonesFlow: Flow<List<ReturnedMissionaryPhoneEntity>>,
        returnedMissionaryEmailsFlow: Flow<List<ReturnedMissionaryEmailEntity>>,
        phoneEmailContactMenuIdFlow: Flow<MenuId?>,
        sendContactEvent: (ContactEvent) -> Unit,
        showMenu: (MenuId?) -> Unit,
        sharePhone: (context: Context, name: String, phone: String) -> Unit,
        shareEmail: (context: Context, name: String, email: String) -> Unit,
        copy: (context: Context, value: String) -> Unit,
    ): Flow<MissionaryContactInfoUiModel?> =
        combine(
            returnedMissionaryFlow,
            returnedMissionaryPhonesFlow,
            returnedMissionaryEmailsFlow,
            phoneEmailContactMenuIdFlow,
        ) { missionary, phones, emails, menuId ->
            missionary?.let {
                MissionaryContactInfoUiModel(
                    phones = getPhones(missionary, phones, menuId, sendContactEvent, showMenu, sharePhone, copy),
                    emails = getEmails(missionary, emails, menuId, sendContactEvent, showMenu, shareEmail, copy),
                ).nullIfEmpty()
            }
        }

    /**
     * Maps each phone entity to one PhoneUiModel in list order. The displayed number is formatted
     * from e164 when present, otherwise from the raw number. The menu key, however, uses the raw
     * number. So if two entries share a raw number, a long press on either opens the menu on both.
     */
    private fun getPhones(
        missionary: ReturnedMissionaryEntity,
        phones: List<ReturnedMissionaryPhoneEntity>,
        menuId: MenuId?,
        sendContactEvent: (ContactEvent) -> Unit,
        showMenu: (MenuId?) -> Unit,
        share: (Context, String, String) -> Unit,
        copy: (Context, String) -> Unit,
    ): List<PhoneUiModel> = phones
        .map { returnedMissionaryPhoneEntity ->
            val formatted = phoneNumberUtil.formatPhone(returnedMissionaryPhoneEntity.e164 ?: returnedMissionaryPhoneEntity.number, null)
            // Only STAKE privacy counts as not private, so a null privacy hides Share and Copy in
            // the menu.
            val isPrivate = isPrivate(returnedMissionaryPhoneEntity.privacy)
            val phoneType = returnedMissionaryPhoneEntity.type
                ?.let {
                    // valueOf is exact and case-sensitive, so a stored type such as "mobile" or
                    // "FAX" becomes null instead of throwing. That entry then simply shows no
                    // subtitle.
                    try {
                        PhoneType.valueOf(it)
                    } catch (e: Exception) {
                        null
                    }
                }
            // A null supports list becomes empty, so onClick is offered no support kinds for that
            // entry.
            PhoneUiModel(
                number = formatted,
                isPrivate = isPrivate,
                support = returnedMissionaryPhoneEntity.supports.orEmpty(),
                menuUiState = if (menuId == MenuId(ContactType.INDIVIDUAL_PHONE, returnedMissionaryPhoneEntity.number)) {
                    // The menu is built with the raw stored number and the missionary's preferred
                    // name. Its Call, Send text, Share and Copy actions therefore use the
                    // unformatted value, while a plain tap uses the formatted one.
                    getPhoneContactMenuUiState(
                        name = missionary.preferredName,
                        phoneNumber = returnedMissionaryPhoneEntity.number,
                        isPrivate = isPrivate,
                        sendContactEvent = sendContactEvent,
                        copy = copy,
                        share = share,
                        onMenuDismissed = { showMenu(null) },
                    )
                } else {
                    // Only the phone entry whose number matches the selected MenuId gets this menu;
                    // both the type and the MenuId value are compared here.
                    null
                },
                onClick = { support ->
                    when (support) {
                        // Voice and text taps send the formatted number tagged with the mission
                        // directory source.
                        Support.VOICE -> sendContactEvent(PhoneEvent(formatted, Analytics.Phone.Source.MISSION_DIRECTORY, phoneNumberUtil))
                        Support.TEXT -> sendContactEvent(MessageEvent(formatted, Analytics.Phone.Source.MISSION_DIRECTORY, phoneNumberUtil))
                        // WhatsApp prefers the E.164 form when the entity has one.
                        Support.WHATSAPP -> sendContactEvent(
                            WhatsAppEvent(returnedMissionaryPhoneEntity.e164 ?: formatted, Analytics.Phone.Source.MISSION_DIRECTORY, phoneNumberUtil)
                        )
                    }
                },
                onLongClick = { showMenu(MenuId(ContactType.INDIVIDUAL_PHONE, returnedMissionaryPhoneEntity.number)) },
                subtitle = { phoneType?.let { stringResource(it.stringId) } },
            )
        }

    /**
     * Builds the long-press menu for one phone. Call and Send text always appear, in that order.
     * Share and Copy are added after them only when the number is not private, so a private number
     * gets 2 items and a STAKE one gets 4. Each item runs its action and then calls
     * onMenuDismissed, which writes null to the selection flow and closes the menu on the next
     * combine.
     */
    private fun getPhoneContactMenuUiState(
        name: String,
        phoneNumber: String,
        isPrivate: Boolean,
        sendContactEvent: (ContactEvent) -> Unit,
        copy: (context: Context, value: String) -> Unit,
        share: (Context, String, String) -> Unit,
        onMenuDismissed: () -> Unit,
    ): ContactMenuUiState {
        val menuItems = buildList {
            add(
                ContactMenuItem(
                    text = { stringResource(R.string.call) },
                    performAction = {
                        sendContactEvent(PhoneEvent(phoneNumber, Analytics.Phone.Source.MISSION_DIRECTORY, phoneNumberUtil))
                        onMenuDismissed()
                    },
                )
            )
            add(
                ContactMenuItem(
                    text = { stringResource(R.string.ext_intent_send_text) },
                    performAction = {
                        sendContactEvent(MessageEvent(phoneNumber, Analytics.Phone.Source.MISSION_DIRECTORY, phoneNumberUtil))
                        onMenuDismissed()
                    },
                )
            )
            // Share and Copy are withheld from private numbers, so those values cannot leave the
            // app through the chooser or the clipboard.
            if (!isPrivate) {
                add(
                    ContactMenuItem(
                        text = { stringResource(R.string.share) },
                        performAction = { context: Context ->
                            share(context, name, phoneNumber)
                            onMenuDismissed()
                        },
                    )
                )
                add(
                    ContactMenuItem(
                        text = { stringResource(R.string.copy) },
                        performAction = { context: Context ->
                            copy(context, phoneNumber)
                            onMenuDismissed()
                        },
                    )
                )
            }
        }
        // The same dismiss callback is exposed for closing the menu without choosing an item, so
        // the selection clears either way.
        return ContactMenuUiState(
            menuItems = menuItems,
            onMenuDismissed = onMenuDismissed,
        )
    }

    /**
     * Works like getPhones for email entities. The address is shown exactly as stored,
     * unformatted. The menu key is the stored address, so a match needs exact, case-sensitive
     * string equality.
     */
    private fun getEmails(
        missionary: ReturnedMissionaryEntity,
        emails: List<ReturnedMissionaryEmailEntity>,
        menuId: MenuId?,
        sendContactEvent: (ContactEvent) -> Unit,
        showMenu: (MenuId?) -> Unit,
        share: (Context, String, String) -> Unit,
        copy: (context: Context, value: String) -> Unit,
    ): List<EmailUiModel> = emails
        .map { returnedMissionaryEmailEntity ->
            val isPrivate = isPrivate(returnedMissionaryEmailEntity.privacy)
            val emailType = returnedMissionaryEmailEntity.type
            // A tap sends an EmailEvent for the stored address, and a long press records this
            // address as the open menu.
            EmailUiModel(
                address = returnedMissionaryEmailEntity.email,
                isPrivate = isPrivate,
                menuUiState = if (menuId == MenuId(ContactType.INDIVIDUAL_EMAIL, returnedMissionaryEmailEntity.email)) {
                    getEmailContactMenuUiState(
                        name = missionary.preferredName,
                        email = returnedMissionaryEmailEntity.email,
                        isPrivate = isPrivate,
                        sendContactEvent = sendContactEvent,
                        copy = copy,
                        share = share,
                        onMenuDismissed = { showMenu(null) },
                    )
                } else {
                    // The menu state is built only for the entry matching the selected MenuId;
                    // every other entry gets null, so at most one contact shows an open
                    // menu.
                    null
                },
                onClick = { sendContactEvent(EmailEvent(returnedMissionaryEmailEntity.email, Analytics.Email.Source.MEMBER_VC, emailUtil)) },
                onLongClick = { showMenu(MenuId(ContactType.INDIVIDUAL_EMAIL, returnedMissionaryEmailEntity.email)) },
                subtitle = { emailType?.let { stringResource(it.stringId) } },
            )
        }

    /**
     * Builds the long-press menu for one email. Email always appears, followed by Share and Copy
     * only when the address is not private, giving 1 or 3 items. As with phones, each item
     * dismisses the menu after it acts.
     */
    private fun getEmailContactMenuUiState(
        name: String,
        email: String,
        isPrivate: Boolean,
        sendContactEvent: (ContactEvent) -> Unit,
        copy: (context: Context, value: String) -> Unit,
        share: (Context, String, String) -> Unit,
        onMenuDismissed: () -> Unit,
    ): ContactMenuUiState {
        val menuItems = buildList {
            add(
                ContactMenuItem(
                    text = { stringResource(R.string.email) },
                    performAction = {
                        sendContactEvent(EmailEvent(email, Analytics.Email.Source.MEMBER_VC, emailUtil))
                        onMenuDismissed()
                    },
                )
            )
            // Privacy is decided by the same helper as for phones, so only a STAKE-level address
            // can be shared or copied.
            if (!isPrivate) {
                add(
                    ContactMenuItem(
                        text = { stringResource(R.string.share) },
                        performAction = { context: Context ->
                            share(context, name, email)
                            onMenuDismissed()
                        },
                    )
                )
                add(
                    ContactMenuItem(
                        text = { stringResource(R.string.copy) },
                        performAction = { context: Context ->
                            copy(context, email)
                            onMenuDismissed()
                        },
                    )
                )
            }
        }
        return ContactMenuUiState(
            menuItems = menuItems,
            onMenuDismissed = onMenuDismissed,
        )
    }

    // Only stake-level visibility counts as shareable; a missing privacy level is treated as private
    private fun isPrivate(privacy: PrivacyLevel?) =
        privacy == null || privacy != PrivacyLevel.STAKE
}
