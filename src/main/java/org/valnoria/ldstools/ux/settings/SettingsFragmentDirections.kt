/*
 * Builds the NavDirections for each navigation the settings screen can make. The one local action
 * carries maxUnits to the sync unit selection destination. Each global action only forwards its
 * arguments unchanged to MainNavDirections.
 */
package org.valnoria.ldstools.ux.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import org.valnoria.ldstools.MainNavDirections
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.ui.menu.VisibleAction
import org.valnoria.ldstools.ux.security.SecurityMessage
import org.valnoria.ldstools.ux.unitleader.ReportType

/**
 * With a private constructor, no instance can be created, so the class only holds its companion
 * factory functions.
 */
class SettingsFragmentDirections private constructor() {
  /**
   * Because this is a data class, two directions with the same maxUnits are equal. The action id
   * never changes.
   */
  private data class ActionToSyncUnitSelectionFragment(
    public val maxUnits: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_syncUnitSelectionFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on each read, so callers never share one. For example, maxUnits 5
        // is stored under the key "maxUnits" with the value 5.
        val result = Bundle()
        result.putInt("maxUnits", this.maxUnits)
        return result
      }
  }

  public companion object {
    public fun actionToSyncUnitSelectionFragment(maxUnits: Int): NavDirections =
        ActionToSyncUnitSelectionFragment(maxUnits)

    public fun actionGlobalNotificationCenterFragment(): NavDirections =
        MainNavDirections.actionGlobalNotificationCenterFragment()

    public fun actionGlobalSettingsFragment(): NavDirections =
        MainNavDirections.actionGlobalSettingsFragment()

    /**
     * individualUuid defaults to null, but the other three arguments must be supplied.
     */
    public fun actionGlobalUnitLeaderFragment(
      unitNumber: Long,
      memberName: String,
      individualUuid: String? = null,
      reportType: ReportType,
    ): NavDirections = MainNavDirections.actionGlobalUnitLeaderFragment(unitNumber = unitNumber,
        memberName = memberName,
        individualUuid = individualUuid,
        reportType = reportType)

    public fun actionGlobalActionableItemSelectionFragment(
      visibleAction: VisibleAction,
      listSource: ListSource,
      title: String?,
      subtitle: String?,
    ): NavDirections =
        MainNavDirections.actionGlobalActionableItemSelectionFragment(visibleAction = visibleAction,
        listSource = listSource, title = title, subtitle = subtitle)

    public fun actionGlobalSecurityMessageActivity(message: SecurityMessage): NavDirections =
        MainNavDirections.actionGlobalSecurityMessageActivity(message)

    /**
     * All three flags default to false, so a call with no arguments asks for a sign-in with none
     * of those behaviours.
     */
    public fun actionGlobalSignInActivity(
      showWarningIfCancel: Boolean = false,
      simpleSignIn: Boolean = false,
      showDefaultActivityOnBackPress: Boolean = false,
    ): NavDirections = MainNavDirections.actionGlobalSignInActivity(showWarningIfCancel =
        showWarningIfCancel, simpleSignIn = simpleSignIn, showDefaultActivityOnBackPress =
        showDefaultActivityOnBackPress)

    public fun actionGlobalWhatsNewActivity(): NavDirections =
        MainNavDirections.actionGlobalWhatsNewActivity()

    public fun actionGlobalFeedbackActivity(): NavDirections =
        MainNavDirections.actionGlobalFeedbackActivity()
  }
}
