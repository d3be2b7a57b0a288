/*
 * Registers HomeViewModel for Hilt's view model lookup. KeyModule adds the class name to a string
 * set, and BindsModule binds HomeViewModel as a ViewModel into a map under the same name.
 */
package org.valnoria.ldstools.ux.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must equal the StringKey on binds character for character, so that the set entry and
      // the map key refer to one view model.
      return "org.valnoria.ldstools.ux.home.HomeViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }
}
