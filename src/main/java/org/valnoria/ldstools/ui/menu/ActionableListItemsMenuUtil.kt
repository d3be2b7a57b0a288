/*
 * Turns list action events into a selection screen, and then into the chosen action outside the
 * app. onActionEvent stores the event's items in selectableItemsList and navigates to the
 * selection route, which carries only the action, source, title and subtitle. actionSelected later
 * runs the chosen action on the items passed to it. As a singleton, the class keeps
 * selectableItemsList across screens, and each new event replaces it. For SMS and MAIL, individual
 * UUIDs are looked up in the phone or email repository before the intent opens. MAP and SHARE use
 * the items directly.
 */
package org.valnoria.ldstools.ui.menu

import android.content.Context
import androidx.navigation.NavController
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.model.repository.email.EmailRepository
import org.valnoria.ldstools.model.repository.phone.PhoneRepository
import org.valnoria.ldstools.repo.member.ActionableItem
import org.valnoria.ldstools.util.MapUtil
import org.valnoria.ldstools.ux.actionableitem.selection.ActionableItemSelectionRoute
import org.valnoria.mobile.navigation.navigate

@Singleton
class ActionableListItemsMenuUtil @Inject constructor(
    private val phoneRepository: PhoneRepository,
    private val emailRepository: EmailRepository,
    private val externalIntents: ExternalIntents,
    private val analytics: Analytics,
    private val mapUtil: MapUtil
) {
    /**
     * Holds the list from the last event. It starts empty, and each event overwrites it rather
     * than adding to it.
     */
    var selectableItemsList: List<ActionableItem> = emptyList()

    fun onActionEvent(navController: NavController, event: ActionEvent) {
        selectIndividuals(
            navController = navController,
            visibleAction = event.action,
            listSource = event.listSource,
            actionableItemList = event.actionableItemList,
            title = event.title,
            subtitle = event.subtitle,
        )
    }

    private fun selectIndividuals(
        navController: NavController,
        visibleAction: VisibleAction,
        listSource: ListSource,
        actionableItemList: List<ActionableItem>,
        title: String? = null,
        subtitle: String? = null
    ) {
        // The list is stored before navigating, so it is already set when the route is pushed.
        selectableItemsList = actionableItemList

        navController.navigate(
            ActionableItemSelectionRoute.createRoute(
                visibleAction = visibleAction,
                listSource = listSource,
                title = title,
                subtitle = subtitle,
            )
        )
    }

    suspend fun actionSelected(
        context: Context?,
        navController: NavController,
        visibleAction: VisibleAction,
        source: ListSource,
        actionableItemList: List<ActionableItem>,
        title: String? = null,
        subtitle: String? = null,
        popBackstackIfNeeded: () -> Unit,
    ) {
        // Without a context, nothing is logged, launched or popped.
        context ?: return

        // Any other action reaches the empty branch, so it gets no analytics, no intent and no
        // pop.
        when (visibleAction) {
            VisibleAction.SMS -> {
                analytics.logEvent("List Action", Analytics.List.getParams(Analytics.List.Type.MESSAGE, source))

                // Items with no individual UUID are skipped, and phones without an E.164 number
                // are dropped. As a result, there can be fewer numbers than items.
                val individualUuids = actionableItemList.mapNotNull { it.individualUuid }
                val phones = phoneRepository.getPhonesByIndividualUuidList(individualUuids)
                val phoneNumbers = phones.mapNotNull {
                    @Suppress("DEPRECATION")
                    it.e164
                }
                externalIntents.createTextMessage(context, phoneNumbers = phoneNumbers)
                popBackstackIfNeeded()
            }

            VisibleAction.MAIL -> {
                analytics.logEvent("List Action", Analytics.List.getParams(Analytics.List.Type.EMAIL, source))

                val individualUuids = actionableItemList.mapNotNull { it.individualUuid }
                val emails = emailRepository.getEmailsByIndividualUuidList(individualUuids)
                // Unlike the SMS branch, this keeps every email that is found.
                val emailAddresses = emails.map { it.email }
                externalIntents.createEmail(context, emailAddresses = emailAddresses)
                popBackstackIfNeeded()
            }

            VisibleAction.MAP -> {
                analytics.logEvent("List Action", Analytics.List.getParams(Analytics.List.Type.SHOW_ON_MAP, source))

                // Here the back stack is popped before the map is shown, the reverse of the order
                // in the other branches.
                popBackstackIfNeeded()
                mapUtil.showLocations(navController, actionableItemList, title, subtitle, 0L)
            }

            VisibleAction.SHARE -> {
                analytics.logEvent("List Action", Analytics.List.getParams(Analytics.List.Type.SHARE, source))
                externalIntents.share(context, actionableItemList)
                popBackstackIfNeeded()
            }

            else -> {}
        }
    }
}
