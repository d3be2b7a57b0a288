/*
 * Exposes the app-wide navigation actions under this fragment's name, so callers can build
 * NavDirections from the router screen. Each function only delegates to MainNavDirections, passing
 * the same arguments in the same order. The class adds no routes or argument checks of its own.
 */
package org.valnoria.ldstools.ux.main

import androidx.navigation.NavDirections
import org.valnoria.ldstools.MainNavDirections
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.ui.menu.VisibleAction
import org.valnoria.ldstools.ux.security.SecurityMessage
import org.valnoria.ldstools.ux.unitleader.ReportType

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class InitialRouterFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalNotificationCenterFragment(): NavDirections =
        MainNavDirections.actionGlobalNotificationCenterFragment()

    public fun actionGlobalSettingsFragment(): NavDirections = MainNavDirections.actionGlobalSettingsFragment()

    /**
     * individualUuid defaults to null, but it comes before reportType, so a caller that leaves it
     * out must pass reportType by name.
     */
    public fun actionGlobalUnitLeaderFragment(
        unitNumber: Long,
        memberName: String,
        individualUuid: String? = null,
        reportType: ReportType,
    ): NavDirections = MainNavDirections.actionGlobalUnitLeaderFragment(
        unitNumber,
        memberName,
        individualUuid,
        reportType
    )

    /**
     * title and subtitle may be null but have no defaults, so they must always be passed, even as
     * null.
     */
    public fun actionGlobalActionableItemSelectionFragment(
        visibleAction: VisibleAction,
        listSource: ListSource,
        title: String?,
        subtitle: String?,
    ): NavDirections = MainNavDirections.actionGlobalActionableItemSelectionFragment(
        visibleAction,
        listSource,
        title,
        subtitle
    )

    public fun actionGlobalSecurityMessageActivity(message: SecurityMessage): NavDirections =
        MainNavDirections.actionGlobalSecurityMessageActivity(message)

    /**
     * All three flags default to false, so a call with no arguments passes false for each one.
     */
    public fun actionGlobalSignInActivity(
        showWarningIfCancel: Boolean = false,
        simpleSignIn: Boolean = false,
        showDefaultActivityOnBackPress: Boolean = false,
    ): NavDirections = MainNavDirections.actionGlobalSignInActivity(
        showWarningIfCancel,
        simpleSignIn,
        showDefaultActivityOnBackPress
    )

    public fun actionGlobalWhatsNewActivity(): NavDirections = MainNavDirections.actionGlobalWhatsNewActivity()

    public fun actionGlobalFeedbackActivity(): NavDirections = MainNavDirections.actionGlobalFeedbackActivity()
  }
}
