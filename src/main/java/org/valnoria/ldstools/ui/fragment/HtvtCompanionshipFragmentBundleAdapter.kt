/*
 * Copies the companionship id from the argument bundle into HtvtCompanionshipFragment for
 * PocketKnife. It throws when the bundle or the key is missing, and saving or restoring state does
 * nothing.
 */
package org.valnoria.ldstools.ui.fragment

import android.os.Bundle

import pocketknife.internal.BundleBinding

class HtvtCompanionshipFragmentBundleAdapter<T : HtvtCompanionshipFragment> : BundleBinding<T> {
  override fun bindArguments(target: T, bundle: Bundle?) {
    if (bundle == null) {
       throw IllegalStateException("Argument bundle is null")
    }
    // This key string matches the ARG_COMPANIONSHIP_ID value written by newInstance.
    if (bundle.containsKey("ARG_COMPANIONSHIP_ID")) {
      target.companionshipId = bundle.getLong("ARG_COMPANIONSHIP_ID")
    } else {
      throw IllegalStateException("Required Bundle value with key 'ARG_COMPANIONSHIP_ID' was not found for 'companionshipId'. If this field is not required add '@NotRequired' annotation")
    }
  }

  override fun saveInstanceState(target: T, bundle: Bundle?) {

  }

  override fun restoreInstanceState(target: T, savedState: Bundle?) {

  }

}
