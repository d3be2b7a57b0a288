/*
 * Supplies the UnitLeaderViewModel key string from KeyModule as a Dagger Factory of String. create
 * returns the one shared instance held in InstanceHolder, and provide passes the key through a
 * not-null check before returning it.
 */
package org.valnoria.ldstools.ux.unitleader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnitLeaderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UnitLeaderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UnitLeaderViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is initialized only on first use of create, so the single instance is built lazily.
   */
  private static final class InstanceHolder {
    private static final UnitLeaderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UnitLeaderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
