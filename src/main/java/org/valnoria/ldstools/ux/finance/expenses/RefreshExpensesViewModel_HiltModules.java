/*
 * Registers RefreshExpensesViewModel with Hilt through two Dagger modules. BindsModule places the
 * view model in a map of ViewModel bindings keyed by its fully qualified class name, and KeyModule
 * contributes the same name to a set of strings.
 */
package org.valnoria.ldstools.ux.finance.expenses;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RefreshExpensesViewModel_HiltModules {
  private RefreshExpensesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.finance.expenses.RefreshExpensesViewModel")
    public abstract ViewModel binds(RefreshExpensesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same text as the StringKey in BindsModule, so the set entry and the map entry refer to one
      // class.
      return "org.valnoria.ldstools.ux.finance.expenses.RefreshExpensesViewModel";
    }
  }
}
