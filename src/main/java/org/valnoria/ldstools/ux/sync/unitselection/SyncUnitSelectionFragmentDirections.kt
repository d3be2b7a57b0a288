/*
 * Exposes the app-wide navigation actions from the sync unit selection screen. Each companion
 * function forwards its arguments unchanged, in the same order, to the matching MainNavDirections
 * function and returns that NavDirections. The private constructor means callers use the companion
 * functions without creating an instance of the class.
 */
package org.valnoria.ldstools.ux.sync.unitselection

import androidx.navigation.NavDirections
import org.valnoria.ldstools.MainNavDirections
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.ui.menu.VisibleAction
import org.valnoria.ldstools.ux.security.SecurityMessage
import org.valnoria.ldstools.ux.unitleader.ReportType

class SyncUnitSelectionFragmentDirections private constructor() {
  companion object {
    fun actionGlobalNotificationCenterFragment(): NavDirections = MainNavDirections.actionGlobalNotificationCenterFragment()

    fun actionGlobalSettingsFragment(): NavDirections = MainNavDirections.actionGlobalSettingsFragment()

    /**
     * individualUuid defaults to null, but reportType comes after it and has no default. Callers
     * that leave out the uuid must therefore pass reportType by name.
     */
    fun actionGlobalUnitLeaderFragment(
        unitNumber: Long,
        memberName: String,
        individualUuid: String? = null,
        reportType: ReportType
    ): NavDirections = MainNavDirections.actionGlobalUnitLeaderFragment(
        unitNumber, memberName, individualUuid, reportType
    )

    /**
     * title and subtitle accept null but have no default, so callers must still pass them
     * explicitly.
     */
    fun actionGlobalActionableItemSelectionFragment(
        visibleAction: VisibleAction,
        listSource: ListSource,
        title: String?,
        subtitle: String?
    ): NavDirections = MainNavDirections.actionGlobalActionableItemSelectionFragment(
        visibleAction, listSource, title, subtitle
    )

    fun actionGlobalSecurityMessageActivity(message: SecurityMessage): NavDirections =
        MainNavDirections.actionGlobalSecurityMessageActivity(message)

    /**
     * All three sign-in flags default to false, so a bare call forwards false, false, false.
     */
    fun actionGlobalSignInActivity(
        showWarningIfCancel: Boolean = false,
        simpleSignIn: Boolean = false,
        showDefaultActivityOnBackPress: Boolean = false
    ): NavDirections = MainNavDirections.actionGlobalSignInActivity(
        showWarningIfCancel, simpleSignIn, showDefaultActivityOnBackPress
    )

    fun actionGlobalWhatsNewActivity(): NavDirections = MainNavDirections.actionGlobalWhatsNewActivity()

    fun actionGlobalFeedbackActivity(): NavDirections = MainNavDirections.actionGlobalFeedbackActivity()}
}
