/*
 * Registers CustomListViewViewModel with Hilt's view model lookup. One module binds the view model
 * into a map under its fully qualified class name, and the other adds that name to a set of keys.
 */
package org.valnoria.ldstools.ux.customlist.view;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CustomListViewViewModel_HiltModules {
  private CustomListViewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string returned by KeyModule.provide are the same class name and have
     * to be changed together.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.customlist.view.CustomListViewViewModel")
    public abstract ViewModel binds(CustomListViewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.customlist.view.CustomListViewViewModel";
    }
  }
}
