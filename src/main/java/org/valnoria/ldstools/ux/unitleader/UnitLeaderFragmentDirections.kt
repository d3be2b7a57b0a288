/*
 * Gives the unit leader screen its navigation actions as companion functions. Each function
 * returns the NavDirections built by the MainNavDirections function of the same name, with its
 * arguments passed straight through. The private constructor leaves the companion functions as the
 * only way to use the class. Default values declared here, a null individualUuid and false for
 * each sign-in flag, are applied before forwarding.
 */
package org.valnoria.ldstools.ux.unitleader

import androidx.navigation.NavDirections
import org.valnoria.ldstools.MainNavDirections
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.ui.menu.VisibleAction
import org.valnoria.ldstools.ux.security.SecurityMessage

class UnitLeaderFragmentDirections private constructor() {
    companion object {
        /**
         * Takes no arguments and returns the MainNavDirections action unchanged.
         */
        fun actionGlobalNotificationCenterFragment(): NavDirections = MainNavDirections.actionGlobalNotificationCenterFragment()

        fun actionGlobalSettingsFragment(): NavDirections = MainNavDirections.actionGlobalSettingsFragment()

        /**
         * individualUuid defaults to null, and all four values reach MainNavDirections in
         * declaration order.
         */
        fun actionGlobalUnitLeaderFragment(
            unitNumber: Long,
            memberName: String,
            individualUuid: String? = null,
            reportType: ReportType,
        ): NavDirections = MainNavDirections.actionGlobalUnitLeaderFragment(unitNumber, memberName, individualUuid,
                reportType)

        /**
         * title and subtitle are nullable and are forwarded unchanged, including null.
         */
        fun actionGlobalActionableItemSelectionFragment(
            visibleAction: VisibleAction,
            listSource: ListSource,
            title: String?,
            subtitle: String?,
        ): NavDirections = MainNavDirections.actionGlobalActionableItemSelectionFragment(visibleAction, listSource,
                title, subtitle)

        fun actionGlobalSecurityMessageActivity(message: SecurityMessage): NavDirections =
                MainNavDirections.actionGlobalSecurityMessageActivity(message)

        /**
         * All three flags default to false, so a call with no arguments passes false for each.
         */
        fun actionGlobalSignInActivity(
            showWarningIfCancel: Boolean = false,
            simpleSignIn: Boolean = false,
            showDefaultActivityOnBackPress: Boolean = false,
        ): NavDirections = MainNavDirections.actionGlobalSignInActivity(showWarningIfCancel, simpleSignIn,
                showDefaultActivityOnBackPress)

        fun actionGlobalWhatsNewActivity(): NavDirections = MainNavDirections.actionGlobalWhatsNewActivity()

        fun actionGlobalFeedbackActivity(): NavDirections = MainNavDirections.actionGlobalFeedbackActivity()
    }
}
