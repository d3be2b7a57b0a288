/*
 * Registers SelectRecipientViewModel with Hilt's view model lookup through two Dagger modules that
 * use the same fully qualified class-name string. KeyModule adds that string to a set of keys.
 * BindsModule puts the view model into a map under the identical key. The two literals must stay
 * equal, or the key and the map entry no longer match.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.recipient.select;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelectRecipientViewModel_HiltModules {
  /**
   * The private constructor means this outer class only groups the nested modules and cannot be
   * instantiated from outside.
   */
  private SelectRecipientViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.finance.expenses.participant.recipient.select.SelectRecipientViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Declares the concrete view model as a ViewModel map entry. Dagger supplies the value from
     * the view model's own binding, so this abstract method has no body.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.finance.expenses.participant.recipient.select.SelectRecipientViewModel")
    public abstract ViewModel binds(SelectRecipientViewModel vm);
  }
}
