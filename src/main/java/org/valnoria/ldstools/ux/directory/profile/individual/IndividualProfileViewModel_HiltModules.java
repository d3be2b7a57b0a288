/*
 * Registers IndividualProfileViewModel with Hilt. BindsModule maps its fully qualified class name
 * to the ViewModel binding, and KeyModule adds the same name to a set of keys.
 */
package org.valnoria.ldstools.ux.directory.profile.individual;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IndividualProfileViewModel_HiltModules {
  private IndividualProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileViewModel")
    public abstract ViewModel binds(IndividualProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileViewModel";
    }
  }
}
