/*
 * Gathers the app-wide navigation actions as functions that each build a NavDirections by passing
 * their arguments unchanged to the matching MainNavDirections function. The class cannot be
 * instantiated, so the companion functions are its only entry points.
 */
package org.valnoria.ldstools.ux.notification

import androidx.navigation.NavDirections
import org.valnoria.ldstools.MainNavDirections
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.ui.menu.VisibleAction
import org.valnoria.ldstools.ux.security.SecurityMessage
import org.valnoria.ldstools.ux.unitleader.ReportType

public class NotificationCenterFragmentDirections private constructor() {
  @Suppress("WeakerAccess", "RedundantVisibilityModifier")
  public companion object {
    public fun actionGlobalNotificationCenterFragment(): NavDirections =
        MainNavDirections.actionGlobalNotificationCenterFragment()

    public fun actionGlobalSettingsFragment(): NavDirections =
        MainNavDirections.actionGlobalSettingsFragment()

    /**
     * individualUuid defaults to null, but reportType, which follows it, has no default. A caller
     * who leaves out individualUuid must name reportType, as in
     * actionGlobalUnitLeaderFragment(unitNumber = 1, memberName = name, reportType = type).
     */
    public fun actionGlobalUnitLeaderFragment(
      unitNumber: Long,
      memberName: String,
      individualUuid: String? = null,
      reportType: ReportType
    ): NavDirections = MainNavDirections.actionGlobalUnitLeaderFragment(unitNumber, memberName,
        individualUuid, reportType)

    /**
     * title and subtitle may be null but have no default, so every caller must pass them, even
     * when passing null.
     */
    public fun actionGlobalActionableItemSelectionFragment(
      visibleAction: VisibleAction,
      listSource: ListSource,
      title: String?,
      subtitle: String?
    ): NavDirections =
        MainNavDirections.actionGlobalActionableItemSelectionFragment(visibleAction, listSource,
        title, subtitle)

    public fun actionGlobalSecurityMessageActivity(message: SecurityMessage): NavDirections =
        MainNavDirections.actionGlobalSecurityMessageActivity(message)

    /**
     * All three flags default to false, so calling this with no arguments is the same as passing
     * false for each.
     */
    public fun actionGlobalSignInActivity(
      showWarningIfCancel: Boolean = false,
      simpleSignIn: Boolean = false,
      showDefaultActivityOnBackPress: Boolean = false
    ): NavDirections = MainNavDirections.actionGlobalSignInActivity(showWarningIfCancel,
        simpleSignIn, showDefaultActivityOnBackPress)

    public fun actionGlobalWhatsNewActivity(): NavDirections =
        MainNavDirections.actionGlobalWhatsNewActivity()

    public fun actionGlobalFeedbackActivity(): NavDirections =
        MainNavDirections.actionGlobalFeedbackActivity()
  }
}
