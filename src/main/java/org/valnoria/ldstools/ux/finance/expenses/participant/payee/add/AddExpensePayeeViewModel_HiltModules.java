/*
 * Registers AddExpensePayeeViewModel with Hilt's view model lookup through two Dagger modules that
 * share one key string. BindsModule puts the view model into a map of ViewModel bindings under
 * that key, and KeyModule adds the same string to a set. The two literals must stay identical for
 * the lookup to match.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.payee.add;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A class containing the Hilt Modules for the {@link AddExpensePayeeViewModel} for {@link
 * dagger.hilt.android.HiltViewModel}.
 */
public final class AddExpensePayeeViewModel_HiltModules {
  private AddExpensePayeeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.finance.expenses.participant.payee.add.AddExpensePayeeViewModel")
    public abstract ViewModel binds(AddExpensePayeeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.finance.expenses.participant.payee.add.AddExpensePayeeViewModel";
    }
  }
}
