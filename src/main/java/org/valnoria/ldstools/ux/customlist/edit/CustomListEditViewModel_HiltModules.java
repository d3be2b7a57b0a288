/*
 * Registers CustomListEditViewModel with Hilt's view model lookup. One module binds the view model
 * into a map keyed by its fully qualified class name, and the other adds that same name to a set
 * of keys.
 */
package org.valnoria.ldstools.ux.customlist.edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CustomListEditViewModel_HiltModules {
  private CustomListEditViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key here and the string returned by KeyModule.provide are the same class name and
     * have to stay in step.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.customlist.edit.CustomListEditViewModel")
    public abstract ViewModel binds(CustomListEditViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.customlist.edit.CustomListEditViewModel";
    }
  }
}
