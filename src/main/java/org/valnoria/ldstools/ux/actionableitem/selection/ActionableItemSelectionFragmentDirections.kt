/*
 * Lists the navigation actions that can be taken from the selection screen. Each function forwards
 * its arguments unchanged to the matching MainNavDirections function and returns that function's
 * NavDirections. The private constructor leaves the companion functions as the only way to use the
 * class.
 */
package org.valnoria.ldstools.ux.actionableitem.selection

import androidx.navigation.NavDirections
import org.valnoria.ldstools.MainNavDirections
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.ui.menu.VisibleAction
import org.valnoria.ldstools.ux.security.SecurityMessage
import org.valnoria.ldstools.ux.unitleader.ReportType

class ActionableItemSelectionFragmentDirections private constructor() {
  companion object {
    fun actionGlobalNotificationCenterFragment(): NavDirections =
        MainNavDirections.actionGlobalNotificationCenterFragment()

    fun actionGlobalSettingsFragment(): NavDirections = MainNavDirections.actionGlobalSettingsFragment()

    fun actionGlobalUnitLeaderFragment(
      unitNumber: Long,
      memberName: String,
      individualUuid: String? = null,
      reportType: ReportType
    ): NavDirections = MainNavDirections.actionGlobalUnitLeaderFragment(unitNumber, memberName,
        individualUuid, reportType)

    /**
     * Takes the same four values, in the same order, as ActionableItemSelectionFragmentArgs, so
     * the NavDirections it returns carries arguments that this screen's fromBundle can read.
     */
    fun actionGlobalActionableItemSelectionFragment(
      visibleAction: VisibleAction,
      listSource: ListSource,
      title: String?,
      subtitle: String?
    ): NavDirections = MainNavDirections.actionGlobalActionableItemSelectionFragment(visibleAction,
        listSource, title, subtitle)

    fun actionGlobalSecurityMessageActivity(message: SecurityMessage): NavDirections =
        MainNavDirections.actionGlobalSecurityMessageActivity(message)

    /**
     * All three flags default to false, so calling it with no arguments passes false, false,
     * false.
     */
    fun actionGlobalSignInActivity(showWarningIfCancel: Boolean = false, simpleSignIn: Boolean =
        false, showDefaultActivityOnBackPress: Boolean = false): NavDirections =
        MainNavDirections.actionGlobalSignInActivity(showWarningIfCancel, simpleSignIn,
        showDefaultActivityOnBackPress)

    fun actionGlobalWhatsNewActivity(): NavDirections = MainNavDirections.actionGlobalWhatsNewActivity()

    fun actionGlobalFeedbackActivity(): NavDirections = MainNavDirections.actionGlobalFeedbackActivity()
  }
}
