/*
 * Supplies the navigation actions that the proxy selection screen can trigger, returned as
 * NavDirections. Every function forwards its arguments unchanged to the matching global action in
 * MainNavDirections. Callers build a destination here and pass it to a NavController. The class
 * only groups these functions under one name.
 */
package org.valnoria.ldstools.ux.proxy

import androidx.navigation.NavDirections
import org.valnoria.ldstools.MainNavDirections
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.ui.menu.VisibleAction
import org.valnoria.ldstools.ux.security.SecurityMessage
import org.valnoria.ldstools.ux.unitleader.ReportType

/**
 * The private constructor blocks instances, so the actions are reached only through the companion
 * object.
 */
class SelectProxyFragmentDirections private constructor() {
    companion object {
        fun actionGlobalNotificationCenterFragment(): NavDirections =
            MainNavDirections.actionGlobalNotificationCenterFragment()

        fun actionGlobalSettingsFragment(): NavDirections =
            MainNavDirections.actionGlobalSettingsFragment()

        /**
         * individualUuid has a null default but comes before the required reportType, so a caller
         * who leaves it out must pass reportType by name.
         */
        fun actionGlobalUnitLeaderFragment(
            unitNumber: Long,
            memberName: String,
            individualUuid: String? = null,
            reportType: ReportType
        ): NavDirections =
            MainNavDirections.actionGlobalUnitLeaderFragment(
                unitNumber,
                memberName,
                individualUuid,
                reportType
            )

        /**
         * title and subtitle may be null and are forwarded as they are, with no fallback text
         * here.
         */
        fun actionGlobalActionableItemSelectionFragment(
            visibleAction: VisibleAction,
            listSource: ListSource,
            title: String?,
            subtitle: String?
        ): NavDirections =
            MainNavDirections.actionGlobalActionableItemSelectionFragment(
                visibleAction,
                listSource,
                title,
                subtitle
            )

        fun actionGlobalSecurityMessageActivity(message: SecurityMessage): NavDirections =
            MainNavDirections.actionGlobalSecurityMessageActivity(message)

        /**
         * Each flag defaults to false, so a call with no arguments forwards false for all three.
         */
        fun actionGlobalSignInActivity(
            showWarningIfCancel: Boolean = false,
            simpleSignIn: Boolean = false,
            showDefaultActivityOnBackPress: Boolean = false
        ): NavDirections =
            MainNavDirections.actionGlobalSignInActivity(
                showWarningIfCancel,
                simpleSignIn,
                showDefaultActivityOnBackPress
            )

        fun actionGlobalWhatsNewActivity(): NavDirections =
            MainNavDirections.actionGlobalWhatsNewActivity()

        fun actionGlobalFeedbackActivity(): NavDirections =
            MainNavDirections.actionGlobalFeedbackActivity()
    }
}
