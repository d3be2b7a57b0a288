/*
 * Registers SelectPayeeViewModel for Hilt's view model lookup using two Dagger modules keyed by
 * the same string. BindsModule binds the view model into a map of ViewModel entries under that
 * key, and KeyModule contributes the identical string to a set. If the two literals ever differ,
 * the lookup will not match.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.payee.select;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A class containing the Hilt Modules for the {@link SelectPayeeViewModel} for {@link
 * dagger.hilt.android.HiltViewModel}.
 */
public final class SelectPayeeViewModel_HiltModules {
  private SelectPayeeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.finance.expenses.participant.payee.select.SelectPayeeViewModel")
    public abstract ViewModel binds(SelectPayeeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.finance.expenses.participant.payee.select.SelectPayeeViewModel";
    }
  }
}
