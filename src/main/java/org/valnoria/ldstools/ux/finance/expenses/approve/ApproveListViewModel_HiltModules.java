/*
 * Registers ApproveListViewModel with Hilt through two Dagger modules. BindsModule adds the view
 * model to a map of ViewModel bindings keyed by its fully qualified class name, and KeyModule adds
 * the same name to a set of strings.
 */
package org.valnoria.ldstools.ux.finance.expenses.approve;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ApproveListViewModel_HiltModules {
  private ApproveListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.finance.expenses.approve.ApproveListViewModel")
    public abstract ViewModel binds(ApproveListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must be identical to the StringKey on BindsModule.binds, so both entries name the same
      // class.
      return "org.valnoria.ldstools.ux.finance.expenses.approve.ApproveListViewModel";
    }
  }
}
