/*
 * Registers CustomListsViewModel with Hilt through two Dagger modules: BindsModule maps the
 * class-name string to the ViewModel binding, and KeyModule contributes the same string to a set
 * of keys.
 */
package org.valnoria.ldstools.ux.customlist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CustomListsViewModel_HiltModules {

  private CustomListsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey(value = "org.valnoria.ldstools.ux.customlist.CustomListsViewModel")
    public abstract ViewModel binds(CustomListsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey above character for character, or the key would not match any map
      // entry.
      return "org.valnoria.ldstools.ux.customlist.CustomListsViewModel";
    }
  }
}
