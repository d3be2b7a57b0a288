/*
 * Registers SyncOptionsViewModel with Hilt's view model lookup through two Dagger modules.
 * KeyModule adds the class's fully qualified name to a multibound string set. BindsModule enters
 * the view model into a ViewModel map under that identical string key.
 */
package org.valnoria.ldstools.ux.sync.options;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SyncOptionsViewModel_HiltModules {
  private SyncOptionsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.sync.options.SyncOptionsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.sync.options.SyncOptionsViewModel")
    public abstract ViewModel binds(SyncOptionsViewModel vm);
  }
}
