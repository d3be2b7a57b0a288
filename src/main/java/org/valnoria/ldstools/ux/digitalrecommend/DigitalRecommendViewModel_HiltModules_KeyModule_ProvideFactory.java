/*
 * Supplies KeyModule's class-name string as a Dagger Factory, using one shared factory instance
 * kept in a lazily loaded holder class.
 */
package org.valnoria.ldstools.ux.digitalrecommend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DigitalRecommendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DigitalRecommendViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of letting a null from KeyModule.provide reach the multibound string set.
    return Preconditions.checkNotNullFromProvides(DigitalRecommendViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM creates INSTANCE only when create first touches this holder, and class initialization
   * keeps that step safe under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final DigitalRecommendViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DigitalRecommendViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
