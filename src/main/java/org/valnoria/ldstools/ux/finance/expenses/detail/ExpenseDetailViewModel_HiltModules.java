/*
 * Registers ExpenseDetailViewModel with Dagger in two ways. BindsModule adds the injected instance
 * to a Map of ViewModel keyed by its fully qualified class name, and KeyModule adds that same name
 * to a Set of strings.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExpenseDetailViewModel_HiltModules {
  private ExpenseDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.finance.expenses.detail.ExpenseDetailViewModel")
    public abstract ViewModel binds(ExpenseDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey on binds() above, or the key set and the map no longer agree.
      return "org.valnoria.ldstools.ux.finance.expenses.detail.ExpenseDetailViewModel";
    }
  }
}
