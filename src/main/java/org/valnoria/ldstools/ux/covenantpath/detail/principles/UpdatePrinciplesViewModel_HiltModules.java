/*
 * Holds two Dagger modules that register UpdatePrinciplesViewModel with Hilt's ViewModel lookup.
 * BindsModule puts the ViewModel into a map keyed by its fully qualified class name, and KeyModule
 * adds the same name to a string set. Both strings must match exactly for the key to find its map
 * entry.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.principles;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UpdatePrinciplesViewModel_HiltModules {

  private UpdatePrinciplesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no construction code; Dagger supplies the ViewModel built by its own factory as
     * this map value.
     */
    @Binds
    @IntoMap
    @StringKey(value = "org.valnoria.ldstools.ux.covenantpath.detail.principles.UpdatePrinciplesViewModel")
    public abstract ViewModel binds(UpdatePrinciplesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.covenantpath.detail.principles.UpdatePrinciplesViewModel";
    }
  }
}
