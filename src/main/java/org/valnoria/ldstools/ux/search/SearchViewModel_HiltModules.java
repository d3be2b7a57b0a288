/*
 * Registers SearchViewModel with Hilt through two Dagger modules keyed by the same class-name
 * string.
 */
package org.valnoria.ldstools.ux.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into the ViewModel map. This key must match the string that KeyModule
     * adds to the set below.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.search.SearchViewModel")
    public abstract ViewModel binds(SearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.search.SearchViewModel";
    }
  }
}
