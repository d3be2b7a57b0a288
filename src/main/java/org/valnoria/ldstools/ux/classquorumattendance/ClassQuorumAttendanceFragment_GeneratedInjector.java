/*
 * Declares the one method through which Hilt injects the dependencies of a
 * ClassQuorumAttendanceFragment.
 */
package org.valnoria.ldstools.ux.classquorumattendance;

public interface ClassQuorumAttendanceFragment_GeneratedInjector {
  void injectClassQuorumAttendanceFragment(ClassQuorumAttendanceFragment classQuorumAttendanceFragment);
}
