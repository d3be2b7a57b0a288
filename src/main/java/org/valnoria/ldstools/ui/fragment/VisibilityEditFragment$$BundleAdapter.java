/*
 * Copies the three launch arguments from a fragment's argument Bundle into its individualId,
 * isHousehold and hasHouseholdRights fields. It throws IllegalStateException when the bundle or
 * any of the keys is absent. The two instance-state methods have empty bodies, so none of these
 * fields is saved or restored.
 */
package org.valnoria.ldstools.ui.fragment;

import android.os.Bundle;

import pocketknife.internal.BundleBinding;

public class VisibilityEditFragment$$BundleAdapter<T extends org.valnoria.ldstools.ui.fragment.VisibilityEditFragment> implements BundleBinding<T> {
  @Override
  public void bindArguments(T target, Bundle bundle) {
    if (bundle == null) {
      throw new IllegalStateException("Argument bundle is null");
    }
    // Each key is checked before it is read because getLong and getBoolean would otherwise return
    // 0 or false for a missing key without any error.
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
   * The body is empty, so the bound arguments rely only on the argument bundle, which the fragment
   * framework keeps across recreation.
   */
  @Override
  public void saveInstanceState(T target, Bundle state) {
  }

  @Override
  public void restoreInstanceState(T target, Bundle state) {
  }
}
