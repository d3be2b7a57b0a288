/*
 * Builds the navigation directions for the app's global actions, each pairing an action id from
 * R.id with a Bundle of arguments for the destination. Callers use only the companion factory
 * methods. Actions with no arguments come back as ActionOnlyNavDirections. The others come back as
 * private data classes that hold the raw values and build a new Bundle each time arguments is
 * read, keyed by the property names. Because these are data classes, two directions with equal
 * values compare equal.
 */
package org.valnoria.ldstools

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import org.valnoria.ldstools.analytics.ListSource
import org.valnoria.ldstools.ui.menu.VisibleAction
import org.valnoria.ldstools.ux.security.SecurityMessage
import org.valnoria.ldstools.ux.unitleader.ReportType

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class MainNavDirections private constructor() {
  companion object {
    public fun actionGlobalNotificationCenterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_notificationCenterFragment)

    public fun actionGlobalSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_settingsFragment)

    /**
     * individualUuid defaults to null even though it sits before the required reportType, so
     * callers that skip it must pass reportType by name.
     */
    public fun actionGlobalUnitLeaderFragment(
      unitNumber: Long,
      memberName: String,
      individualUuid: String? = null,
      reportType: ReportType,
    ): NavDirections = ActionGlobalUnitLeaderFragment(
        unitNumber, memberName, individualUuid, reportType
    )

    public fun actionGlobalActionableItemSelectionFragment(
      visibleAction: VisibleAction,
      listSource: ListSource,
      title: String?,
      subtitle: String?,
    ): NavDirections = ActionGlobalActionableItemSelectionFragment(
        visibleAction, listSource, title, subtitle
    )

    public fun actionGlobalSecurityMessageActivity(message: SecurityMessage): NavDirections =
        ActionGlobalSecurityMessageActivity(message)

    /**
     * All three flags default to false. For example, actionGlobalSignInActivity(simpleSignIn =
     * true) yields showWarningIfCancel=false, simpleSignIn=true and
     * showDefaultActivityOnBackPress=false.
     */
    public fun actionGlobalSignInActivity(
      showWarningIfCancel: Boolean = false,
      simpleSignIn: Boolean = false,
      showDefaultActivityOnBackPress: Boolean = false,
    ): NavDirections = ActionGlobalSignInActivity(
        showWarningIfCancel, simpleSignIn, showDefaultActivityOnBackPress
    )

    public fun actionGlobalWhatsNewActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_whatsNewActivity)

    public fun actionGlobalFeedbackActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_feedbackActivity)
  }

  private data class ActionGlobalUnitLeaderFragment(
    public val unitNumber: Long,
    public val memberName: String,
    public val individualUuid: String? = null,
    public val reportType: ReportType,
  ) : NavDirections {
    /**
     * A new Bundle is built on every read, so changes a caller makes to one returned Bundle never
     * show up in a later read.
     */
    public override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putLong("unitNumber", this.unitNumber)
      result.putString("memberName", this.memberName)
      // A null individualUuid is still written, so the key is present with a null value rather
      // than absent.
      result.putString("individualUuid", this.individualUuid)
      // The check runs against the declared class, not the runtime value, and Parcelable is tried
      // first. Kotlin enums pass the Serializable branch because java.lang.Enum implements
      // Serializable. If neither branch applies, the exception is raised only when arguments is
      // read, not when the directions object is built.
      if (Parcelable::class.java.isAssignableFrom(ReportType::class.java)) {
        result.putParcelable("reportType", this.reportType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ReportType::class.java)) {
        result.putSerializable("reportType", this.reportType as Serializable)
      } else {
        throw UnsupportedOperationException(ReportType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    public override val actionId: Int
      get() = R.id.action_global_unitLeaderFragment
  }

  private data class ActionGlobalActionableItemSelectionFragment(
    public val visibleAction: VisibleAction,
    public val listSource: ListSource,
    public val title: String?,
    public val subtitle: String?,
  ) : NavDirections {
    public override val arguments: Bundle
      get() {
      val result = Bundle()
      // The same Parcelable-then-Serializable choice is made separately for visibleAction and
      // listSource. A failure on visibleAction throws before listSource is written.
      if (Parcelable::class.java.isAssignableFrom(VisibleAction::class.java)) {
        result.putParcelable("visibleAction", this.visibleAction as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(VisibleAction::class.java)) {
        result.putSerializable("visibleAction", this.visibleAction as Serializable)
      } else {
        throw UnsupportedOperationException(VisibleAction::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(ListSource::class.java)) {
        result.putParcelable("listSource", this.listSource as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ListSource::class.java)) {
        result.putSerializable("listSource", this.listSource as Serializable)
      } else {
        throw UnsupportedOperationException(ListSource::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // title and subtitle are nullable and are written even when null, like individualUuid above.
      result.putString("title", this.title)
      result.putString("subtitle", this.subtitle)
      return result
    }

    public override val actionId: Int
      get() = R.id.action_global_actionableItemSelectionFragment
  }

  private data class ActionGlobalSecurityMessageActivity(
    public val message: SecurityMessage,
  ) : NavDirections {
    public override val arguments: Bundle
      get() {
      val result = Bundle()
      // message is the only argument, so a type that is neither Parcelable nor Serializable makes
      // every read of arguments throw.
      if (Parcelable::class.java.isAssignableFrom(SecurityMessage::class.java)) {
        result.putParcelable("message", this.message as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SecurityMessage::class.java)) {
        result.putSerializable("message", this.message as Serializable)
      } else {
        throw UnsupportedOperationException(SecurityMessage::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    public override val actionId: Int
      get() = R.id.action_global_securityMessageActivity
  }

  private data class ActionGlobalSignInActivity(
    public val showWarningIfCancel: Boolean = false,
    public val simpleSignIn: Boolean = false,
    public val showDefaultActivityOnBackPress: Boolean = false,
  ) : NavDirections {
    public override val arguments: Bundle
      get() {
      val result = Bundle()
      // Every flag is written, including false values, so the destination always finds all three
      // keys.
      result.putBoolean("showWarningIfCancel", this.showWarningIfCancel)
      result.putBoolean("simpleSignIn", this.simpleSignIn)
      result.putBoolean("showDefaultActivityOnBackPress", this.showDefaultActivityOnBackPress)
      return result
    }

    public override val actionId: Int
      get() = R.id.action_global_signInActivity
  }
}
