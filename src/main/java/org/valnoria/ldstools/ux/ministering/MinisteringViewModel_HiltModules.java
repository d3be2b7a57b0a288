/*
 * Registers MinisteringViewModel with Dagger. BindsModule adds it to a string-keyed map of
 * ViewModel bindings, and KeyModule contributes the same class-name string to a set. Both literals
 * must match exactly for a set entry to find its map entry.
 */
package org.valnoria.ldstools.ux.ministering;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MinisteringViewModel_HiltModules {
  private MinisteringViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.ministering.MinisteringViewModel")
    public abstract ViewModel binds(MinisteringViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.ministering.MinisteringViewModel";
    }
  }
}
