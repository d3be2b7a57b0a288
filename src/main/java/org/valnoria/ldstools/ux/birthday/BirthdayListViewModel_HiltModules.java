/*
 * Registers BirthdayListViewModel with Hilt in two ways: BindsModule adds it to a ViewModel map
 * under its class-name key, and KeyModule adds the same string to a key set.
 */
package org.valnoria.ldstools.ux.birthday;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BirthdayListViewModel_HiltModules {
  private BirthdayListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.ldstools.ux.birthday.BirthdayListViewModel")
    public abstract ViewModel binds(BirthdayListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.ldstools.ux.birthday.BirthdayListViewModel";
    }
  }
}
