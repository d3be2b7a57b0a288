/*
 * Builds the state for one individual's profile screen out of several repository flows. The invoke
 * operator shares one individual flow (replay 1) among the tab list, the toolbar title and the
 * overflow menu. It combines that flow with the ministering, calling, progress-record, household,
 * phone and email flows, then turns the results into state flows in the caller's scope through
 * stateInDefault. A null individual triggers navigation to a security message route. Tab selection
 * and the add-contact menu action log analytics events, and add-contact then hands an
 * insert-or-edit contact intent to the caller.
 */
package org.valnoria.ldstools.ux.directory.profile.individual

import android.content.Intent
import androidx.compose.ui.res.stringResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.core.common.date.calculateAge
import org.valnoria.ldstools.core.common.date.calculateYearAge
import org.valnoria.ldstools.core.data.stringId
import org.valnoria.ldstools.core.member.household.Household
import org.valnoria.ldstools.core.member.individual.Individual
import org.valnoria.ldstools.model.repository.email.EmailRepository
import org.valnoria.ldstools.model.repository.household.HouseholdRepository
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository
import org.valnoria.ldstools.model.repository.phone.PhoneRepository
import org.valnoria.ldstools.repo.member.email.Email
import org.valnoria.ldstools.repo.member.phone.Phone
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ux.security.SecurityMessage
import org.valnoria.ldstools.ux.security.SecurityMessageRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute

/**
 * Holds only injected vals and no mutable fields, so each invoke call builds its own flows tied to
 * the scope it is given.
 */
