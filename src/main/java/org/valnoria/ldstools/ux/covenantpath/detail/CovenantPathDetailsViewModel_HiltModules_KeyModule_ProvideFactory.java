/*
 * Supplies the covenant path details view model key as a Factory<String>. It delegates to
 * KeyModule.provide() and rejects a null result.
 */
package org.valnoria.ldstools.ux.covenantpath.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CovenantPathDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Always returns one shared instance. The JVM initializes InstanceHolder on first access, so
   * that instance is built only once.
   */
  public static CovenantPathDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws through checkNotNullFromProvides if KeyModule.provide() returns null, so callers never
   * receive a null key.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CovenantPathDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CovenantPathDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CovenantPathDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
