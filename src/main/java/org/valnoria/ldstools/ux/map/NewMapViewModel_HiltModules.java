/*
 * Registers NewMapViewModel with Hilt's view-model lookup. BindsModule puts the view model in a
 * ViewModel map keyed by its fully qualified class name, and KeyModule adds the same name to a
 * string set.
 */
package org.valnoria.ldstools.ux.map;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewMapViewModel_HiltModules {
  private NewMapViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay textually identical to the KeyModule string.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.map.NewMapViewModel")
    public abstract ViewModel binds(NewMapViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.map.NewMapViewModel";
    }
  }
}