class IndividualProfileUseCase @Inject constructor(
    private val individualRepository: IndividualRepository,
    private val householdRepository: HouseholdRepository,
    private val ministeringRepository: MinisteringRepository,
    private val covenantPathRepository: CovenantPathRepository,
    private val phoneRepository: PhoneRepository,
    private val emailRepository: EmailRepository,
    private val externalIntents: ExternalIntents,
    private val analytics: Analytics,
) {

    /**
     * The returned flows live only as long as coroutineScope; snackbarFlow is passed through
     * untouched, and navigate is always called with true here.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        unitNumber: Long,
        individualUuid: String,
        initialPage: ProfileTab,
        snackbarFlow: MutableEventStateFlow<Int?>,
        navigateIntent: (Intent) -> Unit,
        navigate: (NavRoute, Boolean) -> Unit,
    ): IndividualProfileUiState {
        // The null check sits before shareIn, so it runs once per upstream emission rather than
        // once per collector. Replay 1 lets the tabs, title and menu flows reuse one upstream
        // subscription and start from its latest value.
        val individualFlow = individualRepository.getIndividualForUuidFlow(unitNumber, individualUuid)
            .onEach {
                // Individual is not available to this user: show the security message instead
                if (it == null) {
                    // Fires on every null emission, so repeated nulls navigate again.
                    navigate(SecurityMessageRoute.createRoute(SecurityMessage.INFO_UNAVAILABLE), true)
                }
            }
            .shareIn(coroutineScope, SharingStarted.WhileSubscribed(), replay = 1)

        val householdFlow = householdRepository.getHouseholdForIndividualFlow(unitNumber, individualUuid)

        val hasIndPhonesFlow = phoneRepository.getPhonesByIndividualUuidFlow(individualUuid)
        val hasIndEmailsFlow = emailRepository.getEmailsByIndividualUuidFlow(individualUuid)

        // combine emits only after all four sources have emitted once; until then tabsFlow holds
        // the empty initial list.
        val tabsFlow: Flow<List<ProfileTab>> = combine(
            individualFlow,
            ministeringRepository.hasMinisteringDataFlow(unitNumber, individualUuid),
            individualRepository.hasCallingsOrClassesFlow(individualUuid),
            covenantPathRepository.hasProgressRecord(individualUuid),
        ) { individual, hasMinisteringData, hasCallingsAndClasses, hasProgressRecord ->
            getTabs(individual, hasMinisteringData, hasCallingsAndClasses, hasProgressRecord)
        }

        val appBarMenuItemsFlow: Flow<List<AppBarMenuItem.OverflowItem>> = combine(
            individualFlow,
            householdFlow,
            hasIndPhonesFlow,
            hasIndEmailsFlow,
        ) { individual, household, phones, emails ->
            buildList {
                // The add-contact item appears only when both individual and household are
                // present; otherwise the menu is an empty list.
                if (individual != null && household != null) {
                    AppBarMenuItem.OverflowItem(
                        text = { stringResource(R.string.ind_add_contact) },
                    ) {
                        // The click uses the phones and emails from the combination that built
                        // this item, not values read at click time.
                        addContact(individual, household, phones, emails, navigateIntent)
                    }.also { add(it) }
                }
            }
        }

        // initialPageFlow is a fixed state holding the ordinal of initialPage and never changes
        // afterwards.
        return IndividualProfileUiState(
            tabsFlow = tabsFlow.stateInDefault(coroutineScope, listOf()),
            titleFlow = individualFlow.mapLatest { individual -> getTitle(individual) }.stateInDefault(coroutineScope, null),
            snackbarFlow = snackbarFlow,
            menuItemsFlow = appBarMenuItemsFlow.stateInDefault(coroutineScope, listOf()),
            initialPageFlow = MutableStateFlow(initialPage.ordinal).asStateFlow(),
            onTabSelected = ::onTabSelected,
        )
    }

    internal fun addContact(individual: Individual, household: Household, phones: List<Phone>, emails: List<Email>, navigate: (Intent) -> Unit) {
        // The event is logged before the intent is built and handed to the callback.
        analytics.logEvent("Shared Contact")

        navigate(
            externalIntents.insertOrEditContact(
                individual = individual,
                household = household,
                phones = phones,
                emails = emails,
            )
        )
    }

    /**
     * Null and any tab not listed fall through to Unit and log nothing.
     */
    internal fun onTabSelected(profileTab: ProfileTab?) {
        when (profileTab) {
            ProfileTab.Household -> analytics.logEvent("Show Household Members")
            ProfileTab.CallingsAndClasses -> analytics.logEvent("Show Callings and Classes")
            ProfileTab.Contact -> analytics.logEvent("Show Contact Information")
            ProfileTab.MembershipInfo -> analytics.logEvent("Show Membership Information Selected")
            ProfileTab.Ministering -> analytics.logEvent("Show Ministering")
            ProfileTab.CovenantPath -> analytics.logEvent("Show Covenant Path Progress")
            else -> Unit
        }
    }

    /**
     * Both lambdas call stringResource, so they must be invoked from composition.
     */
    private fun getTitle(individual: Individual?): ToolbarTitle? = when (individual) {
        null -> null
        else -> ToolbarTitle(
            title = { individual.displayName },
            subtitle = {
                val sex = individual.sex
                val age = individual.birthDate?.calculateAge()
                when {
                    // For example, a known sex and age 30 format as the sex string and 30 through
                    // sex_age_hyphen; with no sex, age alone shows as "30".
                    sex != null && age != null -> stringResource(R.string.sex_age_hyphen, stringResource(sex.stringId()), age)
                    sex != null                -> stringResource(sex.stringId())
                    age != null                -> age.toString()
                    else                       -> null
                }
            },
        )
    }

    private fun getTabs(
        individual: Individual?,
        hasMinisteringData: Boolean,
        hasCallingsClasses: Boolean,
        hasProgressRecord: Boolean,
    ): List<ProfileTab> {
        // A missing individual yields no tabs, which matches the empty initial value of tabsFlow.
        if (individual == null) return listOf()
        // The order is fixed: Contact and Household always come first, followed by the optional
        // tabs in the order written.
        return buildList {
            add(ProfileTab.Contact)
            add(ProfileTab.Household)
            if (hasProgressRecord) add(ProfileTab.CovenantPath)
            if (hasCallingsClasses) add(ProfileTab.CallingsAndClasses)
            if (individual.viewMembershipInfo) add(ProfileTab.MembershipInfo)
            val age = individual.birthDate?.calculateYearAge()
            // member == true treats a null flag as false. A member aged 13 with no ministering
            // data gets no Ministering tab, while a non-member aged 20 with ministering data does
            // get it.
            if ((individual.member == true && age != null && age >= 14) || hasMinisteringData) {
                add(ProfileTab.Ministering)
            }
        }
    }
}
