/*
 * Registers ViewExpenseReceiptViewModel with Hilt's view model lookup. KeyModule contributes the
 * class-name string to a set of keys. BindsModule maps that same string to the view model bound as
 * a ViewModel. If either literal changes without the other, the key and the map entry no longer
 * match.
 */
package org.valnoria.ldstools.ux.finance.expenses.receipt;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ViewExpenseReceiptViewModel_HiltModules {
  private ViewExpenseReceiptViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.finance.expenses.receipt.ViewExpenseReceiptViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * An abstract binding with no body: Dagger obtains the value from the view model's own binding
     * and stores it under the string key.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.finance.expenses.receipt.ViewExpenseReceiptViewModel")
    public abstract ViewModel binds(ViewExpenseReceiptViewModel vm);
  }
}
