/*
 * Copies the required district id from the fragment's argument bundle into `districtId`, throwing
 * `IllegalStateException` when the bundle or key is missing.
 */
package org.valnoria.ldstools.ui.fragment

import android.os.Bundle

import pocketknife.internal.BundleBinding

class `HtvtCompanionshipListFragment$$BundleAdapter`<T : HtvtCompanionshipListFragment> : BundleBinding<T> {
  override fun bindArguments(target: T, args: Bundle?) {
    if (args == null) throw IllegalStateException("Argument bundle is null")

    if (!args.containsKey("ARG_DISTRICT_ID")) { throw IllegalStateException("Required Bundle value with key 'ARG_DISTRICT_ID' was not found for 'districtId'. If this field is not required add '@NotRequired' annotation") }
    target.districtId = args.getLong("ARG_DISTRICT_ID")
  }

  /**
   * Saving and restoring state are no-ops, so `districtId` is taken only from the arguments.
   */
  override fun saveInstanceState(target: T, state: Bundle?) {
  }

  override fun restoreInstanceState(target: T, state: Bundle?) {
  }

}
