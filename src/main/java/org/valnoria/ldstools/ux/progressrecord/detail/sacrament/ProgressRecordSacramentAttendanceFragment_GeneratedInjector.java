/*
 * Declares one entry point that takes a ProgressRecordSacramentAttendanceFragment so that
 * fragment's dependencies can be injected.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.sacrament;

public interface ProgressRecordSacramentAttendanceFragment_GeneratedInjector {
  void injectProgressRecordSacramentAttendanceFragment(
      ProgressRecordSacramentAttendanceFragment progressRecordSacramentAttendanceFragment);
}
