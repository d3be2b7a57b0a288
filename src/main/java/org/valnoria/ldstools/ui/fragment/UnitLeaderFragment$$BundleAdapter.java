/*
 * Checks the three values that newInstance packs into a UnitLeaderFragment's argument bundle and
 * copies them into its fields. Saving and restoring instance state do nothing here, so these
 * fields come only from the arguments.
 */
package org.valnoria.ldstools.ui.fragment;

import android.os.Bundle;

import org.valnoria.ldstools.webservice.clerk.cdol.DtoUnitLeaderDetails;

import pocketknife.internal.BundleBinding;

public class UnitLeaderFragment$$BundleAdapter<T extends org.valnoria.ldstools.ui.fragment.UnitLeaderFragment> implements BundleBinding<T> {
  @Override public void saveInstanceState(T target, android.os.Bundle bundle) {
  }

  @Override public void restoreInstanceState(T target, android.os.Bundle bundle) {
  }

  /**
   * Throws IllegalStateException when the bundle is null or a key is absent, and keys are checked
   * in order, so the first missing one is reported. A key that is present but holds null passes
   * the check and leaves the field null.
   */
  @Override public void bindArguments(T target, android.os.Bundle bundle) {
    if (bundle == null) {
      throw new IllegalStateException("Argument bundle is null");
    }
    if (!bundle.containsKey("ARG_LEADER_DETAILS")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_LEADER_DETAILS' was not found for 'leaderDetails'. If this field is not required add '@NotRequired' annotation");
    }
    target.leaderDetails = (DtoUnitLeaderDetails) bundle.getSerializable("ARG_LEADER_DETAILS");
    if (!bundle.containsKey("ARG_REPORT_TYPE")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_REPORT_TYPE' was not found for 'reportType'. If this field is not required add '@NotRequired' annotation");
    }
    target.reportType = (org.valnoria.ldstools.ui.fragment.UnitLeaderFragment.ReportType) bundle.getSerializable("ARG_REPORT_TYPE");
    if (!bundle.containsKey("ARG_MEMBER_NAME")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_MEMBER_NAME' was not found for 'memberName'. If this field is not required add '@NotRequired' annotation");
    }
    target.memberName = bundle.getCharSequence("ARG_MEMBER_NAME");
  }
}
