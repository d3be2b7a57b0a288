/*
 * Wraps KeyModule's TempleScheduleViewModel key string in a Dagger Factory. Because the factory
 * keeps no state, create always returns one shared instance.
 */
package org.valnoria.ldstools.ux.temple.schedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TempleScheduleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TempleScheduleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception if the module method returns null, so an absent key is caught at
    // provision time.
    return Preconditions.checkNotNullFromProvides(TempleScheduleViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder makes INSTANCE lazy and thread-safe through JVM class initialization, with
   * no explicit locking.
   */
  private static final class InstanceHolder {
    private static final TempleScheduleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TempleScheduleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
