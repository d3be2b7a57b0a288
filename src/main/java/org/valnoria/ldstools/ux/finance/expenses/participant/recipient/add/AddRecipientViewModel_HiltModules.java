/*
 * Registers AddRecipientViewModel with Hilt's view model lookup through two Dagger modules that
 * share one key string. BindsModule places the view model in a map of ViewModel bindings under
 * that key, while KeyModule adds the same string to a set. Both literals must stay identical for
 * the lookup to succeed.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.recipient.add;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A class containing the Hilt Modules for the {@link AddRecipientViewModel} for {@link
 * dagger.hilt.android.HiltViewModel}.
 */
public final class AddRecipientViewModel_HiltModules {
  private AddRecipientViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.finance.expenses.participant.recipient.add.AddRecipientViewModel")
    public abstract ViewModel binds(AddRecipientViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.finance.expenses.participant.recipient.add.AddRecipientViewModel";
    }
  }
}
