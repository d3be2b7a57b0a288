/*
 * Exposes the AppInfoViewModel key string as a Factory. Both get and provide call
 * KeyModule.provide and fail if it returns null.
 */
package org.valnoria.ldstools.ux.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AppInfoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * One lazily created instance is handed out by every create call, which works because the
   * factory holds no fields.
   */
  private static final class InstanceHolder {
    private static final AppInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
