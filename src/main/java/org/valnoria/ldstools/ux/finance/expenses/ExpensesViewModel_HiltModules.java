/*
 * Registers ExpensesViewModel with Hilt through two Dagger modules. BindsModule puts the view
 * model into a map of ViewModel bindings under its fully qualified class name, and KeyModule adds
 * that same name to a set of strings.
 */
package org.valnoria.ldstools.ux.finance.expenses;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExpensesViewModel_HiltModules {
  private ExpensesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.finance.expenses.ExpensesViewModel")
    public abstract ViewModel binds(ExpensesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on BindsModule.binds so both entries name the same class.
      return "org.valnoria.ldstools.ux.finance.expenses.ExpensesViewModel";
    }
  }
}
