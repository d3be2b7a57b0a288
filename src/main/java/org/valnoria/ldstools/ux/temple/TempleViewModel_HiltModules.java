/*
 * Registers TempleViewModel with Hilt through two Dagger modules nested in a holder that cannot be
 * instantiated. BindsModule puts the view model into a String-keyed ViewModel map. KeyModule
 * contributes the same fully qualified class name to a string set. Both literals are identical, so
 * the set's key finds the map entry.
 */
package org.valnoria.ldstools.ux.temple;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TempleViewModel_HiltModules {
  private TempleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.temple.TempleViewModel")
    public abstract ViewModel binds(TempleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.temple.TempleViewModel";
    }
  }
}
