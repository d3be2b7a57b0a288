/*
 * Registers SummaryListViewModel for Hilt's view model lookup under its fully qualified class
 * name. KeyModule adds that name to a set of strings, and BindsModule puts the view model into a
 * ViewModel map keyed by the same name.
 */
package org.valnoria.ldstools.ux.finance.expenses.summary;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SummaryListViewModel_HiltModules {
  private SummaryListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This text must stay identical to the StringKey in BindsModule, or the set entry and the
      // map entry would no longer name the same view model.
      return "org.valnoria.ldstools.ux.finance.expenses.summary.SummaryListViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.finance.expenses.summary.SummaryListViewModel")
    public abstract ViewModel binds(SummaryListViewModel vm);
  }
}
