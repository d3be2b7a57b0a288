/*
 * Wraps KeyModule.provide as a stateless Factory<String> and reuses one lazily created instance
 * for every create() call.
 */
package org.valnoria.ldstools.ux.missionary.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MissionMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MissionMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide returns null, so a null key never reaches the string set.
    return Preconditions.checkNotNullFromProvides(MissionMapViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building INSTANCE until first use, and class initialization ensures it
   * is built once.
   */
  private static final class InstanceHolder {
    private static final MissionMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MissionMapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
