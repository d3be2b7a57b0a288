/*
 * Serves the KeyModule key string to Dagger through one shared factory object.
 */
package org.valnoria.ldstools.ux.sacrament.counter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SacramentAttendanceCounterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SacramentAttendanceCounterViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // InstanceHolder is initialized only on first access, and JVM class initialization makes that
    // one-time creation thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This throws NullPointerException if provide() returns null, which cannot happen with its
    // constant string.
    return Preconditions.checkNotNullFromProvides(SacramentAttendanceCounterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SacramentAttendanceCounterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SacramentAttendanceCounterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
