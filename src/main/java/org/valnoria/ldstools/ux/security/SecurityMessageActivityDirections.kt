/*
 * Exposes the app's global navigation actions for use from this activity. Each function builds its
 * NavDirections by forwarding its arguments unchanged to the matching MainNavDirections function.
 * Changing a destination's arguments there therefore needs the same change here. The private
 * constructor leaves the companion functions as the only entry point.
 */
package org.valnoria.ldstools.ux.security

import androidx.navigation.NavDirections
import org.valnoria.ldstools.MainNavDirections
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.ui.menu.VisibleAction
import org.valnoria.ldstools.ux.unitleader.ReportType

public class SecurityMessageActivityDirections private constructor() {
  public companion object {
    public fun actionGlobalNotificationCenterFragment(): NavDirections =
        MainNavDirections.actionGlobalNotificationCenterFragment()

    public fun actionGlobalSettingsFragment(): NavDirections =
        MainNavDirections.actionGlobalSettingsFragment()

    /**
     * individualUuid defaults to null but comes before reportType, so a caller that skips it must
     * pass reportType by name.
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
      reportType)

    /**
     * title and subtitle are nullable but have no default, so callers must pass them, even if only
     * as null.
     */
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
     * Every flag defaults to false, so a call with no arguments forwards three false values.
     */
    public fun actionGlobalSignInActivity(
      showWarningIfCancel: Boolean = false,
      simpleSignIn: Boolean = false,
      showDefaultActivityOnBackPress: Boolean = false,
    ): NavDirections = MainNavDirections.actionGlobalSignInActivity(showWarningIfCancel,
        simpleSignIn, showDefaultActivityOnBackPress)

    public fun actionGlobalWhatsNewActivity(): NavDirections =
        MainNavDirections.actionGlobalWhatsNewActivity()

    public fun actionGlobalFeedbackActivity(): NavDirections =
        MainNavDirections.actionGlobalFeedbackActivity()
  }
}
