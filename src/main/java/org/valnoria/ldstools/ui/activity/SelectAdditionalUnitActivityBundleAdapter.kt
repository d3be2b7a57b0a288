/*
 * Saves selectedTab under a fixed Bundle key and restores it for PocketKnife when the activity is
 * recreated.
 */
package org.valnoria.ldstools.ui.activity

import android.os.Bundle
import pocketknife.internal.BundleBinding

open class `SelectAdditionalUnitActivity$$BundleAdapter`<T: SelectAdditionalUnitActivity> : BundleBinding<T> {

  override fun saveInstanceState(target: T, state: Bundle) {
    state.putInt("BUNDLE_SELECTED_TAB", target.selectedTab)
  }

  override fun restoreInstanceState(target: T, state: Bundle?) {
    // A null state means a fresh start, so the field keeps its default.
    if (state == null) {
      return
    }
    if (!state.containsKey("BUNDLE_SELECTED_TAB")) {
      // A state bundle that lacks the key is treated as an error instead of being skipped.
      throw IllegalStateException("Required Bundle value with key 'BUNDLE_SELECTED_TAB' was not found for 'selectedTab'. If this field is not required add '@NotRequired' annotation")
    }
    target.selectedTab = state.getInt("BUNDLE_SELECTED_TAB")
  }

  override fun bindArguments(target: T, args: Bundle?) {
    var copy = args
    if (copy == null) {
      copy = Bundle()
    }
  }
}
