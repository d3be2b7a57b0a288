/*
 * Registers FinanceViewModel with Hilt through two Dagger modules. BindsModule adds the view model
 * to a map of ViewModel bindings keyed by its class name, and KeyModule adds that same name to a
 * set of strings.
 */
package org.valnoria.ldstools.ux.finance;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FinanceViewModel_HiltModules {
  private FinanceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.finance.FinanceViewModel")
    public abstract ViewModel binds(FinanceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same text as the StringKey on BindsModule.binds, so the set entry and the map entry name
      // the same class.
      return "org.valnoria.ldstools.ux.finance.FinanceViewModel";
    }
  }
}
