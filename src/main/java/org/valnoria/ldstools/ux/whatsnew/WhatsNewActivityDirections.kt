/*
 * Gives this screen the app-wide navigation actions. Each function hands its arguments unchanged
 * to the same-named MainNavDirections function and returns that NavDirections. The private
 * constructor and companion object mean callers use the functions directly on the class name,
 * without an instance.
 */
package org.valnoria.ldstools.ux.whatsnew

import androidx.navigation.NavDirections
import org.valnoria.ldstools.MainNavDirections
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.ui.menu.VisibleAction
import org.valnoria.ldstools.ux.security.SecurityMessage
import org.valnoria.ldstools.ux.unitleader.ReportType

public class WhatsNewActivityDirections private constructor() {
  public companion object {
    public fun actionGlobalNotificationCenterFragment(): NavDirections =
        MainNavDirections.actionGlobalNotificationCenterFragment()

    public fun actionGlobalSettingsFragment(): NavDirections =
        MainNavDirections.actionGlobalSettingsFragment()

    /**
     * individualUuid defaults to null but comes before the required reportType, so a caller that
     * omits it must pass reportType by name.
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
    ): NavDirections = MainNavDirections.actionGlobalActionableItemSelectionFragment(visibleAction,
        listSource, title, subtitle)

    public fun actionGlobalSecurityMessageActivity(message: SecurityMessage):
        NavDirections = MainNavDirections.actionGlobalSecurityMessageActivity(message)

    /**
     * All three flags default to false; actionGlobalSignInActivity(simpleSignIn = true) forwards
     * false, true, false.
     */
    public fun actionGlobalSignInActivity(
      showWarningIfCancel: Boolean = false,
      simpleSignIn: Boolean = false,
      showDefaultActivityOnBackPress: Boolean = false,
    ): NavDirections = MainNavDirections.actionGlobalSignInActivity(showWarningIfCancel,
        simpleSignIn, showDefaultActivityOnBackPress)

    /**
     * The destination is this same screen, reached through the global action.
     */
    public fun actionGlobalWhatsNewActivity(): NavDirections =
        MainNavDirections.actionGlobalWhatsNewActivity()

    public fun actionGlobalFeedbackActivity(): NavDirections =
        MainNavDirections.actionGlobalFeedbackActivity()
  }
}
