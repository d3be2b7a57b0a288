/*
 * Exposes KeyModule's UnitStatisticsViewModel key as a Dagger Factory of String. create always
 * hands back the one instance held in InstanceHolder, and provide passes the key through a
 * not-null check before returning it.
 */
package org.valnoria.ldstools.ux.unitstatistics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnitStatisticsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UnitStatisticsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UnitStatisticsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized only on first access through create, so the shared instance is
   * built lazily.
   */
  private static final class InstanceHolder {
    private static final UnitStatisticsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UnitStatisticsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
