/*
 * Copies three required values from a fragment's argument Bundle into its fields, throwing
 * IllegalStateException if the Bundle is null or any key is missing. The key strings must match
 * the ones EditPhotosFragment.newInstance puts.
 */
package org.valnoria.ldstools.ui.fragment;

import android.os.Bundle;

import pocketknife.internal.BundleBinding;

public class EditPhotosFragment$$BundleAdapter<T extends EditPhotosFragment> implements BundleBinding<T> {
  @Override
  public void bindArguments(T target, Bundle bundle) {
    if (bundle == null) {
      throw new IllegalStateException("Argument bundle is null");
    }
    // containsKey is checked first because getLong and getBoolean would quietly return 0 or false
    // for an absent key instead of failing.
    if (!bundle.containsKey("ARG_INDIVIDUAL_ID")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_INDIVIDUAL_ID' was not found for 'individualId'. If this field is not required add '@NotRequired' annotation");
    }
    target.individualId = bundle.getLong("ARG_INDIVIDUAL_ID");
    if (!bundle.containsKey("ARG_IS_HOUSEHOLD")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_IS_HOUSEHOLD' was not found for 'isHousehold'. If this field is not required add '@NotRequired' annotation");
    }
    target.isHousehold = bundle.getBoolean("ARG_IS_HOUSEHOLD");
    if (!bundle.containsKey("ARG_HAS_HOUSEHOLD_RIGHTS")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_HAS_HOUSEHOLD_RIGHTS' was not found for 'hasHouseholdRights'. If this field is not required add '@NotRequired' annotation");
    }
    target.hasHouseholdRights = bundle.getBoolean("ARG_HAS_HOUSEHOLD_RIGHTS");
  }

  /**
   * Nothing is saved or restored here, because the bound fields come only from the arguments.
   */
  @Override
  public void saveInstanceState(T target, Bundle state) {

  }

  @Override
  public void restoreInstanceState(T target, Bundle state) {

  }
}
