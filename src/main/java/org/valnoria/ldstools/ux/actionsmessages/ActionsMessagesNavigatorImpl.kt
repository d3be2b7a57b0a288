/*
 * Turns action-message actions into destinations: each PerformAction case either navigates to an
 * in-app route through the NavController or opens a link outside the app through ExternalIntents.
 * navigateToAction picks the case by type, and the link-based cases go through navigateToLink.
 * navigateToLink parses the URL, builds a show intent and starts it from the supplied context.
 * When no activity can handle the intent, it logs the failure and does not throw, so the tap has
 * no visible effect.
 */
package org.valnoria.ldstools.ux.actionsmessages

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import androidx.navigation.NavController
import co.touchlab.kermit.Logger
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.model.datastore.DirectoryUnitType
import org.valnoria.ldstools.feature.actionmessage.detail.PerformAction
import org.valnoria.ldstools.feature.actionmessage.detail.PerformAction.CovenantPathReport
import org.valnoria.ldstools.feature.actionmessage.detail.PerformAction.MembershipAudit
import org.valnoria.ldstools.feature.actionmessage.detail.PerformAction.QuarterlyReport
import org.valnoria.ldstools.feature.actionmessage.detail.PerformAction.TithingDeclaration
import org.valnoria.ldstools.feature.actionmessage.detail.PerformAction.Unknown
import org.valnoria.ldstools.feature.actionmessage.detail.PerformAction.ViewLocalLeader
import org.valnoria.ldstools.feature.actionmessage.detail.PerformAction.ViewMissionLeaderDirectory
import org.valnoria.ldstools.feature.actionmessage.detail.PerformAction.ViewProfile
import org.valnoria.ldstools.feature.actionmessage.detail.PerformAction.ViewSettings
import org.valnoria.ldstools.feature.actionmessage.nav.ActionsMessagesNavigator
import org.valnoria.ldstools.ux.covenantpath.CovenantPathReportRoute
import org.valnoria.ldstools.ux.directory.list.DirectoryListRoute
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.ldstools.ux.directory.profile.individual.ProfileTab
import org.valnoria.ldstools.ux.organization.OrganizationRoute
import org.valnoria.ldstools.ux.quarterlyreport.review.QuarterlyReportReviewRoute
import org.valnoria.ldstools.ux.settings.SettingsRoute
import org.valnoria.ldstools.ux.tithing.declaration.TithingDeclarationRoute
import org.valnoria.mobile.navigation.navigate

/**
 * The context both builds and starts link intents, and every in-app route goes through the one
 * NavController.
 */
class ActionsMessagesNavigatorImpl(
    private val context: Context,
    private val navController: NavController,
    private val externalIntents: ExternalIntents,
) : ActionsMessagesNavigator {

    override fun navigateToAction(performAction: PerformAction) {
        when (performAction) {
            is QuarterlyReport -> {
                // The unit number carried by the action picks which unit's report review opens.
                navController.navigate(QuarterlyReportReviewRoute.createRoute(performAction.unitNumber))
            }

            is TithingDeclaration -> {
                navController.navigate(TithingDeclarationRoute())
            }

            is ViewProfile -> {
                // takeIf turns viewCPPTab into a page: true gives ProfileTab.CovenantPath, false
                // gives null, so the route gets no page.
                navController.navigate(
                    IndividualProfileRoute.createRoute(
                        unitNumber = performAction.unitNumber,
                        individualUuid = performAction.individualUuid,
                        page = performAction.viewCPPTab.takeIf { it }?.let { ProfileTab.CovenantPath },
                    )
                )
            }

            is CovenantPathReport -> {
                navController.navigate(CovenantPathReportRoute.createRoute())
            }

            is MembershipAudit -> {
                // Membership audits carry their own URL and leave the app instead of using a
                // route.
                navigateToLink(performAction.linkUrl)
            }

            is ViewMissionLeaderDirectory -> {
                // The unit type is always MISSION here; no field of the action is read.
                navController.navigate(DirectoryListRoute.createRoute(DirectoryUnitType.MISSION))
            }

            is ViewLocalLeader -> {
                // Both the organization UUID and its type come from the action.
                navController.navigate(OrganizationRoute.createRoute(performAction.orgUuid, performAction.orgType))
            }

            is ViewSettings -> {
                navController.navigate(SettingsRoute.createRoute())
            }

            is Unknown -> {
                // Unknown actions fall back to opening their link URL outside the app.
                navigateToLink(performAction.linkUrl)
            }
        }
    }

    override fun navigateToIndividual(unitNumber: Long, individualUuid: String) {
        // Unlike navigateToAction, this call passes null for the initial tab.
        navController.navigate(IndividualProfileRoute.createRoute(unitNumber, individualUuid, null))
    }

    override fun navigateToLink(linkUrl: String) {
        // Uri.parse does not check the string, so a malformed URL still gets this far and fails
        // only when the intent is resolved.
        val uri = Uri.parse(linkUrl)
        val intent = externalIntents.getShowIntent(context, uri)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Only ActivityNotFoundException is caught and logged at info level; any other
            // exception from startActivity reaches the caller.
            Logger.i(e) { "Failed to open link: $linkUrl" }
        }
    }
}
