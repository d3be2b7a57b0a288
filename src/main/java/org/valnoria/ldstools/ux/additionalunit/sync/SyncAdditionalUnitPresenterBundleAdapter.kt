/*
 * Copies the presenter's three saved fields to and from an Android Bundle under fixed keys.
 * saveInstanceState writes all three values. restoreInstanceState reads them back, does nothing
 * when the bundle is null, and throws IllegalStateException when any key is missing. bindArguments
 * reads no arguments.
 */
package org.valnoria.ldstools.ux.additionalunit.sync

import android.os.Bundle

import org.valnoria.ldstools.domain.sync.SyncRoleType

import pocketknife.internal.BundleBinding

open class `SyncAdditionalUnitPresenter$$BundleAdapter`<T : SyncAdditionalUnitPresenter> : BundleBinding<T> {

  override fun bindArguments(target: T, extras: Bundle?) {
    val bundle = extras ?: Bundle()
  }

  override fun restoreInstanceState(target: T, savedState: Bundle?) {
    // A null bundle leaves the field initializers in place: the role from prefs and both flags
    // false.
    if (null == savedState) {
      // no-op
    } else {
      val serializable0 = "BUNDLE_SELECTED_SYNC_ROLE_TYPE"
      if (!savedState.containsKey(serializable0)) {
        throw IllegalStateException("Required Bundle value with key \'" + serializable0 + "\' was not found for \'" + "selectedSyncRoleType" + "\'. If this field is not required add \'@NotRequired\' annotation")
      }
      // The cast relies on the value having been stored as a SyncRoleType by saveInstanceState.
      target.selectedSyncRoleType = savedState.getSerializable(serializable0) as SyncRoleType

      val serializable1 = "BUNDLE_REMOVE_UNIT_DIALOG_IS_PRESENT"
      if (!savedState.containsKey(serializable1)) {
        throw IllegalStateException("Required Bundle value with key \'" + serializable1 + "\' was not found for \'" + "removeUnitDialogIsPresent" + "\'. If this field is not required add \'@NotRequired\' annotation")
      }
      target.removeUnitDialogIsPresent = savedState.getBoolean(serializable1)

      val serializable2 = "BUNDLE_USER_REMOVED_ADDITIONAL_UNIT"
      if (!savedState.containsKey(serializable2)) {
        throw IllegalStateException("Required Bundle value with key \'" + serializable2 + "\' was not found for \'" + "userRemovedAdditionalUnit" + "\'. If this field is not required add \'@NotRequired\' annotation")
      }
      target.userRemovedAdditionalUnit = savedState.getBoolean(serializable2)
    }
  }

  override fun saveInstanceState(target: T, outState: Bundle) {
    var bundle = outState
    // These keys must match the ones that restoreInstanceState requires, or restoring throws.
    bundle.putSerializable("BUNDLE_SELECTED_SYNC_ROLE_TYPE", target.selectedSyncRoleType)
    bundle.putBoolean("BUNDLE_REMOVE_UNIT_DIALOG_IS_PRESENT", target.removeUnitDialogIsPresent)
    bundle.putBoolean("BUNDLE_USER_REMOVED_ADDITIONAL_UNIT", target.userRemovedAdditionalUnit)
  }
}
