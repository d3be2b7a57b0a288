/*
 * Copies the filter fragment's seven checkbox flags into a state Bundle and back, and reads its
 * assignment type from the argument Bundle. Each flag is stored under its own fixed string key,
 * and restore looks up those same keys, so a key renamed in one method must be renamed in the
 * other. Restoring from a null Bundle does nothing, but a non-null one must carry every key.
 * Binding arguments requires both the Bundle and its one key.
 */
package org.valnoria.ldstools.ui.fragment

import android.os.Bundle

import org.valnoria.ldstools.domain.types.HtvtAssignmentType

import pocketknife.internal.BundleBinding

/** Generated adapter for [HtvtHouseholdFilterFragment] to save and restore arguments and instance state. */
open class `HtvtHouseholdFilterFragment$$BundleAdapter`<T : HtvtHouseholdFilterFragment> : BundleBinding<T> {

  /**
   * Writes whatever the target's fields hold at this moment. The fragment refreshes those fields
   * from its checkboxes just before calling this, so the saved values match the screen.
   */
  override fun saveInstanceState(target: T, state: Bundle) {
    state.putBoolean("BUNDLE_IS_ASSIGNED", target.isAssigned)
    state.putBoolean("BUNDLE_IS_NOT_ASSIGNED", target.isNotAssigned)
    state.putBoolean("BUNDLE_IS_NEW_AND_MOVED_IN", target.isNewAndMovedIn)
    state.putBoolean("BUNDLE_IS_SINGLE_SISTERS_EIGHTEEN_THIRTY", target.isSingleSistersEighteenThirty)
    state.putBoolean("BUNDLE_IS_SINGLE_SISTERS_THIRTY_AND_OVER", target.isSingleSistersThirtyAndOver)
    state.putBoolean("BUNDLE_IS_SINGLE_BROTHERS_EIGHTEEN_THIRTY", target.isSingleBrothersEighteenThirty)
    state.putBoolean("BUNDLE_IS_SINGLE_BROTHERS_THIRTY_AND_OVER", target.isSingleBrothersThirtyAndOver)
  }

  /**
   * A null Bundle, as on a first launch, leaves every field at its current value. A non-null
   * Bundle must carry all seven keys, which are checked and assigned one at a time in the order
   * they were saved.
   */
  override fun restoreInstanceState(target: T, state: Bundle?) {
    if (state != null) {
      // The explicit key check matters because Bundle.getBoolean returns false for an absent key,
      // which would hide a save/restore key mismatch behind a plausible value.
      if (!state.containsKey("BUNDLE_IS_ASSIGNED")) {
        throw IllegalStateException("Required Bundle value with key 'BUNDLE_IS_ASSIGNED' was not found for 'isAssigned'. If this field is not required add '@NotRequired' annotation")
      }
      target.isAssigned = state.getBoolean("BUNDLE_IS_ASSIGNED")
      if (!state.containsKey("BUNDLE_IS_NOT_ASSIGNED")) {
        throw IllegalStateException("Required Bundle value with key 'BUNDLE_IS_NOT_ASSIGNED' was not found for 'isNotAssigned'. If this field is not required add '@NotRequired' annotation")
      }
      target.isNotAssigned = state.getBoolean("BUNDLE_IS_NOT_ASSIGNED")
      if (!state.containsKey("BUNDLE_IS_NEW_AND_MOVED_IN")) {
        throw IllegalStateException("Required Bundle value with key 'BUNDLE_IS_NEW_AND_MOVED_IN' was not found for 'isNewAndMovedIn'. If this field is not required add '@NotRequired' annotation")
      }
      target.isNewAndMovedIn = state.getBoolean("BUNDLE_IS_NEW_AND_MOVED_IN")
      if (!state.containsKey("BUNDLE_IS_SINGLE_SISTERS_EIGHTEEN_THIRTY")) {
        throw IllegalStateException("Required Bundle value with key 'BUNDLE_IS_SINGLE_SISTERS_EIGHTEEN_THIRTY' was not found for 'isSingleSistersEighteenThirty'. If this field is not required add '@NotRequired' annotation")
      }
      target.isSingleSistersEighteenThirty = state.getBoolean("BUNDLE_IS_SINGLE_SISTERS_EIGHTEEN_THIRTY")
      if (!state.containsKey("BUNDLE_IS_SINGLE_SISTERS_THIRTY_AND_OVER")) {
        throw IllegalStateException("Required Bundle value with key 'BUNDLE_IS_SINGLE_SISTERS_THIRTY_AND_OVER' was not found for 'isSingleSistersThirtyAndOver'. If this field is not required add '@NotRequired' annotation")
      }
      target.isSingleSistersThirtyAndOver = state.getBoolean("BUNDLE_IS_SINGLE_SISTERS_THIRTY_AND_OVER")
      if (!state.containsKey("BUNDLE_IS_SINGLE_BROTHERS_EIGHTEEN_THIRTY")) {
        throw IllegalStateException("Required Bundle value with key 'BUNDLE_IS_SINGLE_BROTHERS_EIGHTEEN_THIRTY' was not found for 'isSingleBrothersEighteenThirty'. If this field is not required add '@NotRequired' annotation")
      }
      target.isSingleBrothersEighteenThirty = state.getBoolean("BUNDLE_IS_SINGLE_BROTHERS_EIGHTEEN_THIRTY")
      if (!state.containsKey("BUNDLE_IS_SINGLE_BROTHERS_THIRTY_AND_OVER")) {
        throw IllegalStateException("Required Bundle value with key 'BUNDLE_IS_SINGLE_BROTHERS_THIRTY_AND_OVER' was not found for 'isSingleBrothersThirtyAndOver'. If this field is not required add '@NotRequired' annotation")
      }
      target.isSingleBrothersThirtyAndOver = state.getBoolean("BUNDLE_IS_SINGLE_BROTHERS_THIRTY_AND_OVER")
    }
  }

  /**
   * Unlike restore, a null argument Bundle is an error here, so the fragment must be created with
   * arguments, as newInstance does.
   */
  override fun bindArguments(target: T, args: Bundle?) {
    if (args == null) {
      throw IllegalStateException("Argument bundle is null")
    }
    if (!args.containsKey("ARG_HTVT_ASSIGNMENT_TYPE")) {
      throw IllegalStateException("Required Bundle value with key 'ARG_HTVT_ASSIGNMENT_TYPE' was not found for 'htvtAssignmentType'. If this field is not required add '@NotRequired' annotation")
    }
    // The stored value is cast to HtvtAssignmentType, so a value of another type fails with a
    // ClassCastException instead of reaching the field.
    target.htvtAssignmentType = args.getSerializable("ARG_HTVT_ASSIGNMENT_TYPE") as HtvtAssignmentType
  }
}
