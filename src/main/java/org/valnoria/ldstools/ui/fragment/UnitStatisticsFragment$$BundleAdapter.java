/*
 * Saves the fragment's leader-access flag under one bundle key and reads it back on restore. There
 * are no argument fields, so binding arguments sets nothing on the fragment.
 */
package org.valnoria.ldstools.ui.fragment;

import android.os.Bundle;

import pocketknife.internal.BundleBinding;

public class UnitStatisticsFragment$$BundleAdapter<T extends org.valnoria.ldstools.ui.fragment.UnitStatisticsFragment> implements BundleBinding<T> {
  @Override public void saveInstanceState(T target, android.os.Bundle bundle) {
    bundle.putBoolean("BUNDLE_HAS_LEADER_ACCESS_FOR_UNIT", target.hasLeaderAccessForUnit);
  }

  /**
   * A null bundle, as on a fresh start, leaves the flag unchanged, while a bundle without the key
   * throws.
   */
  @Override public void restoreInstanceState(T target, android.os.Bundle bundle) {
    if (bundle != null) {
      if (!bundle.containsKey("BUNDLE_HAS_LEADER_ACCESS_FOR_UNIT")) {
        throw new IllegalStateException("Required Bundle value with key 'BUNDLE_HAS_LEADER_ACCESS_FOR_UNIT' was not found for 'hasLeaderAccessForUnit'. If this field is not required add '@NotRequired' annotation");
      }
      target.hasLeaderAccessForUnit = bundle.getBoolean("BUNDLE_HAS_LEADER_ACCESS_FOR_UNIT");
    }
  }

  @Override public void bindArguments(T target, android.os.Bundle bundle) {
    if (bundle == null) {
      bundle = new android.os.Bundle();
    }
  }
}
