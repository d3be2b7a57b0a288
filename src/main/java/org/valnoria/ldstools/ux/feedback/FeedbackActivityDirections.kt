/*
 * Offers the app's global navigation actions from the feedback screen. Each function passes its
 * arguments unchanged to the MainNavDirections function of the same name and returns the
 * NavDirections it gets back. Nothing is computed here, and no state is kept.
 */
package org.valnoria.ldstools.ux.feedback

import androidx.navigation.NavDirections
import org.valnoria.ldstools.MainNavDirections
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.ui.menu.VisibleAction
import org.valnoria.ldstools.ux.security.SecurityMessage
import org.valnoria.ldstools.ux.unitleader.ReportType

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class FeedbackActivityDirections private constructor() {
    companion object {
        fun actionGlobalNotificationCenterFragment(): NavDirections =
            MainNavDirections.actionGlobalNotificationCenterFragment()

        fun actionGlobalSettingsFragment(): NavDirections = MainNavDirections.actionGlobalSettingsFragment()

        /**
         * individualUuid has a default but comes before the required reportType. A caller who
         * leaves out individualUuid must therefore pass reportType by name.
         */
        fun actionGlobalUnitLeaderFragment(
            unitNumber: Long,
            memberName: String,
            individualUuid: String? = null,
            reportType: ReportType,
        ): NavDirections = MainNavDirections.actionGlobalUnitLeaderFragment(unitNumber, memberName, individualUuid,
            reportType)

        fun actionGlobalActionableItemSelectionFragment(
            visibleAction: VisibleAction,
            listSource: ListSource,
            title: String?,
            subtitle: String?,
        ): NavDirections =
            MainNavDirections.actionGlobalActionableItemSelectionFragment(visibleAction, listSource, title, subtitle)

        fun actionGlobalSecurityMessageActivity(message: SecurityMessage): NavDirections =
            MainNavDirections.actionGlobalSecurityMessageActivity(message)

        /**
         * All three flags default to false, so calling this with no arguments gives the plain
         * sign-in action.
         */
        fun actionGlobalSignInActivity(
            showWarningIfCancel: Boolean = false,
            simpleSignIn: Boolean = false,
            showDefaultActivityOnBackPress: Boolean = false,
        ): NavDirections =
            MainNavDirections.actionGlobalSignInActivity(showWarningIfCancel, simpleSignIn,
                showDefaultActivityOnBackPress)

        fun actionGlobalWhatsNewActivity(): NavDirections = MainNavDirections.actionGlobalWhatsNewActivity()

        fun actionGlobalFeedbackActivity(): NavDirections = MainNavDirections.actionGlobalFeedbackActivity()
    }
}
