/*
 * Supplies the navigation directions available from the auto-update screen. One action, the move
 * to proxy selection, belongs to this destination alone; every other function forwards to a global
 * action in MainNavDirections and returns its result unchanged, so those arguments are defined in
 * one place. The private constructor leaves the companion functions as the only entry point.
 */
package org.valnoria.ldstools.ux.autoupdate

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.valnoria.ldstools.MainNavDirections
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.ui.menu.VisibleAction
import org.valnoria.ldstools.ux.security.SecurityMessage
import org.valnoria.ldstools.ux.unitleader.ReportType

class AutoUpdateFragmentDirections private constructor() {
  companion object {
    /**
     * Carries no arguments, so an ActionOnlyNavDirections built from the action id is enough.
     */
    public fun actionToSelectProxyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_selectProxyFragment)

    public fun actionGlobalNotificationCenterFragment(): NavDirections =
        MainNavDirections.actionGlobalNotificationCenterFragment()

    public fun actionGlobalSettingsFragment(): NavDirections =
        MainNavDirections.actionGlobalSettingsFragment()

    /**
     * individualUuid defaults to null, but reportType after it has no default, so a caller that
     * omits the uuid must pass reportType by name.
     */
    public fun actionGlobalUnitLeaderFragment(
      unitNumber: Long,
      memberName: String,
      individualUuid: String? = null,
      reportType: ReportType,
    ): NavDirections = MainNavDirections.actionGlobalUnitLeaderFragment(unitNumber, memberName,
        individualUuid, reportType)

    public fun actionGlobalActionableItemSelectionFragment(
      visibleAction: VisibleAction,
      listSource: ListSource,
      title: String?,
      subtitle: String?,
    ): NavDirections =
        MainNavDirections.actionGlobalActionableItemSelectionFragment(visibleAction, listSource,
        title, subtitle)

    public fun actionGlobalSecurityMessageActivity(message: SecurityMessage): NavDirections =
        MainNavDirections.actionGlobalSecurityMessageActivity(message)

    /**
     * All three flags default to false, so calling this with no arguments requests a sign-in with
     * every option turned off.
     */
    public fun actionGlobalSignInActivity(
      showWarningIfCancel: Boolean = false,
      simpleSignIn: Boolean = false,
      showDefaultActivityOnBackPress: Boolean = false,
    ): NavDirections = MainNavDirections.actionGlobalSignInActivity(showWarningIfCancel, simpleSignIn,
        showDefaultActivityOnBackPress)

    public fun actionGlobalWhatsNewActivity(): NavDirections =
        MainNavDirections.actionGlobalWhatsNewActivity()

    public fun actionGlobalFeedbackActivity(): NavDirections =
        MainNavDirections.actionGlobalFeedbackActivity()
  }
}
