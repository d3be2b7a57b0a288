/*
 * Copies the fragment's arguments and saved state to and from Bundles using fixed string keys.
 * These keys must match the fragment's ARG_ constants. bindArguments throws IllegalStateException
 * if the bundle is null or either argument is missing. The flag is written unconditionally on
 * save; on restore, a null bundle is skipped, but a non-null bundle without the flag throws.
 */
package org.valnoria.ldstools.ui.fragment

import android.os.Bundle
import pocketknife.internal.BundleBinding

open class `BirthdayListByDateFragment$$BundleAdapter`<T : BirthdayListByDateFragment> : BundleBinding<T> {
  override fun bindArguments(
    fragment: T,
    bundle: Bundle?
  ) {
    if(bundle == null) throw java.lang.IllegalStateException("Argument bundle is null")
    if(!bundle.containsKey("ARG_ORG_TYPE_ID")) throw java.lang.IllegalStateException("Required Bundle value with key 'ARG_ORG_TYPE_ID' was not found for 'orgTypeId'. If this field is not required add '@NotRequired' annotation")
    fragment.orgTypeId = bundle.getLong("ARG_ORG_TYPE_ID")
    if(!bundle.containsKey("ARG_ORG_TYPE_INSTANCE")) throw java.lang.IllegalStateException("Required Bundle value with key 'ARG_ORG_TYPE_INSTANCE' was not found for 'orgTypeInstance'. If this field is not required add '@NotRequired' annotation")
    fragment.orgTypeInstance = bundle.getInt("ARG_ORG_TYPE_INSTANCE")
  }

  override fun restoreInstanceState(fragment: T, bundle: Bundle?) {
    // A null bundle means first creation, so goToTodayAfterLoading keeps its default of true.
    if(bundle != null) {
      if(!bundle.containsKey("BUNDLE_GO_TO_TODAY_AFTER_LOADING")) throw java.lang.IllegalStateException("Required Bundle value with key 'BUNDLE_GO_TO_TODAY_AFTER_LOADING' was not found for 'goToTodayAfterLoading'. If this field is not required add '@NotRequired' annotation")
      fragment.goToTodayAfterLoading = bundle.getBoolean("BUNDLE_GO_TO_TODAY_AFTER_LOADING")
    }
  }

  override fun saveInstanceState(fragment: T, bundle: Bundle) {
    // This key must be the same one that restoreInstanceState requires.
    bundle.putBoolean("BUNDLE_GO_TO_TODAY_AFTER_LOADING", fragment.goToTodayAfterLoading)
  }
}
