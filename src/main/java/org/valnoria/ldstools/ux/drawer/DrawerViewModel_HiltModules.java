/*
 * Makes DrawerViewModel known to Hilt. BindsModule maps the key string to the view model as a
 * ViewModel, and KeyModule adds the same string to a set of keys.
 */
package org.valnoria.ldstools.ux.drawer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DrawerViewModel_HiltModules {
  private DrawerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.drawer.DrawerViewModel")
    public abstract ViewModel binds(DrawerViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {

      // Must stay identical to the @StringKey on binds, or the set entry and the map key would no
      // longer name the same view model.
      return "org.valnoria.ldstools.ux.drawer.DrawerViewModel";
    }
  }
}
