/*
 * Exposes the ToolsPinViewModel key string as one shared Dagger Factory; get() calls provide(),
 * which takes KeyModule's string and throws if it is null.
 */
package org.valnoria.ldstools.ux.pin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolsPinViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ToolsPinViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ToolsPinViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Set up once on the first create() call, so all callers share one factory.
   */
  private static final class InstanceHolder {
    private static final ToolsPinViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ToolsPinViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
