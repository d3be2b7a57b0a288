/*
 * Provides KeyModule's TempleRecommendStatusViewModel key string through a Dagger Factory. Since
 * the factory has no fields, create hands out one shared instance.
 */
package org.valnoria.ldstools.ux.templerecommend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TempleRecommendStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TempleRecommendStatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws when the module returns null, so a missing key surfaces at
    // provision instead of during a later lookup.
    return Preconditions.checkNotNullFromProvides(TempleRecommendStatusViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder pattern: INSTANCE is built on first access to create, and class initialization
   * guarantees it is created once across threads.
   */
  private static final class InstanceHolder {
    private static final TempleRecommendStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TempleRecommendStatusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
