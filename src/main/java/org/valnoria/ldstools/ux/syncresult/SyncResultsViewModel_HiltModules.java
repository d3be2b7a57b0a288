/*
 * Registers SyncResultsViewModel with Hilt through two Dagger modules inside a holder that cannot
 * be instantiated. BindsModule adds the view model to a String-keyed map of ViewModel bindings.
 * KeyModule adds the same fully qualified class name to a set of strings. The two literals are
 * identical, so a lookup by the set's key finds the map entry.
 */
package org.valnoria.ldstools.ux.syncresult;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SyncResultsViewModel_HiltModules {
  private SyncResultsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.syncresult.SyncResultsViewModel")
    public abstract ViewModel binds(SyncResultsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.syncresult.SyncResultsViewModel";
    }
  }
}
