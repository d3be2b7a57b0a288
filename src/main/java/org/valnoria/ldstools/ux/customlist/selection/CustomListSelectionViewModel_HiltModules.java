/*
 * Registers CustomListSelectionViewModel with Hilt's view model lookup. One module binds the view
 * model into a map under its fully qualified class name, and the other contributes that same name
 * to a set of keys.
 */
package org.valnoria.ldstools.ux.customlist.selection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CustomListSelectionViewModel_HiltModules {
  private CustomListSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string returned by KeyModule.provide below are identical and have to
     * stay identical.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.customlist.selection.CustomListSelectionViewModel")
    public abstract ViewModel binds(CustomListSelectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.customlist.selection.CustomListSelectionViewModel";
    }
  }
}
