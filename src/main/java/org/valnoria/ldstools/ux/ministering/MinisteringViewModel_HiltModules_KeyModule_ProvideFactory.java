/*
 * Exposes KeyModule.provide as a Dagger Factory of the MinisteringViewModel key string. provide
 * wraps the result in checkNotNullFromProvides, which throws NullPointerException on a null
 * return.
 */
package org.valnoria.ldstools.ux.ministering;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MinisteringViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MinisteringViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MinisteringViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder on its first access, creating the single stateless instance
   * once without explicit locking, and create always returns that same object.
   */
  private static final class InstanceHolder {
    private static final MinisteringViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MinisteringViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
