/*
 * Registers DirectoryListViewModel with Hilt by its fully qualified class name. BindsModule maps
 * the view model under that name, and KeyModule adds the same name to a string set, so Hilt can
 * find the view model by key.
 */
package org.valnoria.ldstools.ux.directory.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DirectoryListViewModel_HiltModules {
  private DirectoryListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string KeyModule.provide returns, character for character.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.directory.list.DirectoryListViewModel")
    public abstract ViewModel binds(DirectoryListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.directory.list.DirectoryListViewModel";
    }
  }
}
