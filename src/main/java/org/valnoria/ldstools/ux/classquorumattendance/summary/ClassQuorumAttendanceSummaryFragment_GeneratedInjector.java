/*
 * Declares one method through which an implementer injects dependencies into a
 * ClassQuorumAttendanceSummaryFragment.
 */
package org.valnoria.ldstools.ux.classquorumattendance.summary;

public interface ClassQuorumAttendanceSummaryFragment_GeneratedInjector {
  void injectClassQuorumAttendanceSummaryFragment(
      ClassQuorumAttendanceSummaryFragment classQuorumAttendanceSummaryFragment);
}
