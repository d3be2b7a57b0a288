/*
 * Copies three required extras from the launching Intent into fields of a UnitLeaderActivity. It
 * throws IllegalStateException when the Intent is null or any extra is absent. Keys are checked in
 * a fixed order, so the first missing one is the one reported, and any field assigned before that
 * point stays set.
 */
package org.valnoria.ldstools.ui.activity;

import android.content.Intent;

import pocketknife.internal.IntentBinding;

public class UnitLeaderActivity$$IntentAdapter<T extends UnitLeaderActivity> implements IntentBinding<T> {

  @Override
  public void bindExtras(final T target, Intent intent) {
    if (intent == null) throw new IllegalStateException("intent is null");
    String extraKey;
    // The string literal assigned here is never null, so each throw depends only on hasExtra. A
    // key that is mapped to null still counts as present and leaves the field null.
    if ((extraKey = "EXTRA_LEADER_DETAILS") != null && !intent.hasExtra(extraKey)) throw new IllegalStateException("Required Extra with key '" + extraKey + "' was not found for 'leaderDetails'.If this is not required add '@NotRequired' annotation.");
    if ((extraKey = "EXTRA_LEADER_DETAILS") != null && intent.hasExtra(extraKey)) {
      // getSerializableExtra returns a Serializable, so an extra of another type fails at this
      // cast with ClassCastException.
      target.leaderDetails = (org.valnoria.ldstools.webservice.clerk.cdol.DtoUnitLeaderDetails) intent.getSerializableExtra(extraKey);
    }
    if ((extraKey = "EXTRA_REPORT_TYPE") != null && !intent.hasExtra(extraKey)) throw new IllegalStateException("Required Extra with key '" + extraKey + "' was not found for 'reportType'.If this is not required add '@NotRequired' annotation.");
    if ((extraKey = "EXTRA_REPORT_TYPE") != null && intent.hasExtra(extraKey)) {
      target.reportType = (org.valnoria.ldstools.ui.fragment.UnitLeaderFragment.ReportType) intent.getSerializableExtra(extraKey);
    }
    if ((extraKey = "EXTRA_MEMBER_NAME") != null && !intent.hasExtra(extraKey)) throw new IllegalStateException("Required Extra with key '" + extraKey + "' was not found for 'memberName'.If this is not required add '@NotRequired' annotation.");
    if ((extraKey = "EXTRA_MEMBER_NAME") != null && intent.hasExtra(extraKey)) {
      target.memberName = (java.lang.CharSequence) intent.getCharSequenceExtra(extraKey);
    }
  }
}
