/*
 * Builds the reactive UI state for one individual's contact screen: photo, phones and emails,
 * shortcut buttons, household address and coordinates, custom lists, a privacy flag and the unit
 * name. invoke takes repository flows for one unit number and uuid and derives several models from
 * them, each made into a StateFlow in the caller's scope. User actions go back out through the
 * navigation, intent, contact-event, map and dialog callbacks. Phones, emails and the address
 * share one MutableStateFlow of MenuId: long-press handlers write it and menu dismissals clear it.
 * Because it feeds their combines, each change rebuilds those models so only the matching item
 * carries a menu. The shortcut and privacy flows are derived from the contact info StateFlow, so
 * they follow its updates.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import android.content.Context
import android.content.Intent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.MailOutline
import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.core.data.map.Coordinates
import org.valnoria.ldstools.core.data.phone.Support
import org.valnoria.ldstools.core.member.household.Household
import org.valnoria.ldstools.core.member.individual.Individual
import org.valnoria.ldstools.domain.member.GetIndividualProfileImageRequestBuilderUseCase
import org.valnoria.ldstools.core.member.individual.isPrivate
import org.valnoria.ldstools.model.data.contact.AddressEvent
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.data.contact.DirectionsEvent
import org.valnoria.ldstools.model.data.contact.EmailEvent
import org.valnoria.ldstools.model.data.contact.MessageEvent
import org.valnoria.ldstools.model.data.contact.PhoneEvent
import org.valnoria.ldstools.model.data.contact.WhatsAppEvent
import org.valnoria.ldstools.model.data.map.ToolsMapItem
import org.valnoria.ldstools.model.data.map.toToolsMapItem
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.email.EmailRepository
import org.valnoria.ldstools.model.repository.form.FormRepository
import org.valnoria.ldstools.model.repository.household.HouseholdRepository
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.list.ListRepository
import org.valnoria.ldstools.model.repository.phone.PhoneRepository
import org.valnoria.ldstools.repo.member.phone.isPrivate
import org.valnoria.ldstools.util.AddressUtil
import org.valnoria.ldstools.util.EmailUtil
import org.valnoria.ldstools.util.MapUtil
import org.valnoria.ldstools.util.PhoneNumberUtil
import org.valnoria.ldstools.ux.customlist.selection.CustomListSelectionRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.network.connectionInfoFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MenuOptionsDialogItem
import org.valnoria.mobile.ui.compose.material3.dialog.MenuOptionsDialogUiState

/**
 * Holds only injected dependencies and no per-screen state. Each invoke call creates its own
 * menu-id flow and its own StateFlows in the given scope, so separate calls yield independent UI
 * states.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class IndividualContactUseCase @Inject constructor(
    private val unitRepository: UnitRepository,
    private val individualRepository: IndividualRepository,
    private val householdRepository: HouseholdRepository,
    private val phoneRepository: PhoneRepository,
    private val emailRepository: EmailRepository,
    private val listRepository: ListRepository,
    private val formRepository: FormRepository,
    private val getIndividualProfileImageRequestBuilderUseCase: GetIndividualProfileImageRequestBuilderUseCase,
    private val networkUtil: NetworkUtil,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val emailUtil: EmailUtil,
    private val addressUtil: AddressUtil,
    private val externalIntents: ExternalIntents,
    private val analytics: Analytics,
) {

    /**
     * Returns at once with every sub-model already wrapped by stateInDefault with an initial value
     * (null, false or an empty list). The UI therefore has something to render before any
     * repository emits. All side effects reach the screen only through the callback parameters.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        unitNumber: Long,
        uuid: String,
        navigate: (NavRoute) -> Unit,
        navigateIntent: (intent: Intent) -> Unit,
        sendContactEvent: (contactEvent: ContactEvent) -> Unit,
        getLocationOnMap: (UpdateLocationRequest) -> Unit,
        getDeviceLatLng: () -> Unit,
        sendDialog: (DialogUiState<*>?) -> Unit,
    ): IndividualContactUiState {

        // A null value means no long-press menu is open. The contact info and address builders
        // both read this flow and receive showMenu lambdas that write it, so one open menu at a
        // time is shared across phones, emails, address and coordinates.
        val menuId = MutableStateFlow<MenuId?>(null)

        // The same household, individual and proxy-edit flow objects are handed to several
        // builders below. Each builder combines them on its own.
        val householdFlow = householdRepository.getHouseholdForIndividualFlow(unitNumber, uuid)
        val individualFlow = individualRepository.getIndividualForUuidFlow(unitNumber, uuid)
        val proxyEditFlow = unitRepository.getProxyEditPermissionFlow(unitNumber)
        // The unit name is converted here with a null initial value, so the UI sees null until the
        // unit repository emits a name.
        val unitName = unitRepository.getUnitNameFlow(unitNumber).stateInDefault(scope = coroutineScope, initialValue = null)

        // Contact info is built first and kept as a StateFlow because both the privacy flag and
        // the shortcuts are derived from it rather than from the repositories directly.
        val contactInfoFlow = getContactInfoUiModel(
            individualFlow = individualFlow,
            householdFlow = householdFlow,
            proxyEditFlow = proxyEditFlow,
            menuIdFlow = menuId,
            coroutineScope = coroutineScope,
            sendContactEvent = sendContactEvent,
            navigate = navigate,
            showMenu = { menuId.value = it },
            sharePhone = { context, individualName, phone ->
                phoneNumberUtil.getShareIntent(context, phone = phone, name = individualName).also {
                    // The share intent is built from the context, phone and individual's name, and
                    // then launched through the caller's navigateIntent.
                    navigateIntent(it)
                }
            },
            shareEmail = { context, individualName, email ->
                emailUtil.getShareIntent(context, individualName, email).also {
                    // The email share intent takes its arguments positionally as context, name,
                    // then address. The result is passed to navigateIntent in the same way as for
                    // phones.
                    navigateIntent(it)
                }
            },
            copy = { context, value ->
                externalIntents.copyToClipboard(context, value)
                analytics.logEvent("Copy Member Info")
            },
        )

        // isPrivateFlow starts as false, so the screen renders as not private until all three
        // privacy inputs have emitted.
        return IndividualContactUiState(
            isPrivateFlow = getPrivacy(
                householdFlow = householdFlow,
                contactInfoFlow = contactInfoFlow,
                individualFlow = individualFlow,
            ).stateInDefault(coroutineScope, false),
            photo = getPhotoUiModel(
                individualFlow = individualFlow,
                coroutineScope = coroutineScope,
                navigate = navigate,
            ),
            contactInfo = contactInfoFlow,
            shortcuts = getShortcutsUiModel(
                coroutineScope = coroutineScope,
                contactInfoFlow = contactInfoFlow,
                sendDialog = sendDialog,
                dismissDialog = { sendDialog(null) },
            ),
            unitName = unitName,
            address = getAddressUiModel(
                householdFlow = householdFlow,
                proxyEditFlow = proxyEditFlow,
                menuIdFlow = menuId,
                coroutineScope = coroutineScope,
                sendContactEvent = sendContactEvent,
                showMenu = { menuId.value = it },
                share = { context, mapItem -> addressUtil.getShareIntent(context, mapItem)?.let { navigateIntent(it) } },
                copy = { context, value ->
                    externalIntents.copyToClipboard(context, value)
                    analytics.logEvent("Copy Member Info")
                },
                getLocationOnMap = getLocationOnMap,
                getDeviceLatLng = getDeviceLatLng,
            ),
            lists = getListsUiModel(
                individualFlow = individualFlow,
                coroutineScope = coroutineScope,
                navigate = navigate,
            ),
        )
    }

    /**
     * Groups the contact info's phones by supported action and adds one shortcut per action that
     * has at least one phone, followed by at most one email shortcut. Example: phone A supports
     * VOICE and TEXT and phone B supports VOICE. VOICE has two phones and gets a chooser dialog.
     * TEXT has one and gets a direct action. WHATSAPP has none and gets no shortcut. An email
     * shortcut follows if any email exists.
     */
    private fun getShortcutsUiModel(
        coroutineScope: CoroutineScope,
        contactInfoFlow: StateFlow<ContactInfoUiModel?>,
        sendDialog: (DialogUiState<*>?) -> Unit,
        dismissDialog: () -> Unit,
    ): StateFlow<List<ContactShortcutUiModel>> =
        contactInfoFlow.mapLatest { contactInfoUiModel ->
            if (contactInfoUiModel == null) return@mapLatest emptyList()

            val shortcuts = mutableListOf<ContactShortcutUiModel>()

            // getPhoneMap returns an entry for every Support value, including empty lists. The
            // when below has no branch for size zero, so empty groups are skipped there. Entry
            // order follows Support.entries, which fixes the order of the phone shortcuts.
            val phoneMap = getPhoneMap(contactInfoUiModel.phones)
            phoneMap.forEach { (support, phones) ->
                when {
                    // With exactly one phone for this action, the shortcut's click is
                    // FirstPhoneClick, built from that single-phone list and the support.
                    phones.size == 1 -> {
                        shortcuts += ContactShortcutUiModel(
                            icon = support.getIcon(shortcutIcon = true),
                            contentDescription = support.title,
                            title = support.shortcutTitle,
                            onClick = FirstPhoneClick(phones, support),
                        )
                    }

                    // With several phones, clicking sends a MenuOptionsDialogUiState listing each
                    // phone. Each option's click is PhoneOptionClick for that phone and support,
                    // and dismissing the dialog calls dismissDialog, which sends null to clear it.
                    phones.size > 1 -> {
                        shortcuts += ContactShortcutUiModel(
                            icon = support.getIcon(shortcutIcon = true),
                            contentDescription = support.title,
                            title = support.shortcutTitle,
                            onClick = {
                                sendDialog(
                                    MenuOptionsDialogUiState(
                                        title = { ChoosePhoneNumberLabel()() },
                                        options = phones.map { phone ->
                                            MenuOptionsDialogItem(
                                                label = { PhoneNumberLabel(phone)() },
                                                onClick = PhoneOptionClick(phone, support),
                                            )
                                        },
                                        onDismiss = DismissAction(dismissDialog),
                                    )
                                )
                            },
                        )
                    }
                }
            }

            when {
                // A single email gets a shortcut whose click is FirstEmailClick over the whole
                // contact info model.
                contactInfoUiModel.emails.size == 1 -> {
                    shortcuts += ContactShortcutUiModel(
                        icon = Icons.Rounded.MailOutline,
                        contentDescription = R.string.email,
                        title = R.string.email,
                        onClick = FirstEmailClick(contactInfoUiModel),
                    )
                }

                // Several emails get the same icon and title. The click is EmailOptionsAction,
                // which is given the dialog callbacks so it can offer a choice.
                contactInfoUiModel.emails.size > 1 -> {
                    shortcuts += ContactShortcutUiModel(
                        icon = Icons.Rounded.MailOutline,
                        contentDescription = R.string.email,
                        title = R.string.email,
                        onClick = EmailOptionsAction(contactInfoUiModel, sendDialog, dismissDialog),
                    )
                }

                else -> {}
            }

            // Returns a read-only copy of the accumulated list.
            shortcuts.toList()
        }.stateInDefault(coroutineScope, listOf())

    /**
     * combine emits only after each of the three flows has emitted at least once. contactInfoFlow
     * is a StateFlow and always has a value, so the first result waits on the household and
     * individual flows.
     */
    private fun getPrivacy(
        householdFlow: Flow<Household?>,
        contactInfoFlow: StateFlow<ContactInfoUiModel?>,
        individualFlow: Flow<Individual?>,
    ): Flow<Boolean> = combine(
        householdFlow,
        contactInfoFlow,
        individualFlow,
    ) { household, contactInfoUiModel, individual ->
        when {
            // Contact info that is private wins outright; otherwise the individual or household
            // privacy decides, and a missing individual or household counts as not private.
            contactInfoUiModel?.isPrivate == true -> true
            else -> individual?.isPrivate() == true || household?.isPrivate() == true
        }
    }

    /**
     * flatMapLatest switches to a new image-request flow whenever the individual changes and
     * cancels the previous one. The photo counts as private for any photo privacy level other than
     * STAKE. Example: a level of STAKE gives isPrivate false, and any other level gives true.
     */
    private fun getPhotoUiModel(
        individualFlow: Flow<Individual?>,
        coroutineScope: CoroutineScope,
        navigate: (NavRoute) -> Unit,
    ): StateFlow<PhotoUiModel?> =
        individualFlow.flatMapLatest { individual ->
            when {
                // A null individual, or one whose photo may not be viewed, yields no photo model.
                individual == null || !individual.viewPhoto -> flowOf(null)
                else -> getIndividualProfileImageRequestBuilderUseCase(individual).mapLatest { builder ->
                    PhotoUiModel(
                        imageRequestBuilder = builder,
                        isPrivate = individual.privacy.photoPrivacy != PrivacyLevel.STAKE,
                        contentDescription = { PhotoPreferredName(individual)() },
                        onClick = OpenProfileImagePreview(navigate, individual),
                    )
                }
            }
        }.stateInDefault(coroutineScope, null)

    /**
     * Builds the phone and email section. It rebuilds whenever the individual, the household, the
     * proxy-edit permission or the open menu id changes. The result is null while the individual
     * is null.
     */
    private fun getContactInfoUiModel(
        individualFlow: Flow<Individual?>,
        householdFlow: Flow<Household?>,
        proxyEditFlow: Flow<Boolean>,
        menuIdFlow: Flow<MenuId?>,
        coroutineScope: CoroutineScope,
        sendContactEvent: (contactEvent: ContactEvent) -> Unit,
        navigate: (NavRoute) -> Unit,
        showMenu: (MenuId?) -> Unit,
        sharePhone: (Context, String, String) -> Unit,
        shareEmail: (Context, String, String) -> Unit,
        copy: (Context, String) -> Unit,
    ): StateFlow<ContactInfoUiModel?> {

        // The open menu id is combined in here so long-pressing an item rebuilds the phone and
        // email models with their menu state attached; only the item whose menu id matches gets a
        // non-null menu.
        val contactInfoCombinedFlow = combine(
            individualFlow,
            householdFlow,
            proxyEditFlow,
            menuIdFlow
        ) { individual, household, proxyEdit, menuId ->
            ContactInfoHolder(
                individual = individual,
                household = household,
                proxyEdit = proxyEdit,
                menuId = menuId,
            )
        }

        // The holder is destructured through its data-class component functions. Each new holder,
        // including one caused only by a menu change, cancels the inner phone and email flows and
        // subscribes to them again.
        return contactInfoCombinedFlow.flatMapLatest { (individual, household, proxyEdit, menuId) ->
            when {
                // Without an individual there is nothing to show, so the model is null and the
                // shortcuts become empty.
                individual == null -> flowOf(null)
                else -> {
                    // Emits only after both the phones and the emails have produced a list.
                    // Editing requires both the unit's proxy-edit permission and the individual's
                    // editContact flag. The model passes through nullIfEmpty before it is emitted.
                    combine(
                        getPhones(
                            individual = individual,
                            menuId = menuId,
                            sendContactEvent = sendContactEvent,
                            showMenu = showMenu,
                            share = sharePhone,
                            copy = copy,
                        ),
                        getEmails(
                            individual = individual,
                            menuId = menuId,
                            sendContactEvent = sendContactEvent,
                            showMenu = showMenu,
                            share = shareEmail,
                            copy = copy,
                        ),
                    ) { phones, emails ->
                        ContactInfoUiModel(
                            phones = phones,
                            emails = emails,
                            canEdit = proxyEdit && individual.editContact,
                            onEditClick = OpenEditProfileAction(navigate, individual),
                        ).nullIfEmpty()
                    }
                }
            }
        }.stateInDefault(coroutineScope, null)
    }

    /**
     * Joins the individual's phones with the unit's country so numbers can be formatted for that
     * country. It produces one PhoneUiModel per phone, in repository order.
     */
    private fun getPhones(
        individual: Individual,
        menuId: MenuId?,
        sendContactEvent: (ContactEvent) -> Unit,
        showMenu: (MenuId?) -> Unit,
        share: (Context, String, String) -> Unit,
        copy: (Context, String) -> Unit,
    ): Flow<List<PhoneUiModel>> {

        // Phones are looked up by the individual's uuid alone. The unit number is used only for
        // the country lookup.
        val phonesFlow = phoneRepository.getPhonesByIndividualUuidFlow(individual.uuid)

        // If the unit is not found, the country is null, and that null is passed on to
        // formatPhone.
        val countryFlow = unitRepository.findByUnitNumberFlow(individual.unitNumber).mapLatest { unit ->
            unit?.run {
                formRepository.getCountryById(countryId)
            }
        }

        // combine waits for both the phone list and the country before it builds anything.
        // Afterwards, a change in either one rebuilds the whole list.
        return combine(
            phonesFlow,
            countryFlow,
        ) { phones, country ->
            buildList {
                phones.forEach { phone ->
                    val phoneNumber = phone.e164 ?: phone.number
                    // The formatted string is both the displayed number and the value stored in
                    // MenuId. Menu matching therefore compares formatted numbers, not raw ones.
                    val formattedPhone = phoneNumberUtil.formatPhone(phoneNumber, country)
                    // Phone privacy comes from the isPrivate extension in the phone repository
                    // package, not from the PrivacyLevel comparison used for emails.
                    val isPrivate = phone.isPrivate
                    // Supports are ordered by enum ordinal, and a null list becomes empty. Such a
                    // phone still appears in the list but falls into no shortcut group.
                    val support = phone.supports
                        ?.sortedBy { it.ordinal } ?: listOf()
                    // The menu state is attached only to the phone whose value matches the menu id.
                    val contactMenuUiState = if (menuId == MenuId(ContactType.INDIVIDUAL_PHONE, formattedPhone)) getPhoneContactMenuUiState(
                        name = individual.preferredName,
                        phoneNumber = formattedPhone,
                        isPrivate = isPrivate,
                        sendContactEvent = sendContactEvent,
                        copy = copy,
                        share = share,
                        onMenuDismissed = { showMenu(null) },
                    ) else null
                    // Tapping uses the E.164 form when present, or else the formatted number. The
                    // long-press menu actions below always use formattedPhone.
                    add(
                        PhoneUiModel(
                            number = formattedPhone,
                            isPrivate = isPrivate,
                            support = support,
                            menuUiState = contactMenuUiState,
                            onClick = { selectedSupport ->
                                val number = phone.e164 ?: formattedPhone
                                when (selectedSupport) {
                                    // Each supported action maps to its own contact event, and
                                    // every event is tagged with the member source for analytics.
                                    Support.VOICE -> sendContactEvent(PhoneEvent(number, Analytics.Phone.Source.MEMBER_VC, phoneNumberUtil))
                                    Support.TEXT -> sendContactEvent(MessageEvent(number, Analytics.Phone.Source.MEMBER_VC, phoneNumberUtil))
                                    Support.WHATSAPP -> sendContactEvent(WhatsAppEvent(number, Analytics.Phone.Source.MEMBER_VC, phoneNumberUtil))
                                }
                            },
                            onLongClick = ShowIndividualPhoneMenu(showMenu, formattedPhone),
                        )
                    )
                }
            }
        }
    }

    /**
     * Builds, for each Support value in enum order, the list of phones that support it. A phone
     * with several supports appears in several lists. mutableMapOf keeps insertion order, so
     * iteration follows Support.entries. Example: with phones A {VOICE, TEXT} and B {VOICE}, the
     * result is VOICE→[A,B], TEXT→[A], WHATSAPP→[].
     */
    private fun getPhoneMap(phones: List<PhoneUiModel>): Map<Support, List<PhoneUiModel>> {
        val map = mutableMapOf<Support, MutableList<PhoneUiModel>>()
        // Every Support value gets an entry even when no phone supports it, and callers rely on
        // list size to skip those.
        Support.entries.forEach { support ->
            val list = mutableListOf<PhoneUiModel>()
            phones.forEach { phone ->
                if (support in phone.support) {
                    list += phone
                }
            }
            // Stores the list as built. The map's declared value type is MutableList, but the
            // method returns it as a read-only Map of List.
            map[support] = list
        }
        return map
    }

    /**
     * Maps the individual's emails to UI models, one per address. It attaches the long-press menu
     * only to the address that matches the current menu id.
     */
    private fun getEmails(
        individual: Individual,
        menuId: MenuId?,
        sendContactEvent: (ContactEvent) -> Unit,
        showMenu: (MenuId?) -> Unit,
        share: (Context, String, String) -> Unit,
        copy: (Context, String) -> Unit,
    ): Flow<List<EmailUiModel>> {
        // mapLatest drops an unfinished mapping when a newer email list arrives.
        return emailRepository.getEmailsByIndividualUuidFlow(individual.uuid).mapLatest { emails ->
            buildList {
                emails.forEach { email ->
                    val emailAddress = email.email
                    // Any email privacy level other than STAKE counts as private, and this hides
                    // the share and copy menu items.
                    val isPrivate = email.privacy != PrivacyLevel.STAKE
                    // The match uses both the email contact type and the exact address, so a phone
                    // menu id with the same text never opens an email menu.
                    val contactMenuUiState = if (menuId == MenuId(ContactType.INDIVIDUAL_EMAIL, emailAddress)) getEmailContactMenuUiState(
                        name = individual.preferredName,
                        email = emailAddress,
                        isPrivate = isPrivate,
                        sendContactEvent = sendContactEvent,
                        copy = copy,
                        share = share,
                        onMenuDismissed = { showMenu(null) },
                    ) else null
                    // A long-press writes this address's MenuId to the shared flow, and the
                    // rebuild that follows attaches the menu to this model. A tap sends an
                    // EmailEvent straight away.
                    add(
                        EmailUiModel(
                            address = emailAddress,
                            isPrivate = isPrivate,
                            menuUiState = contactMenuUiState,
                            onClick = {
                                sendContactEvent(EmailEvent(emailAddress, Analytics.Email.Source.MEMBER_VC, emailUtil))
                            },
                            onLongClick = {
                                showMenu(MenuId(ContactType.INDIVIDUAL_EMAIL, emailAddress))
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * Call and message items are always present, and share and copy are added only when the phone
     * is not private. A private number has two items and a public one has four. Every action calls
     * onMenuDismissed after its work, which writes null to the menu id and closes the menu.
     */
    private fun getPhoneContactMenuUiState(
        name: String,
        phoneNumber: String,
        isPrivate: Boolean,
        sendContactEvent: (ContactEvent) -> Unit,
        copy: (Context, String) -> Unit,
        share: (Context, String, String) -> Unit,
        onMenuDismissed: () -> Unit,
    ): ContactMenuUiState {
        // Items are added in display order: call, message, then the optional share and copy.
        val contactMenuItems = buildList {
            add(
                ContactMenuItem(
                    text = { stringResource(R.string.call_dots) },
                    performAction = {
                        sendContactEvent(PhoneEvent(phoneNumber, Analytics.Phone.Source.MEMBER_VC, phoneNumberUtil))
                        onMenuDismissed()
                    },
                ),
            )
            add(
                ContactMenuItem(
                    text = { stringResource(R.string.message_dots) },
                    performAction = {
                        sendContactEvent(MessageEvent(phoneNumber, Analytics.Phone.Source.MEMBER_VC, phoneNumberUtil))
                        onMenuDismissed()
                    },
                ),
            )
            // Private numbers can still be called or messaged but cannot leave the app through
            // share or the clipboard.
            if (!isPrivate) {
                add(
                    ContactMenuItem(
                        text = { stringResource(R.string.share) },
                        performAction = { context ->
                            share(context, name, phoneNumber)
                            onMenuDismissed()
                        },
                    ),
                )
                add(
                    ContactMenuItem(
                        text = { stringResource(R.string.copy) },
                        performAction = { context ->
                            copy(context, phoneNumber)
                            onMenuDismissed()
                        },
                    ),
                )
            }
        }
        return ContactMenuUiState(
            menuItems = contactMenuItems,
            onMenuDismissed = onMenuDismissed,
        )
    }

    /**
     * Send is always offered, and share and copy are added only for addresses whose privacy level
     * is STAKE. That gives one item when private and three when not. Each action closes the menu
     * afterwards through onMenuDismissed.
     */
    private fun getEmailContactMenuUiState(
        name: String,
        email: String,
        isPrivate: Boolean,
        sendContactEvent: (ContactEvent) -> Unit,
        copy: (Context, String) -> Unit,
        share: (Context, String, String) -> Unit,
        onMenuDismissed: () -> Unit,
    ): ContactMenuUiState {
        val contactMenuItems = buildList {
            add(
                ContactMenuItem(
                    text = { stringResource(R.string.send_dots) },
                    performAction = {
                        sendContactEvent(EmailEvent(email, Analytics.Email.Source.MEMBER_VC, emailUtil))
                        onMenuDismissed()
                    },
                ),
            )
            // Share receives the individual's preferred name along with the address. Copy receives
            // only the address.
            if (!isPrivate) {
                add(
                    ContactMenuItem(
                        text = { stringResource(R.string.share) },
                        performAction = { context ->
                            share(context, name, email)
                            onMenuDismissed()
                        },
                    ),
                )
                add(
                    ContactMenuItem(
                        text = { stringResource(R.string.copy) },
                        performAction = { context ->
                            copy(context, email)
                            onMenuDismissed()
                        },
                    ),
                )
            }
        }
        return ContactMenuUiState(
            menuItems = contactMenuItems,
            onMenuDismissed = onMenuDismissed,
        )
    }

    /**
     * Combines the household, proxy-edit permission, menu id and network connection state into the
     * address section. A null household gives a null model. The connection flow makes the model
     * rebuild whenever connectivity changes, so the map visibility and the adjust behavior follow
     * the current network.
     */
    private fun getAddressUiModel(
        householdFlow: Flow<Household?>,
        proxyEditFlow: Flow<Boolean>,
        menuIdFlow: Flow<MenuId?>,
        coroutineScope: CoroutineScope,
        sendContactEvent: (ContactEvent) -> Unit,
        showMenu: (MenuId?) -> Unit,
        share: (Context, ToolsMapItem) -> Unit,
        copy: (Context, String) -> Unit,
        getLocationOnMap: (UpdateLocationRequest) -> Unit,
        getDeviceLatLng: () -> Unit,
    ): StateFlow<AddressUiModel?> =
        combine(
            householdFlow,
            proxyEditFlow,
            menuIdFlow,
            networkUtil.connectionInfoFlow(),
        ) { household, proxyEdit, menuId, connectionInfo ->
            if (household == null) return@combine null
            // Inside with(household), unqualified names such as address and
            // toUpdateLocationRequest resolve against the household.
            with(household) {
                val htmlAddress = address
                // Anything not visible to the whole stake is treated as private
                val isAddressPrivate = household.privacy.addressPrivacy != PrivacyLevel.STAKE
                // Coordinates have their own privacy level, separate from the address. Either one
                // can be private while the other is not.
                val isCoordinatesPrivate = household.privacy.coordinatesPrivacy != PrivacyLevel.STAKE
                val coordinates = household.coordinates

                // The address menu is matched by type only, because MenuId(ContactType.ADDRESS)
                // carries no value and a household has one address.
                val addressContactMenuUiState = if (menuId?.type == ContactType.ADDRESS) getAddressContactMenuUiState(
                    isPrivate = isAddressPrivate,
                    mapItem = household.toToolsMapItem(),
                    sendContactEvent = sendContactEvent,
                    copy = copy,
                    share = share,
                    onMenuDismissed = { showMenu(null) },
                ) else null

                // Built only when the coordinates menu is the open one.
                // getCoordinatesContactMenuUiState may return null and clear the menu id itself.
                val coordinatesContactMenuUiState = if (menuId?.type == ContactType.COORDINATES) getCoordinatesContactMenuUiState(
                    isPrivate = isCoordinatesPrivate,
                    coordinates = household.coordinates,
                    copy = copy,
                    onMenuDismissed = { showMenu(null) },
                ) else null

                // Example: coordinates present while offline gives false, and coordinates present
                // while connected gives true. Missing coordinates always give false.
                val canShowMap = household.coordinates != null && connectionInfo.isConnected
                // Adjusting coordinates needs both the household's editCoordinates flag and the
                // unit's proxy-edit permission.
                val canEditCoordinates = household.editCoordinates && proxyEdit

                // onAdjustClick reads the connection state captured when this model was built.
                // When connected, it requests a map location built from the household. When
                // offline, it asks the caller for the device's latitude and longitude. The
                // finished model passes through nullIfEmpty.
                AddressUiModel(
                    address = htmlAddress,
                    isAddressPrivate = isAddressPrivate,
                    coordinates = coordinates,
                    isCoordinatesPrivate = isCoordinatesPrivate,
                    showMap = canShowMap,
                    canAdjustHousehold = canEditCoordinates,
                    addressMenuUiState = addressContactMenuUiState,
                    coordinatesMenuUiState = coordinatesContactMenuUiState,
                    onClick = {
                        sendContactEvent(AddressEvent(household.toToolsMapItem(), addressUtil))
                    },
                    onAddressLongClick = { showMenu(MenuId(ContactType.ADDRESS)) },
                    onDirectionsClick = {
                        sendContactEvent(DirectionsEvent(household.toToolsMapItem(), addressUtil))
                    },
                    onAdjustClick = {
                        if (connectionInfo.isConnected)
                            getLocationOnMap(toUpdateLocationRequest())
                        else
                            getDeviceLatLng()
                    },
                    onCoordinatesLongClick = { showMenu(MenuId(ContactType.COORDINATES)) },
                ).nullIfEmpty()
            }
        }.stateInDefault(coroutineScope, null)

    /**
     * Map and navigate items are always present, and share and copy only when the address is not
     * private, giving two or four items. Every action dismisses the menu afterwards.
     */
    private fun getAddressContactMenuUiState(
        isPrivate: Boolean,
        mapItem: ToolsMapItem,
        sendContactEvent: (ContactEvent) -> Unit,
        copy: (Context, String) -> Unit,
        share: (Context, ToolsMapItem) -> Unit,
        onMenuDismissed: () -> Unit,
    ): ContactMenuUiState {
        val contactMenuItems = buildList {
            add(
                ContactMenuItem(
                    text = { stringResource(R.string.map) },
                    performAction = {
                        sendContactEvent(AddressEvent(mapItem, addressUtil))
                        onMenuDismissed()
                    },
                ),
            )
            add(
                ContactMenuItem(
                    text = { stringResource(R.string.navigate_dots) },
                    performAction = {
                        sendContactEvent(DirectionsEvent(mapItem, addressUtil))
                        onMenuDismissed()
                    },
                ),
            )
            if (!isPrivate) {
                add(
                    ContactMenuItem(
                        text = { stringResource(R.string.share) },
                        performAction = { context ->
                            share(context, mapItem)
                            onMenuDismissed()
                        },
                    ),
                )
                // Copy uses the map item's single-line address and falls back to an empty string
                // when that is null.
                add(
                    ContactMenuItem(
                        text = { stringResource(R.string.copy) },
                        performAction = { context ->
                            copy(context, mapItem.singleLineAddress.orEmpty())
                            onMenuDismissed()
                        },
                    ),
                )
            }
        }
        return ContactMenuUiState(
            menuItems = contactMenuItems,
            onMenuDismissed = onMenuDismissed,
        )
    }

    /**
     * Returns a one-item copy menu only when the coordinates are public and present. Otherwise it
     * returns null after calling onMenuDismissed, which clears the shared menu id. Example: a
     * long-press on private coordinates sets the COORDINATES menu id, the rebuild lands here, and
     * the id is reset to null. A further rebuild then shows no menu.
     */
    private fun getCoordinatesContactMenuUiState(
        isPrivate: Boolean,
        coordinates: Coordinates?,
        copy: (Context, String) -> Unit,
        onMenuDismissed: () -> Unit,
    ): ContactMenuUiState? =
        if (!isPrivate && coordinates != null) {
            // Coordinates are copied as the text produced by MapUtil.formatCoordinates.
            ContactMenuUiState(
                menuItems = listOf(
                    ContactMenuItem(
                        text = { stringResource(R.string.copy) },
                        performAction = { context ->
                            copy(context, MapUtil.formatCoordinates(coordinates))
                            onMenuDismissed()
                        },
                    ),
                ),
                onMenuDismissed = onMenuDismissed,
            )
        } else {
            // Clearing the menu id here means a coordinates menu that cannot be shown never stays
            // recorded as open.
            onMenuDismissed()
            null
        }

    /**
     * filterNotNull means a null individual never reaches this chain. The lists keep their last
     * value, or the initial null, until a non-null individual arrives. flatMapLatest switches to
     * the new individual's list names and cancels the old subscription.
     */
    private fun getListsUiModel(
        individualFlow: Flow<Individual?>,
        coroutineScope: CoroutineScope,
        navigate: (NavRoute) -> Unit,
    ): StateFlow<ListsUiModel?> =
        individualFlow
            .filterNotNull()
            .flatMapLatest { individual ->
                // mapLatest drops a pending mapping when newer list names arrive.
                listRepository.findListNameByIndividualUuidFlow(individual.uuid).mapLatest { listNames ->
                    ListsUiModel(
                        lists = listNames,
                        onClick = { navigate(CustomListSelectionRoute.createRoute(individual.unitNumber, individual.uuid)) },
                    )
                }
            }.stateInDefault(coroutineScope, null)

    /**
     * Bundles the four combined values into one emission, so flatMapLatest can destructure them
     * through the data class's component functions. Equality over all four fields comes from the
     * data class as well.
     */
    private data class ContactInfoHolder(
        val individual: Individual?,
        val household: Household?,
        val proxyEdit: Boolean,
        val menuId: MenuId?,
    )
}
