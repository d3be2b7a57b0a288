/*
 * Presents KeyModule's class-name string as a Factory, with one instance held in a nested holder
 * class and returned by every create(). get() and provide() both pass the module's value through
 * checkNotNullFromProvides, which fails on null instead of returning it.
 */
package org.valnoria.ldstools.ux.classquorumattendance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClassQuorumAttendanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ClassQuorumAttendanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ClassQuorumAttendanceViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized by the JVM on first use, so the shared instance is built once
   * without explicit synchronization.
   */
  private static final class InstanceHolder {
    private static final ClassQuorumAttendanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClassQuorumAttendanceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
