/*
 * Registers RejectListViewModel with Hilt's view model lookup. KeyModule adds the class-name
 * string to a set of keys. BindsModule places the view model into a ViewModel map under that same
 * string. Both literals must stay identical for the key and the map entry to match.
 */
package org.valnoria.ldstools.ux.finance.expenses.reject;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RejectListViewModel_HiltModules {
  private RejectListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.finance.expenses.reject.RejectListViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger fills this map entry from the view model's own binding. The method has no body and is
     * never called directly.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.finance.expenses.reject.RejectListViewModel")
    public abstract ViewModel binds(RejectListViewModel vm);
  }
}
