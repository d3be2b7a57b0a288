/*
 * Exposes KeyModule.provide as a Dagger Factory of String. Because the value is constant, one
 * shared instance serves every create call.
 */
package org.valnoria.ldstools.ux.email;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MissionEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MissionEmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the cached instance, which is built lazily when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check throws if provide returns null, and a literal never does.
    return Preconditions.checkNotNullFromProvides(MissionEmailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MissionEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MissionEmailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
