/*
 * Entry point through which Hilt injects the dependencies of a
 * ClassQuorumAttendanceDetailFragment.
 */
package org.valnoria.ldstools.ux.classquorumattendance.detail;

public interface ClassQuorumAttendanceDetailFragment_GeneratedInjector {
  void injectClassQuorumAttendanceDetailFragment(ClassQuorumAttendanceDetailFragment classQuorumAttendanceDetailFragment);
}
