/*
 * Registers HomeCustomColorsViewModel with Hilt's view model lookup through two Dagger modules.
 * KeyModule adds the class's fully qualified name to a multibound set of strings. BindsModule puts
 * the view model into a map of ViewModel under that same string key, so both places use the
 * identical name.
 */
package org.valnoria.ldstools.ux.settings.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeCustomColorsViewModel_HiltModules {
  private HomeCustomColorsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.settings.home.HomeCustomColorsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.settings.home.HomeCustomColorsViewModel")
    public abstract ViewModel binds(HomeCustomColorsViewModel vm);
  }
}
