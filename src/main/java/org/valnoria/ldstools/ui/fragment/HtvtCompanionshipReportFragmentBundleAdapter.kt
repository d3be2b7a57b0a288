/*
 * Copies districtId from the argument bundle into a HtvtCompanionshipReportFragment and fails fast
 * when the bundle or its ARG_DISTRICT_ID entry is missing.
 */
package org.valnoria.ldstools.ui.fragment

import android.os.Bundle
import pocketknife.internal.BundleBinding

/**
 * Bundle adapter for fragment arguments.
 */
class `HtvtCompanionshipReportFragment$$BundleAdapter` <T : HtvtCompanionshipReportFragment> : BundleBinding<T> {
    
    override fun bindArguments(target: T, args: Bundle?) {
      if (args == null) throw IllegalStateException("Argument bundle is null")
      if (!args.containsKey("ARG_DISTRICT_ID")) {
        throw IllegalStateException("Required Bundle value with key 'ARG_DISTRICT_ID' was not found for 'districtId'. If this field is not required add '@NotRequired' annotation")
      }
      target.districtId = args.getLong("ARG_DISTRICT_ID")
    }

    /**
     * Nothing is saved or restored, since districtId is bound again from the arguments each time.
     */
    override fun saveInstanceState(target: T, state: Bundle?) {
    }

    override fun restoreInstanceState(target: T, state: Bundle?) {
    }
}
