/*
 * Registers SyncViewModel with Hilt's view model lookup. KeyModule contributes the class's fully
 * qualified name to a string set. BindsModule maps that same name to the view model as a ViewModel
 * entry.
 */
package org.valnoria.ldstools.ux.sync;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SyncViewModel_HiltModules {
  private SyncViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.sync.SyncViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.sync.SyncViewModel")
    public abstract ViewModel binds(SyncViewModel vm);
  }
}
