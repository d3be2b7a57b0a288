/*
 * Exposes the visibility view model key string to Dagger as a Factory<String>. Both get and
 * provide call KeyModule.provide and pass the result through checkNotNullFromProvides, which fails
 * on null.
 */
package org.valnoria.ldstools.ux.onboarding.visibility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VisibilityOnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VisibilityOnboardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Reads the key string on every call. The string itself is not cached here, only the factory
    // object.
    return Preconditions.checkNotNullFromProvides(VisibilityOnboardingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VisibilityOnboardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VisibilityOnboardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
