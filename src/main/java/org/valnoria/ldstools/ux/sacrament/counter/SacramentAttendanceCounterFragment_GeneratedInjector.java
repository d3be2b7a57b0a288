/*
 * Declares the single method Dagger uses to inject dependencies into
 * SacramentAttendanceCounterFragment.
 */
package org.valnoria.ldstools.ux.sacrament.counter;

public interface SacramentAttendanceCounterFragment_GeneratedInjector {
  void injectSacramentAttendanceCounterFragment(
      SacramentAttendanceCounterFragment sacramentAttendanceCounterFragment);
}
