/*
 * Registers ReturnedMissionaryProfileViewModel with Hilt. BindsModule maps its fully qualified
 * class name to the ViewModel binding, and KeyModule adds the same name to a set of keys.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReturnedMissionaryProfileViewModel_HiltModules {
  private ReturnedMissionaryProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.directory.profile.missionary.ReturnedMissionaryProfileViewModel")
    public abstract ViewModel binds(ReturnedMissionaryProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.directory.profile.missionary.ReturnedMissionaryProfileViewModel";
    }
  }
}
