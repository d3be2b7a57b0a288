/*
 * Registers CovenantPathProfileViewModel with Hilt. BindsModule puts the view model into a
 * ViewModel map under its fully qualified class name, and KeyModule adds that same name to a
 * string set.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CovenantPathProfileViewModel_HiltModules {
  private CovenantPathProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must match the string KeyModule returns character for character, or the key set
     * and the map fall out of step.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.directory.profile.covenantpath.CovenantPathProfileViewModel")
    public abstract ViewModel binds(CovenantPathProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.directory.profile.covenantpath.CovenantPathProfileViewModel";
    }
  }
}
