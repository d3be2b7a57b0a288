/*
 * Registers VisibilityOnboardingViewModel with Hilt through two Dagger modules. BindsModule binds
 * the injected view model into a ViewModel map under its fully qualified class name. KeyModule
 * contributes that identical string to a set of keys.
 */
package org.valnoria.ldstools.ux.onboarding.visibility;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VisibilityOnboardingViewModel_HiltModules {
  private VisibilityOnboardingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.onboarding.visibility.VisibilityOnboardingViewModel")
    public abstract ViewModel binds(VisibilityOnboardingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the @StringKey value in BindsModule, so the key set and the ViewModel
      // map name the same entry.
      return "org.valnoria.ldstools.ux.onboarding.visibility.VisibilityOnboardingViewModel";
    }
  }
}
